/*
 * Startup screen that decides which screen comes first. It reports a start event and makes the
 * status bar transparent with content drawn beneath it. If the user has not agreed yet, it shows a
 * permission dialog whose success initialises the app and whose dismissal closes it. The route is
 * then chosen from SessionState, checking the token first and the company code second, and this
 * activity finishes on every route.
 */
package com.belmemex.wnyg.login.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.pelmeza.basecore.analytics.reportEvent
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.belmemex.wnyg.permission.dialog.PermissionDialog
import com.belmemex.wnyg.session.SessionState
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private val appState by lazy {
        SessionState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportEvent("start_app")
        initStatusBar() //沉浮式状态栏

        // Agreement is checked before any routing; AppInitializer runs only on the dialog's
        // success path, not when agreement was already given.
        lifecycleScope.launchWhenCreated {
            if (!appState.isAgreed()) {
                PermissionDialog().showDialog(supportFragmentManager, object : PermissionDialog.Callback {
                    override fun onSuccess() {
                        AppInitializer.initApp(application)
                        readyGo()
                    }

                    override fun onDismiss() {
                        finish()
                    }
                })
            } else {
                readyGo()
            }
        }
    }

    private fun navigateToChooseCompany() {
        ChooseCompanyActivity.launch(this)
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    private fun readyGo() {
        lifecycleScope.launch {
            // Order matters: a missing token always goes to login even if a company code exists; a
            // token without a company code goes to choosing a company.
            when {
                !appState.hasToken() -> {
                    navigateToLogin()
                }
                !appState.hasCompanyCode() -> {
                    navigateToChooseCompany()
                }
                else -> {
                    navigateToMain()
                }
            }
        }
    }

    /**
     * 沉浸状态栏
     */
    private fun initStatusBar() {
        window.let {
            val decorView = it.decorView
            // 顶部不保留状态栏内边距
            decorView.setOnApplyWindowInsetsListener { v, insets ->
                val defaultInsets = v.onApplyWindowInsets(insets)
                // Keeps the left, right and bottom insets from the default handling but sets the
                // top to 0, so the status bar area gets no padding.
                defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft,
                    0,
                    defaultInsets.systemWindowInsetRight,
                    defaultInsets.systemWindowInsetBottom
                )
            }
            // Triggers an insets pass so the listener applies right away.
            ViewCompat.requestApplyInsets(decorView)
            it.statusBarColor = ContextCompat.getColor(this, com.huawei.hms.scankit.R.color.transparent)
        }
    }
}
