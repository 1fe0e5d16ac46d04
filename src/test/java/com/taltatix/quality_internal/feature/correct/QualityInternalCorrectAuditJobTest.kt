package com.taltatix.quality_internal.feature.correct

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Internal correction audits (CONTROL_CHECK_EXTEND): the audit list opens with its search field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityInternalCorrectAuditJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, qualityInternalModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun auditListOpensWithItsSearchField() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(grid, "QualityInternalCorrectAuditListActivity", "quality_internal", hashMapOf("key_bean" to QualityInternalCorrectTaskParam().apply {
            localIsAudit = true
            auditBy = Settings.Account.staffId
        }))
        val controller = Robolectric.buildActivity(QualityInternalCorrectAuditListActivity::class.java, shadowOf(grid).nextStartedActivity).setup()
        assertEquals("输入任务编号、表单名称", controller.get().findViewById<EditText>(R.id.searchView).hint.toString())
        controller.pause().stop().destroy()
    }
}
