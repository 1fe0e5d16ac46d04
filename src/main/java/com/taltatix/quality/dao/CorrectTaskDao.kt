/*
 * Empty interface with no queries, taken by CorrectTaskRepo as its dao.
 */
package com.taltatix.quality.dao

interface CorrectTaskDao
