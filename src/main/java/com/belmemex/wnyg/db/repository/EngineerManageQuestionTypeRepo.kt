/*
 * Keeps question-type records per user through one DAO. Single and list inserts and the per-user
 * delete run on the IO dispatcher.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.EngineerManageQuestionTypeDao
import com.belmemex.wnyg.entity.response.EngineerManageQuestionTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 问题分类仓库
 * */
class EngineerManageQuestionTypeRepo(private val dao: EngineerManageQuestionTypeDao) {


   suspend fun insert(item: EngineerManageQuestionTypeBean){
       withContext(Dispatchers.IO){
           dao.insert(item)
       }
   }
    suspend fun insertList(list: List<EngineerManageQuestionTypeBean>){
        withContext(Dispatchers.IO){
            dao.insertList(list)
        }
    }
    /**
     * Narrows by both user id and type, yet deleteAll takes only the user id. This read runs in
     * the caller's context.
     */
    suspend fun getList(userId:String,type: String):List<EngineerManageQuestionTypeBean>{
       return dao.getList(userId,type)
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
