package com.belmemex.wnyg.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.m_2
import androidx.navigation.k_2
import androidx.navigation.p
import androidx.navigation.s
import androidx.navigation.fragment.a

/**
 * desc   : 简化 Navigation 跳转，并支持 Fragment 状态保存
 */
@s.b_2("keep_state_fragment")
class KeepStateFragmentNavigator(
    private val context: Context,
    private val manager: m_2,
    private val mContainerId: Int
) : a(context, manager, mContainerId) {


    override fun b(
        destination: a.a_2,
        args: Bundle?,
        navOptions: p?,
        navBackStackEntry: s.a?
    ): k_2? {

        // The tag comes from destination.k(), so a later navigation to the same destination finds
        // and reshows the same fragment.
        val tag = destination.k().toString()
        val transaction = manager.m()

        var initialNavigate = false
        val currentFragment = manager.z0()
        if (currentFragment != null) {
            // The shown fragment is hidden, not removed, so its view and state survive.
            transaction.o(currentFragment)
        } else {
            initialNavigate = true
        }

        var fragment = manager.j0(tag)
        if (fragment == null) {
            val className = destination.u()
            fragment = manager.s0().a(context.classLoader, className)
            transaction.c(mContainerId, fragment, tag)
        } else {
            transaction.x(fragment)
        }

        transaction.v(fragment)
        transaction.w(true)

        transaction.k()

        // Only the first navigation returns the destination; later ones return null, so they are
        // not recorded as new entries.
        return if (initialNavigate) {
            destination
        } else {
            null
        }
    }
}
