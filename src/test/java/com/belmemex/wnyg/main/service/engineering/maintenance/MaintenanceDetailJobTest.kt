/*
 * Robolectric test of MaintenanceDetailActivity for task MT1 and equipment EQ3. It waits for the
 * submit button to become visible, which marks a loaded detail. It checks the standard's name and
 * its single standard row. It then types a remark, submits, and waits for the record block to
 * appear. The input should still hold the remark, now read from the kept record.
 */
package com.belmemex.wnyg.main.service.engineering.maintenance

import android.content.Intent
import android.view.View
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A maintenance task's record of one equipment: the task's detail, a remark submitted, the kept record read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MaintenanceDetailJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
        // The account's staff id matches the signed-in S001.
        Settings.Account.staffId = "S001"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun submittedRemarkIsKeptAsTheEquipmentsRecord() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceDetailActivity::class.java)
            .putExtra("key_task_id", "MT1").putExtra("key_equipment_id", "EQ3")
        val screen = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, intent).setup().get()
        val submit = screen.findViewById<View>(R.id.mTvSubmit)
        // The submit button is only shown after the task detail has loaded, so its visibility is
        // the readiness signal.
        waitUntil { submit.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, submit.visibility)
        assertEquals("Elevator maintenance standard", screen.mDataBind.mInfo.mTvName.text.toString())
        // The MT1 detail has one maintenance standard, hence one row.
        assertEquals(1, screen.mDataBind.mRvTaskStandard.adapter!!.itemCount)

        screen.mDataBind.mEditInputLayout.getInputView().setText("Rails oiled")
        submit.performClick()
        // The record block appears once the submitted record has been read back for EQ3.
        waitUntil { screen.mDataBind.mInfo.mLLRecordInfo.visibility == View.VISIBLE }

        // read back: the equipment now has its record, which holds the remark
        assertEquals(View.VISIBLE, screen.mDataBind.mInfo.mLLRecordInfo.visibility)
        // After the read-back, the input shows the remark from the kept record.
        assertEquals("Rails oiled", screen.mDataBind.mEditInputLayout.getInputView().text.toString())
    }
}
