/*
 * Keeps defect records per user id through one DAO. The insert and the per-user delete switch to
 * the IO dispatcher and suspend until the DAO returns, while the read calls the DAO directly.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.EngineerManageDefectDao
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 缺陷仓库
 */
class EngineerManageDefectRepo(private val dao: EngineerManageDefectDao) {


    suspend fun insert(list: List<EngineerManageDefectBean>){
        withContext(Dispatchers.IO){
            dao.insertList(list)
        }
    }
    /**
     * No dispatcher switch here, so the DAO query runs in whatever context the calling coroutine
     * uses.
     */
    suspend fun getList(userId:String):List<EngineerManageDefectBean>{
        return dao.getAll(userId)
    }

    /**
     * 删除用户下所有数据
     */
    suspend fun deleteAll(userId: String){
        withContext(Dispatchers.IO){
            dao.deleteAll(userId)
        }
    }
}
