/*
 * Shows the community name and house details passed in through the intent, and hosts a two-page
 * ViewPager whose pages are driven by two text tabs. initView reads the extras and can pre-fill
 * the view model's param from a serialized AddHouseSourceParam before the pages are built. Tab
 * clicks only change the current page. The page-change callback then calls updateTabs to restyle
 * both tabs, so swipes, tab clicks and switchPage all update the tabs the same way.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.widget.PageChangeListener
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddHouseSourceParam
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddHouseSourceInfoActivity : BaseActivity2() {
    /**
     * These three start empty and are replaced in initView by the intent extras, which become null
     * when an extra is absent.
     */
    private var communityName: String? = ""
    private var communityCode: String? = ""
    private var houseInfo: String? = ""
    /**
     * Koin resolves this lazily on first access, so getHouseSourceViewModel and the viewModel
     * override both return the same instance.
     */
    private val viewModelLazy: AddHouseSourceViewModel by viewModel()
    private fun getHouseSourceViewModel(): AddHouseSourceViewModel {
        return viewModelLazy

    }

    override val viewModel: BaseViewModel get() {
        return getHouseSourceViewModel()
    }

    override fun initView() {
        communityName = intent?.getStringExtra("communityName");
        communityCode = intent?.getStringExtra("communityCode");
        houseInfo = intent?.getStringExtra("houseInfo");

        // The cast is non-null, so a "param" extra must hold an AddHouseSourceParam. Its value is
        // written into the view model before the pages are created below.
        if (intent.hasExtra("param")) {
            val param = intent?.getSerializableExtra("param") as AddHouseSourceParam
            getHouseSourceViewModel().param.value  = param
        }
        findViewById<TextView>(R.id.cellName).text = communityName
        findViewById<TextView>(R.id.houseInfoTv).text = houseInfo

        findViewById<TextView>(R.id.tab_house).setOnClickListener { onHouseTabClick(it) }
        findViewById<TextView>(R.id.tab_price).setOnClickListener { onPriceTabClick(it) }

        // Page order fixes the indices the tabs rely on: 0 is AddHouseSourceFragment for
        // tab_house, and 1 is HouseSourceFormFragment for tab_price.
        val adapter = TabPagerAdapter(
            supportFragmentManager, listOf(
                AddHouseSourceFragment(),
                HouseSourceFormFragment()
            )
        )
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // No selection callback fires for the initial page 0, so the tab styles come from the
        // layout until the page first changes.
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })
    }
    override fun getLayoutId(): Int = R.layout.activity_add_house_source_info
    private fun onPriceTabClick(view: View) {
        findViewById<ViewPager>(R.id.viewpager).currentItem = 1
    }

    private fun onHouseTabClick(view: View) {
        findViewById<ViewPager>(R.id.viewpager).currentItem = 0
    }

    // Highlights the selected tab and resets the other one
    private fun  updateTabs(position: Int) {
        // Any position other than 0 is treated as the price tab.
        if (position == 0) {
            findViewById<TextView>(R.id.tab_house).setTextColor(ContextCompat.getColor(this, R.color.blue))
            findViewById<TextView>(R.id.tab_house).setTypeface(Typeface.DEFAULT_BOLD)
            val leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_left_blue)
            // setCompoundDrawables needs explicit bounds; height uses minimumHeight rather than
            // intrinsicHeight. If the drawable is null, setBounds is skipped and null clears the
            // indicator.
            leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.minimumHeight)
            // The house tab's indicator goes on its right edge, while the price tab's goes on its
            // left edge.
            findViewById<TextView>(R.id.tab_house).setCompoundDrawables(null, null, leftDrawable, null);

            findViewById<TextView>(R.id.tab_price).setTextColor(ContextCompat.getColor(this, R.color.black_55))
            findViewById<TextView>(R.id.tab_price).setTypeface(Typeface.DEFAULT)
            val rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_right_transparent)
            rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.minimumHeight)
            findViewById<TextView>(R.id.tab_price).setCompoundDrawables(rightDrawable, null, null,null)
        } else {
            findViewById<TextView>(R.id.tab_price).setTextColor(ContextCompat.getColor(this, R.color.blue))
            findViewById<TextView>(R.id.tab_price).setTypeface(Typeface.DEFAULT_BOLD)
            val rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_right_blue)
            rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.minimumHeight)
            findViewById<TextView>(R.id.tab_price).setCompoundDrawables(rightDrawable, null, null,null)


            findViewById<TextView>(R.id.tab_house).setTextColor(ContextCompat.getColor(this, R.color.black_55))
            findViewById<TextView>(R.id.tab_house).setTypeface(Typeface.DEFAULT)
            val leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tab_indicator_left_transparent)
            leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.minimumHeight)
            findViewById<TextView>(R.id.tab_house).setCompoundDrawables(null, null, leftDrawable, null);

        }
    }


    /**
     * Lets callers move to a page by index. ViewPager clamps values outside 0..1 to the nearest
     * page, and the change still reaches updateTabs through the listener.
     */
    fun switchPage(i: Int) {
        findViewById<ViewPager>(R.id.viewpager).currentItem = i
    }
}
