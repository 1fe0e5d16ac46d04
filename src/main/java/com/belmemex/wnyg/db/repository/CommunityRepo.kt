/*
 * Stores Community rows through CommunityDao and fetches community lists from the remote API
 * service. Inserts, deletes and the lookup by id switch to the IO dispatcher. getCommunity and
 * getCommunityByName call the DAO directly on the caller's context.
 */
package com.belmemex.wnyg.db.repository

import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.db.dao.CommunityDao
import com.belmemex.wnyg.db.entity.Community
import com.belmemex.wnyg.entity.response.CommunityListResponse
import com.taltatix.ticket.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommunityRepo(private val communityDao: CommunityDao) {

    suspend fun insertCommunity(list: List<Community>?) {
        withContext(Dispatchers.IO) {
            communityDao.insertCommunity(list)
        }
    }

    suspend fun getCommunity(): List<Community>{
        return communityDao.getAllCommunity()
    }

    suspend fun getCommunityByApi(latitude: Double?, longitude: Double?): Flow<BaseResponse<CommunityListResponse?>> {
        // The flow is cold, so the API request runs only when a collector subscribes. It runs
        // again on each collection and emits one response per run.
        return flow {
            val apiService = ApiClient.Instance.getApiService()
            emit(apiService.getCommunityByApi(latitude,longitude))
        }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            communityDao.deleteAll()
        }
    }

    /**
     * This method is neither suspend nor dispatched, so the DAO query runs on whatever thread
     * calls it.
     */
    fun getCommunityByName(name: String): List<Community>{
        return communityDao.queryCommunityByName(name)
    }

    suspend fun getCommunityById(id: String) =
        withContext(Dispatchers.IO) {
            communityDao.getCommunityById(id)
        }



}
