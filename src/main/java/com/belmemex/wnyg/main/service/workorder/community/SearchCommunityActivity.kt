/*
 * Provides a community search screen. Each non-empty edit of the search field asks
 * CommunityViewModel to search. The observed searchList then either fills the adapter over a
 * dimmed backdrop or shows an empty-result view on a white backdrop. Tapping a row switches
 * community through the view model when logged in, which finishes once switchCommunityResult
 * emits. Otherwise it saves the row and finishes at once, so both routes return RESULT_OK.
 * mAdapter is lateinit and assigned in initView, so a searchList emission before initView has run
 * would throw.
 */
package com.belmemex.wnyg.main.service.workorder.community

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.p
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityBinding
import com.belmemex.wnyg.utils.KeyboardUtils
import com.belmemex.wnyg.widget.EmptyRoomView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCommunityActivity : BaseActivity<ActivityBinding>() {
    private val mViewModel by viewModel<CommunityViewModel>()
    private lateinit var mAdapter: CommunityAdapter

    override fun getLayoutId(): Int = R.layout.activity_search_community

    override fun getViewModel(): CommunityViewModel = mViewModel

    override fun initData() {
        super.initData()

        // A non-empty list restores the 60% black overlay that an empty search replaced with
        // white.
        mViewModel.searchList.observe(this) {
            if (it.isNotEmpty()) {
                findViewById<View>(R.id.mBackground).setBackgroundColor(Color.parseColor("#000000"))
                findViewById<View>(R.id.mBackground).alpha = 0.6f
                mAdapter.u0(it)
            } else {
                // A new EmptyRoomView is built on every empty emission rather than reused.
                val searchNoResultView = EmptyRoomView(this).apply {
                    setEmptyDrawable(R.drawable.icon_no_data_default)
                    setErrorMsg("搜索结果为空")
                }
                findViewById<View>(R.id.mBackground).setBackgroundColor(Color.WHITE)
                findViewById<View>(R.id.mBackground).alpha = 1.0f
                mAdapter.v0(null)
                mAdapter.r0(searchNoResultView)
            }
        }
        // Any emission finishes the screen; the emitted value is not inspected.
        mViewModel.switchCommunityResult.observe(this) {
            finishWithResult()
        }
    }

    override fun initView() {
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val type = intent.getIntExtra("type", 0)
        // Tapping the backdrop behind the results closes the screen like Back.
        findViewById<View>(R.id.mBackground).setOnClickListener {
            onBackPressed()
        }
        val mEtSearchContent = findViewById<AppCompatEditText>(R.id.mEtSearchContent)
        mEtSearchContent.postDelayed({
            p.i(findViewById<AppCompatEditText>(R.id.mEtSearchContent))
        }, 500)

        findViewById<AppCompatEditText>(R.id.mEtSearchContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var node = findViewById<AppCompatEditText>(R.id.mEtSearchContent)
                // Moves the cursor to the end of the current text after every change.
                node.setSelection(s.toString().length)
                // Clearing the field hides the list and restores the dim backdrop without sending
                // a query.
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<View>(R.id.mBackground).setBackgroundColor(Color.parseColor("#000000"))
                    findViewById<View>(R.id.mBackground).alpha = 0.6f
                    findViewById<RecyclerView>(R.id.mRvSearchList).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.mRvSearchList).visibility = View.VISIBLE
                    // A search is sent on every text change with no delay or deduplication, so
                    // results follow the latest emission.
                    mViewModel.searchCommunity(s.toString())
                }
            }
        })

        findViewById<RecyclerView>(R.id.mRvSearchList).layoutManager = LinearLayoutManager(this)
        mAdapter = CommunityAdapter()
        findViewById<RecyclerView>(R.id.mRvSearchList).adapter = mAdapter
        // position indexes mAdapter.data, the list from the last non-empty searchList emission.
        mAdapter.B0 { _, _, position ->
            val node = findViewById<AppCompatEditText>(R.id.mEtSearchContent)
            KeyboardUtils.hideKeyboard(node)
            // Logged-in users finish only after the view model reports the switch; guests finish
            // right after saving the row locally.
            val isLogin = Settings.Account.isLogin()
            if (isLogin) {
                mViewModel.switchCommunity(mAdapter.data[position].communityId)
            } else {
                mViewModel.saveCommunity(mAdapter.data[position])
                finishWithResult()
            }
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Starts the search screen for a result with a shared-element transition, using searchView
         * as the shared view.
         */
        fun start(act: Activity,
                  searchView: View,
                  type: Int = 0) {
            val intent = Intent(act, SearchCommunityActivity::class.java)
            intent.putExtra("type", type)
            // The shared element is matched by the transition name "search", which the target
            // layout must also use.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")
            // Callers see request code 200 with RESULT_OK once a community is chosen.
            act.startActivityForResult(intent, 200, options.toBundle())
        }
    }
}
