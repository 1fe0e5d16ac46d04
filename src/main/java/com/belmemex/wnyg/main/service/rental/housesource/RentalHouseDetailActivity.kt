/*
 * Shows one house's detail, fetched through HouseSourceViewModel by the id and type taken from the
 * intent, and redraws the screen each time detailLiveData emits. Each load rebuilds the picture
 * list, resets the selected floor chip, feeds the banner and binds the sale or rental fields. The
 * banner and the horizontal floor chips stay in step through currentIndex and the picture titles
 * and group indexes. Tapping the type icon flips the category and fetches again, which runs the
 * same load path.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.baseui.widget.flowlayout.MyFlexboxLayout
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.ImagePreviewExt
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RentalListBinding
import com.belmemex.wnyg.entity.datasource.PictureBean
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse
import com.belmemex.wnyg.extension.loadAnyImage
import com.belmemex.wnyg.main.service.rental.housesource.adapter.HouseSourceAssignerAdapter
import com.belmemex.wnyg.main.service.rental.housesource.adapter.PictureAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RentalHouseDetailActivity :
    BindingActivity<RentalListBinding>() {
    private val houseViewModel: HouseSourceViewModel by viewModel()
    /**
     * Read from the "id" extra. getIntExtra falls back to 0 when the extra is missing.
     */
    private var houseId: Int? = null
    /**
     * Starts from the "type" extra. When that is empty, bindTypeInfo fills it from the response,
     * and onTypeIconClick flips it.
     */
    private var category: String? = null
    /**
     * Copied from each loaded detail.
     */
    private var uuid: String? = null
    private var assignerAdapter: HouseSourceAssignerAdapter? = null
    /**
     * Holds one chip per distinct picture title. Each chip's pos is the index of its picture
     * group.
     */
    private var floorAdapter = PictureAdapter(arrayListOf())
    override fun getLayoutId() = R.layout.act_rental_house_detail

    /**
     * Gives the base activity houseViewModel as its view model.
     */
    override val viewModel: BaseViewModel get() = houseViewModel

    /**
     * Index of the checked chip in floorAdapter. Reset to 0 on every load.
     */
    var currentIndex = 0
    /**
     * Flattened banner pictures. Each picture keeps the title and group index of the group it came
     * from.
     */
    val pictures = arrayListOf<PictureBean>()
    override fun initView() {

        houseId = intent?.getIntExtra("id", 0)
        category = intent?.getStringExtra("type")
        houseId?.let {
            // A null or empty type is sent as "".
            houseViewModel.getHouseDetail(it, category ?: "")
            mDataBind.setViewModel(houseViewModel)
            initAssignerList()
        }

        houseViewModel.detailLiveData.observe(this) { onDetailLoaded(it) }
        findViewById<LinearLayout>(R.id.layout_track).setOnClickListener { onTrackClick(it) }
        findViewById<TextView>(R.id.contacts).setOnClickListener { onContactsClick(it) }

        // Reports the visit with the id, or "" when the id is null.
        reportEventWithParams(
            "zs_source_detail_visit",
            hashMapOf("id" to (houseId ?: ""))
        )
    }

    /**
     * Only runs when houseId is non-null, so assignerAdapter can stay null and setList in
     * onDetailLoaded is then skipped.
     */
    private fun initAssignerList() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        assignerAdapter = HouseSourceAssignerAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.recyclerview).adapter = assignerAdapter
        val divider = dividerBuilder()
            .size(2)
            .colorRes(2131100098)
            .build()
        divider.addTo(findViewById(R.id.recyclerview))

        assignerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onAssignerItemChildClick(adapter, view, position)
        }

    }

    private fun onAssignerItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the assigner list uses this listener, so the cast targets that adapter.
        val adapter = adapter as HouseSourceAssignerAdapter
        when (view.id) {
            R.id.phone -> {
                val data = adapter.data[position]
                // The call dialog opens only for a non-null, non-empty mobile. Other taps do
                // nothing.
                data.mobile?.let {
                    if (!TextUtils.isEmpty(it))
                        CallPhoneDialog.newInstance(it).show(
                            supportFragmentManager, "CallPhoneDialog"
                        )
                }
            }

        }
    }

    /**
     * Runs once, when the banner has no adapter yet. Later loads reuse it through setDatas.
     */
    private fun initBanner() {
        val banner = findViewById<Banner<PictureBean, BannerImageAdapter<PictureBean>>>(R.id.banner)
        banner.setCurrentItem(0)
        banner.addBannerLifecycleObserver(this)
        val bannerBeans = pictures
        val bannerImageAdapter = object : BannerImageAdapter<PictureBean>(bannerBeans) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: PictureBean?,
                position: Int,
                size: Int
            ) {
                // Only the URL is bound. The placeholder page added for a load with no pictures
                // has a null URL.
                loadAnyImage(this@RentalHouseDetailActivity, data?.url, holder.imageView)

            }

        }
        banner.setAdapter(bannerImageAdapter)

        //对图片监听
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting a page checks the chip whose title matches that page. For example, with
            // groups A (3 pictures) and B (2), page 4 has title B, so chip 1 is checked.
            override fun onPageSelected(position: Int) {
                // Shown one-based against the banner's real count, so the first page reads "1/5".
                findViewById<AppCompatTextView>(R.id.pictureNum).text =
                    "${position + 1}/${banner.realCount}"
                var pos = floorAdapter.data.indexOfFirst { it.title == pictures[position].title }
                // If no chip has this title, for instance when there are no chips, the chip state
                // is left as it is.
                if (pos < 0) return
                floorAdapter.data[pos].checked = true
                floorAdapter.notifyItemChanged(pos)
                var last: Int
                // The previous chip is unchecked only when it differs from the new one. Otherwise
                // the check just set would be cleared again.
                if (pos != currentIndex) {
                    last = currentIndex
                    floorAdapter.data[last].checked = false
                    floorAdapter.notifyItemChanged(last)
                    currentIndex = pos
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The preview opens at the tapped position over all non-null URLs. It stays closed when no
        // URL exists, as with the single placeholder page.
        banner.setOnBannerListener { data, position ->
            val urls = pictures.mapNotNull { it.url }
            if (urls.isNotEmpty()) {
                ImagePreviewExt.previewImages(
                    this,
                    urls,
                    position
                )
            }
        }
    }

    private fun initFloorList() {
        // Needs a non-empty list, which onDetailLoaded ensures. distinctBy keeps the first picture
        // of each title, so this same object becomes chip 0, matching currentIndex 0.
        pictures.first().checked = true
        findViewById<RecyclerView>(R.id.floorList).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) //线性
        // One chip per distinct title. Banner pages are matched to their chip by title.
        val list = pictures.distinctBy { it.title }
        floorAdapter.run {
            setList(list)
        }
        findViewById<RecyclerView>(R.id.floorList).adapter = floorAdapter
        floorAdapter.setOnItemClickListener { adapter, view, position ->
            onFloorItemClick(adapter, view, position)
        }
    }

    private fun onFloorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pos = position

        // Tapping the chip that is already checked does nothing.
        if (pos == currentIndex) return

        floorAdapter.data[pos].checked = true
        floorAdapter.data[currentIndex].checked = false
        floorAdapter.notifyItemChanged(pos)
        floorAdapter.notifyItemChanged(currentIndex)
        currentIndex = pos
        // A chip's pos is its group index. The banner jumps to the first picture with that index.
        // With groups of 3 and 2 pictures, chip 1 has pos 1, which matches pictures index 3.
        val firstIndex = floorAdapter.data[pos].pos
        // Jump the banner to the first picture of the selected floor
        val index = pictures.indexOfFirst { it.pos == firstIndex }
        findViewById<Banner<PictureBean, BannerImageAdapter<PictureBean>>>(R.id.banner).setCurrentItem(
            index
        )
    }

    /**
     * The category from the intent wins, and the response's category is used only when that is
     * empty. Any category other than the two handled values changes no price fields and hides the
     * tag row and line.
     */
    private fun bindTypeInfo(it: RentalHouseDetailResponse) {
        if (TextUtils.isEmpty(category))
            category = it.category
        if (category == "出售") {
            findViewById<TextView>(R.id.pricetitle).text = "售价"
            findViewById<TextView>(R.id.unit_price_label).text = "单价："
            // For a sale, the unit price is the per-square-metre value with "元/㎡" appended.
            findViewById<TextView>(R.id.txt_unit_price).text = it.pricePreM2 + "元/㎡"
            findViewById<TextView>(R.id.txt_price).text = "${it.price}${it.priceUnit}"
            findViewById<LinearLayout>(R.id.saletimeline).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.dealLayout).visibility = View.VISIBLE
            findViewById<View>(R.id.deal_line).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.type_icon).setImageResource(R.mipmap.to_sale)
        } else if (category == "出租") {
            findViewById<TextView>(R.id.pricetitle).text = "租价"
            findViewById<TextView>(R.id.unit_price_label).text = "付租："
            findViewById<TextView>(R.id.txt_unit_price).text = it.leasePayWay
            findViewById<TextView>(R.id.txt_price).text = "${it.leasePrice}${it.priceUnit}"
            findViewById<ConstraintLayout>(R.id.dealLayout).visibility = View.GONE
            findViewById<View>(R.id.deal_line).visibility = View.GONE
            findViewById<LinearLayout>(R.id.saletimeline).visibility = View.GONE
            findViewById<ImageView>(R.id.type_icon).setImageResource(R.mipmap.to_rent)
            // Supporting tags are set only for rentals. A null list becomes empty.
            setSupportingTags(it.supporting ?: emptyList())
        }
        findViewById<ConstraintLayout>(R.id.tagFlowLayout).visibility =
            if (category == "出租") View.VISIBLE else View.GONE
        findViewById<View>(R.id.line).visibility = if (category == "出租") View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.type_icon).setOnClickListener { onTypeIconClick(it) }
    }

    /**
     * Only "出售" and "出租" flip. Any other value is refetched unchanged. The new detail arrives
     * through detailLiveData and runs onDetailLoaded again.
     */
    private fun onTypeIconClick(view: View) {
        if (category == "出售") {
            category = "出租"
        } else if (category == "出租") {
            category = "出售"
        }
        houseViewModel.getHouseDetail(houseId!!, category!!)
    }

    private fun setSupportingTags(supportingTags: List<String>) {
        findViewById<MyFlexboxLayout>(R.id.flexboxLayout).setTags(supportingTags)
    }

    /**
     * Each emission fully rebuilds the pictures and resets the chip selection before the banner
     * and type fields are bound.
     */
    private fun onDetailLoaded(it: RentalHouseDetailResponse) {
        uuid = it.uuid
        Glide.with(this).asBitmap()
            .load(it.communityPicCover)
            .placeholder(R.mipmap.img)
            .error(R.mipmap.img)
            .into(findViewById<ImageView>(R.id.img_community))
        assignerAdapter?.setList(it.assigners)
        pictures.clear()
        currentIndex = 0
        if (it.editPics?.isNotEmpty() == true) {
            // Each picture of group index gets pos = index. For example, groups [A: 3 pics, B: 2
            // pics] give pos 0,0,0,1,1 and titles A,A,A,B,B.
            it.editPics?.forEachIndexed { index, editPic ->
                editPic!!.pics.forEach { pic ->
                    val pictureBean = PictureBean()
                    pictureBean.checked = false
                    pictureBean.title = editPic.title
                    pictureBean.pos = index
                    pictureBean.url = pic.url
                    pictures.add(pictureBean)
                }

            }
            findViewById<AppCompatTextView>(R.id.pictureNum).text = "1/" + pictures.size
            initFloorList()
        } else {
            findViewById<AppCompatTextView>(R.id.pictureNum).visibility = View.GONE
            // Without pictures the counter is hidden, and one empty bean keeps the banner at one
            // page.
            pictures.add(PictureBean())
        }
        val banner = findViewById<Banner<PictureBean, BannerImageAdapter<PictureBean>>>(R.id.banner)
        // The first load builds the banner. Later loads, such as after a type toggle, only swap
        // its data.
        if (banner.adapter == null) {
            initBanner()
        } else {
            banner.setDatas(pictures)
        }
        bindTypeInfo(it)
        // The toggle icon appears only when the response's own category is "租售". This is set after
        // bindTypeInfo, so it overrides nothing there.
        findViewById<ImageView>(R.id.type_icon).visibility =
            if (it.category == "租售") View.VISIBLE else View.GONE
    }

    private fun onTrackClick(view: View) {
        val trackUuid = uuid
    }

    private fun onContactsClick(view: View) {
        ContactDialog().show(supportFragmentManager, ContactDialog::class.simpleName)
    }


}
