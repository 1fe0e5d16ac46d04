/*
 * Holds a CorrectTaskDao privately and declares no methods.
 */
package com.taltatix.quality.db.repo

import com.taltatix.quality.dao.CorrectTaskDao

class CorrectTaskRepo(private val dao: CorrectTaskDao)
