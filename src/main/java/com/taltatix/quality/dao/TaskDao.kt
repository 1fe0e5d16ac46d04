/*
 * Empty interface with no queries, taken by TaskRepo as its dao.
 */
package com.taltatix.quality.dao

interface TaskDao
