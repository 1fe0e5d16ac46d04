/*
 * Holds a TaskDao privately and declares no methods.
 */
package com.taltatix.quality.db.repo

import com.taltatix.quality.dao.TaskDao

class TaskRepo(private val dao: TaskDao)
