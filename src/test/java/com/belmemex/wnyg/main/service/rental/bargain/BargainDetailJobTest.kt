package com.belmemex.wnyg.main.service.rental.bargain

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Transactions (成交管理): a row opens its bargain detail with the client, the source and the status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BargainDetailJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { BargainViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aTransactionOpensItsDetail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TransactionListFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(BargainDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { texts(detail.findViewById(android.R.id.content)).containsAll(listOf("Customer One", "Garden Court 3-2-1", "已签约", "过户时间 ")) }
        val assigners = detail.findViewById<RecyclerView>(R.id.scroll2)
        assigners.measure(0, 0); assigners.layout(0, 0, 1080, 1920)
        waitUntil { texts(assigners.findViewHolderForAdapterPosition(0)!!.itemView).contains("Li Ming") }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
