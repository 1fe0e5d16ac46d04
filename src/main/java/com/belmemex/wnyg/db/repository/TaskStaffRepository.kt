/*
 * Saves staff entries to TaskStaffDao on the IO dispatcher and reads them all back.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.TaskStaffDao
import com.belmemex.wnyg.entity.response.ContactListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskStaffRepository(private val mStaffDao: TaskStaffDao) {

    suspend fun saveStaff(staff: ContactListBean.StaffBean?) {
        withContext(Dispatchers.IO) {
            mStaffDao.insertStaff(staff)
        }
    }

    /**
     * This is not a suspend function, so the DAO query runs on the calling thread.
     */
    fun getAllStaff(): List<ContactListBean.StaffBean> = mStaffDao.getAllStaff()
}
