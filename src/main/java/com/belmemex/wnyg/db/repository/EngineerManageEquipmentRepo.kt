/*
 * Reads and writes equipment records scoped by user id and type through one DAO. Writes and the
 * per-user delete move to the IO dispatcher and suspend until the DAO call finishes. Both reads
 * pass their arguments straight to the DAO in the caller's context.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.EngineerManageEquipmentDao
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EngineerManageEquipmentRepo(private val dao: EngineerManageEquipmentDao) {



    suspend fun getList(userId: String,type: String):List<EngineerManageEquipmentBean>{
        return dao.getList(userId,type)
    }

    /**
     * Null when no row matches.
     */
    suspend fun getSingleItem(userId: String,type: String,id: String):EngineerManageEquipmentBean?{
        return dao.getSingleItem(userId,type,id)
    }

    suspend fun insert(item:EngineerManageEquipmentBean){
        withContext(Dispatchers.IO){
            dao.insert(item)
        }
    }
    /**
     * Hands the whole list to the DAO in one call instead of calling insert once per item.
     */
    suspend fun insertList(list:List<EngineerManageEquipmentBean>){
        withContext(Dispatchers.IO){
            dao.insertList(list)
        }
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
