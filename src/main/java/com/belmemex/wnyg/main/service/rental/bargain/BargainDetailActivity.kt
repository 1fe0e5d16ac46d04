/*
 * Shows the detail of one deal track. initView reads the "id" extra, starts fetchTrackDetail and
 * observes trackDetail. Each emission caches the source id, deal side, client id and client mobile
 * for the click handlers. It also sets the date row by deal type and refills the owner, picture
 * and two assigner lists. onClick then uses the cached values to open a call dialog or to start
 * the house or customer detail screen. Until the first emission, the cached fields keep their
 * initial values.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.previewImages
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractBargainBinding
import com.belmemex.wnyg.entity.response.TrackDetailResponse
import com.belmemex.wnyg.main.service.rental.customer.CustomerDetailActivity
import com.belmemex.wnyg.main.service.rental.housesource.RentalHouseDetailActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat

class BargainDetailActivity : BindingActivity<AbstractBargainBinding>(),
	View.OnClickListener {
	/**
	 * Koin supplies this view model, and the viewModel override below hands the same instance to
	 * the base activity.
	 */
	private val requireViewModel: BargainViewModel by viewModel()

	private var detailId: String? = null
	/**
	 * sourceId, clientId and clientMobile are written only by the trackDetail observer and read
	 * later by onClick.
	 */
	private var sourceId: Int? = null
	// The house detail opens on this deal's side: a sale (买卖) on 出售, a lease (租赁) on 出租
	private var sourceType = ""
	private var clientId: Int? = null
	private var clientMobile: String? = null
	/**
	 * The adapters are built once with empty lists and refilled through setList on every emission;
	 * two separate AssignerAdapter instances keep the main and other assigner lists apart.
	 */
	private val ownerAdapter = OwnerAdapter(mutableListOf())
	private val picAdapter = PicAdapter(mutableListOf())
	private val assignerAdapter = AssignerAdapter(mutableListOf())
	private val otherAssignerAdapter = AssignerAdapter(mutableListOf())
	private val expected: String? by lazy { intent.getStringExtra("expected") }


	override val viewModel: BaseViewModel
		get() = requireViewModel

	override fun getLayoutId(): Int = R.layout.act_track

	override fun initView() {
		mDataBind.setBargainInfo(requireViewModel)
		detailId = this.intent?.getStringExtra("id")
		// Without an id, neither the fetch nor the observer is set up, so no detail data is drawn.
		if (detailId != null) {


			requireViewModel.fetchTrackDetail(detailId!!)
			observeDetail()
		}

		findViewById<RelativeLayout>(R.id.houseline)!!.setOnClickListener(this)
		findViewById<RelativeLayout>(R.id.clientline)!!.setOnClickListener(this)
		findViewById<ImageView>(R.id.client_mobile_call)!!.setOnClickListener(this)

		// The visit is reported even without an id, with an empty string sent in its place.
		reportEventWithParams("zs_track_detail_visit", hashMapOf("id" to (detailId ?: "")))
	}

	fun observeDetail() {
		requireViewModel.trackDetail.observe(this) {
			sourceId = it.source.id
			// "买卖" is tested before "租赁", so a type containing both maps to "出售", and a type
			// containing neither gives an empty string.
			sourceType = if (it.type.contains("买卖")) "出售" else if (it.type.contains("租赁")) "出租" else ""
			clientId = it.client.id
			clientMobile = it.client.mobile.mobile
			// Setting the drawable level lets the status background change with the status; what
			// each level looks like is decided by the drawable itself.
			findViewById<TextView>(R.id.curStatus)!!.background.level = it.getStatusLevel
			// A lease shows its rental date and a sale shows its transfer time, with "--" when
			// closedAt is null; any other type falls back to the rental-date label.
			if (it.type.contains("租赁")) {
				findViewById<TextView>(R.id.id_transfer_date)!!.text = "出租日期 "
				findViewById<TextView>(R.id.transferDate)!!.text = it.rentalDate
			} else if (it.type.contains("买卖")) {
				findViewById<TextView>(R.id.id_transfer_date)!!.text = "过户时间 "
				findViewById<TextView>(R.id.transferDate)!!.text = it.closedAt ?: "--"
			} else {
				findViewById<TextView>(R.id.id_transfer_date)!!.text = "出租日期 "
				findViewById<TextView>(R.id.transferDate)!!.text = it.rentalDate
			}

			setupSourceList(it.bargainSource)

			setupPicList(it.pics)

			bindAssignerInfo(it)

		}

	}

	private fun setupPicList(list: List<TrackDetailResponse.Pic>) {
		// The grid has four columns, and its layout manager and adapter are reassigned on each
		// emission.
		findViewById<RecyclerView>(R.id.grid_table_photo)!!.layoutManager = GridLayoutManager(this, 4)
		findViewById<RecyclerView>(R.id.grid_table_photo)!!.adapter = picAdapter
		picAdapter.setList(list)
		// The listener captures this emission's list, so a tapped position indexes the same
		// pictures the adapter is showing.
		picAdapter.setOnItemClickListener { adapter, view, position ->
			openPicPreview(this, list, adapter, view, position)
		}
	}

	private fun openPicPreview(activity: BargainDetailActivity, pics: List<TrackDetailResponse.Pic>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// The preview receives only the link strings and opens at the tapped index.
		val pictures = pics.map { it.link }
		previewImages(activity, pictures, position)
	}

	private fun setupSourceList(source: TrackDetailResponse.BargainSource) {
		findViewById<RecyclerView>(R.id.scroll_source)!!.layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.scroll_source)!!.adapter = ownerAdapter
		// Rows follow the order owner, common, consignor, and entries with a null or empty name
		// are dropped. For example, if only the consignor has a name, there is one row at position
		// 0.
		ownerAdapter.setList(listOf(source.owner, source.common, source.consignor).filter { !it.name.isNullOrEmpty() })
		ownerAdapter.setOnItemChildClickListener { adapter, view, position ->
			onOwnerChildClick(this, adapter, view, position)

		}
	}

	private fun onOwnerChildClick(activity: BargainDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		when (view.id) {
			R.id.client_mobile_call -> {
				// Position indexes the adapter's filtered list, not the three fixed roles, so
				// after filtering it still resolves to the tapped person.
				val phoneNumber = activity.ownerAdapter.data[position].phone
				// A null or empty number opens no dialog.
				if (!TextUtils.isEmpty(phoneNumber)) {
					val callPhoneDialog = CallPhoneDialog.newInstance(phoneNumber)
					callPhoneDialog.show(activity.supportFragmentManager, "CallPhoneDialog")
				}
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private fun bindAssignerInfo(it: TrackDetailResponse) {
		// "##0.00" always gives two decimals and at least one integer digit, without grouping:
		// 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
		findViewById<TextView>(R.id.distribution1)!!.text = "可分配总金额:" + DecimalFormat("##0.00").format(it.distributableAmount) + "元"
		findViewById<TextView>(R.id.distribution2)!!.text = "可分配金额:" + DecimalFormat("##0.00").format(it.ratioCommission) + "元"
		findViewById<TextView>(R.id.distribution3)!!.text = "可分配金额:" + DecimalFormat("##0.00").format(it.restCommission) + "元"
		findViewById<TextView>(R.id.totalpropotion)!!.text = DecimalFormat("##0.00").format(it.assignersInfo.allRatio) + "%"
		findViewById<TextView>(R.id.totoalperfermance)!!.text = "¥" + DecimalFormat("##0.00").format(it.assignersInfo.allCommission)

		findViewById<RecyclerView>(R.id.scroll2)!!.layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.scroll2)!!.adapter = assignerAdapter
		assignerAdapter.setList(it.assignersInfo.assigners)

		findViewById<RecyclerView>(R.id.scroll3)!!.layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.scroll3)!!.adapter = otherAssignerAdapter
		otherAssignerAdapter.setList(it.otherAssignersInfo.assigners)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.client_mobile_call -> {
				if (!TextUtils.isEmpty(clientMobile)) {
					val callPhoneDialog = CallPhoneDialog.newInstance(clientMobile)
					callPhoneDialog.show(supportFragmentManager, "CallPhoneDialog")
				}
			}
			// sourceType is passed as "type" so the house screen opens on the sale or rent side
			// that matches this deal.
			R.id.houseline -> {
				val intent = Intent(this, RentalHouseDetailActivity::class.java)
				intent.putExtra("id", sourceId)
				intent.putExtra("type", sourceType)
				startActivity(intent)
			}
			R.id.clientline -> {
				startActivity(Intent(this, CustomerDetailActivity::class.java)
					.putExtra("id", clientId.toString()))
			}
		}
	}
}
