/*
 * Room access to the t_community table: a REPLACE bulk insert, two substring searches, a full read
 * and a full wipe. None of the methods suspend, so each call blocks until the query finishes.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.Community

@Dao
interface CommunityDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommunity(list: List<Community>?)

    /**
     * The name is wrapped in % on both sides, so any showName that contains it matches.
     */
    @Query("SELECT * FROM t_community WHERE showName LIKE '%' || :name || '%' ")
    fun queryCommunityByName(name: String): List<Community>

    @Query("SELECT * FROM t_community WHERE id LIKE '%' || :communityId || '%' ")
    fun getCommunityById(communityId: String): List<Community>

    @Query("Delete from t_community")
    fun deleteAll()

    @Query("select * from t_community")
    fun getAllCommunity(): List<Community>


}
