/*
 * Navigates by hiding and showing fragments instead of replacing them, so each destination's
 * fragment is created once and keeps its state when the user leaves and comes back. Each navigate
 * call hides the current primary fragment, then shows or adds the target, marks it as primary and
 * commits at once.
 */
package com.belmemex.wnyg.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * desc   : 简化 Navigation 跳转，并支持 Fragment 状态保存
 */
@Navigator.Name("keep_state_fragment")
class KeepStateFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val mContainerId: Int
) : FragmentNavigator(context, manager, mContainerId) {


    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navBackStackEntry: Navigator.Extras?
    ): NavDestination? {

        // The tag comes from destination.id, so a later navigation to the same destination finds
        // and reshows the same fragment.
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()

        var initialNavigate = false
        val currentFragment = manager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        } else {
            initialNavigate = true
        }

        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            val className = destination.className
            fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            transaction.add(mContainerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)

        // commitNow runs the transaction synchronously, so the new primary fragment is already in
        // place when the next navigate call reads it.
        transaction.commitNow()

        // Only the first navigation, made when no primary fragment existed yet, returns a
        // destination; later calls return null, so the NavController does not push them onto the
        // back stack.
        return if (initialNavigate) {
            destination
        } else {
            null
        }
    }
}
