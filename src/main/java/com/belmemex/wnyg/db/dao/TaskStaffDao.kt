/*
 * Keeps contact-list staff entries in t_task_staff; insertStaff replaces a row with the same key
 * and getAllStaff reads them all back.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.entity.response.ContactListBean

@Dao
interface TaskStaffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStaff(staff: ContactListBean.StaffBean?)

    @Query("select * from t_task_staff")
    fun getAllStaff(): List<ContactListBean.StaffBean>
}
