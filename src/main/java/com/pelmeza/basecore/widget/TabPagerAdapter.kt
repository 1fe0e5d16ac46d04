/*
 * A pager adapter over a fixed fragment list with optional tab titles. By default only the current
 * fragment is resumed. The page count follows the fragment list, not the title array.
 */
package com.pelmeza.basecore.widget

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@SuppressLint("WrongConstant")
class TabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
,private val titles: Array<String>? = arrayOf()
    ,behavior : Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = fragments.size


    override fun getPageTitle(position: Int): CharSequence {
        // Returns "" for null or empty titles or a position past the array. For example, 3
        // fragments with 2 titles give "" at position 2.
        return  if (!titles.isNullOrEmpty()) {
            if (position < titles!!.size) {
                titles!![position]
            } else {
                ""
            }
        }else{
            ""
        }
    }

    override fun getItem(position: Int) = fragments[position]

    override fun saveState(): Parcelable? {
        // Returning null means no fragment states are saved with the pager.
        return null
    }


}
