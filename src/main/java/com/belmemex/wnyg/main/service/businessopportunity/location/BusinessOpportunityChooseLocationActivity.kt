/*
 * Lets the user pick a point on a Baidu map and hands it back to the caller as a
 * BusinessLocationPoiBean under "key_bean" with RESULT_OK. The point can come from the device
 * location fix, from tapping a named map POI, or from a paged keyword POI search whose results
 * fill a list panel. initView wires the search box, list and map, then starts the location client
 * once permission is granted. searchPoi needs the last fix's city, so it requests location again
 * when there is none. Separately, the view model's opportunity locations are filtered to the
 * visible map bounds after loading and after every map move, and only ones not yet drawn become
 * markers.
 */
package com.belmemex.wnyg.main.service.businessopportunity.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.blankj.utilcode.util.KeyboardUtils
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityChooseLocationBinding
import com.belmemex.wnyg.common.MapBoundsUtils
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.entity.datasource.BusinessLocationPoiBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityLocationBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.businessopportunity.detail.BusinessOpportunityDetailActivity
import com.belmemex.wnyg.utils.location.KQLocationClient
import com.belmemex.wnyg.utils.location.bd.BaiduLocationClient
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc: 选择位置
 */
class BusinessOpportunityChooseLocationActivity : BindingActivity<ActivityChooseLocationBinding>(),
    KQLocationClient.OnLocationListener, View.OnClickListener {

    /**
     * Supplies searchKeyword, which subscribe observes to restart the search, and
     * opportunityLocations, which drives the markers. The text watcher feeds it through
     * onSearchKeywordChanged.
     */
    val mViewModel: LocationViewModel by viewModel()

    /**
     * Assigned inside a try in initView; start() is only called from the permission callback in
     * requestLocation.
     */
    private lateinit var locationClient: BaiduLocationClient
    private var mapView: MapView? = null
    private var baiduMap: BaiduMap? = null
    private var poiSearch: PoiSearch? = null
    /**
     * Most recent fix. searchPoi reads its city, and submit falls back to it when nothing was
     * chosen.
     */
    private var lastLocation: KQLocationClient.LocationResult? = null
    /**
     * Zero-based page passed to pageNum. Every new search resets it to 0 and load-more increments
     * it; the result listener uses 0 to decide between replacing the list and appending to it.
     */
    private var pageIndex = 0
    private var pageSize = 20
    private lateinit var poiAdapter: PoiAdapter

    /**
     * The point that submit returns. It is set from the launching intent, a search-result tap or a
     * map POI tap; while it is set, location fixes center the map on it instead of the device.
     */
    private var selectedPoi: BusinessLocationPoiBean? = null

    /** 是否主动切换了移动位置 */
    private var mapMoved = false

    /** 已添加到地图上的商机 */
    private var opportunities: MutableList<BusinessOpportunityLocationBean> = ArrayList()

    companion object {

        /**
         * @param : [act]
         * @param : [selectedPoi] 需要选中的位置
         * @return : [android.content.Intent]
         */
        fun newIntent(act: Activity, selectedPoi: BusinessLocationPoiBean?) =
            Intent(act, BusinessOpportunityChooseLocationActivity::class.java).apply {
                // The extra is left out when the bean is null, so hasExtra in initView is false
                // and selectedPoi stays null.
                selectedPoi?.let { putExtra("key_bean", it) }
            }
    }

    override val viewModel: LocationViewModel get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_location
    }

    override fun initData() {
        super.initData()
        // The result arrives through opportunityLocations, which subscribe observes.
        mViewModel.loadOpportunityLocations()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Restores a previously chosen point so it wins over the device fix in onGetLocation.
        if (intent != null && intent.hasExtra("key_bean")) {
            selectedPoi = intent.getSerializableExtra("key_bean") as BusinessLocationPoiBean?
        }

        mDataBind.apply {
            // On the search action the page resets to 0: a non-empty key runs the search and hides
            // the keyboard, while an empty key clears the list. The lambda returns true for every
            // action id, so all editor actions are consumed.
            searchView.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = searchView.text.toString()
                    pageIndex = 0
                    if (!TextUtils.isEmpty(searchKey)) {
                        searchPoi(searchKey)
                        KeyboardUtils.hideSoftInput(searchView)
                    } else {
                        poiAdapter.data.clear()
                        poiAdapter.notifyDataSetChanged()
                    }
                }
                true
            }
            // Each edit toggles the clear icon and forwards the text to the view model.
            searchView.addTextChangedListener(SearchTextWatcher(mDataBind, this@BusinessOpportunityChooseLocationActivity))

            // Setting empty text goes through the watcher, which hides this icon again.
            mIvClear.setOnClickListener {
                searchView.setText("")
            }

            // finishLoadMore runs before the request, so the spinner stops at once. The next page
            // uses the box's current text and is appended by the result listener.
            refreshLayout.setOnLoadMoreListener { refreshLayout ->
                //加载更多
                refreshLayout.finishLoadMore()
                pageIndex++
                searchPoi(EditTextUtils.getContent(searchView))
            }
            rvList.apply {
                layoutManager = LinearLayoutManager(this@BusinessOpportunityChooseLocationActivity)
                poiAdapter = PoiAdapter()
                val divider = this@BusinessOpportunityChooseLocationActivity.dividerBuilder()
                    .size(1, 0)
                    .colorRes(R.color.color_divider)
                    .build()

                divider.addTo(this)
                adapter = poiAdapter
                // A tapped result becomes the selection, gets an info window and is centered. The
                // list is then emptied and the panel hidden.
                poiAdapter.setOnItemClickListener { adapter, view, position ->
                    selectedPoi = poiAdapter.data[position]
                    showPoiMarker(selectedPoi!!)

                    poiAdapter.setList(ArrayList())
                    refreshLayout.setVisibility(View.GONE)
                }
            }

            initMap()

            // The privacy flag is set before BaiduLocationClient is constructed below.
            com.baidu.location.LocationClient.setAgreePrivacy(true)
            try {
                locationClient = BaiduLocationClient(this@BusinessOpportunityChooseLocationActivity, this@BusinessOpportunityChooseLocationActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            lifecycle.addObserver((locationClient))
            requestLocation()
        }


    }

    override fun subscribe() {
        super.subscribe()
        // Every keyword change restarts at page 0, using the box's current content rather than the
        // emitted value; empty content clears the list.
        mViewModel.searchKeyword.observe(this) {
            pageIndex = 0
            searchPoi(EditTextUtils.getContent(mDataBind.searchView))
        }

        // Each new list is re-filtered against the current bounds rather than drawn whole.
        mViewModel.opportunityLocations.observe(this) {
            updateVisibleOpportunities()
        }
    }

    override fun onBackPressed() {
        // Back first closes an open results panel and only leaves the screen when the panel is
        // already hidden.
        if (mDataBind.refreshLayout.getVisibility() == View.VISIBLE) {
            mDataBind.refreshLayout.setVisibility(View.GONE)
            return
        }

        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> {
                // With nothing chosen, the current fix is wrapped with an empty name. With neither
                // a selection nor a fix, a toast is shown and the screen stays open.
                if (selectedPoi == null && lastLocation != null) {
                    selectedPoi =
                        BusinessLocationPoiBean("", lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0)
                }

                if (selectedPoi != null) {
                    val intent = Intent()
                    intent.putExtra("key_bean", selectedPoi)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.showToast("请选择地点")
                }
            }
        }
    }

    /**
     * Releases the search, turns off the location layer and destroys the map. Nulling mapView
     * makes the safe calls in onPause and onResume do nothing afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (poiSearch != null) {
            poiSearch!!.destroy()
        }
        if (baiduMap != null) {
            baiduMap!!.setMyLocationEnabled(false)
        }
        if (mapView != null) {
            mapView!!.onDestroy()
        }
        mapView = null
    }

    /**
     * Every fix is stored, but the map centers on selectedPoi when one exists, so a preselected or
     * tapped point is not overridden by later fixes.
     */
    override fun onGetLocation(locationResult: KQLocationClient.LocationResult) {
        lastLocation = locationResult
        if (selectedPoi != null) {
            moveMapTo(LatLng(selectedPoi!!.latitude, selectedPoi!!.longitude))
        } else {
            moveMapTo(LatLng(locationResult.latitude, locationResult.longitude))
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view needs the activity's pause and resume forwarded to it.
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showPoiMarker(poiInfo: BusinessLocationPoiBean) {
        // The info window shows the name and the coordinates formatted by latLngShow at vertical
        // offset 0. moveMapTo then also moves the my-location icon onto the point.
        val markerView = layoutInflater.inflate(R.layout.view_map_poi_marker, null, false)
        val tvAddressName = markerView.findViewById<TextView>(R.id.mTvAddressName)
        val tvAddressLatlng = markerView.findViewById<TextView>(R.id.mTvAddressLatlng)
        tvAddressName.text = poiInfo.addressName
        tvAddressLatlng.text = poiInfo.latLngShow()
        val infoWindow = InfoWindow(markerView, LatLng(poiInfo.latitude, poiInfo.longitude), 0)
        baiduMap?.showInfoWindow(infoWindow)

        moveMapTo(LatLng(poiInfo.latitude, poiInfo.longitude))
    }

    /**
     * 显示商机地址
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showOpportunityMarker(bean: BusinessOpportunityLocationBean) {
        // Uses the same layout with the tip view shown, listing the name and the reporter, and a
        // tap on it opens the detail screen. The coordinates are force-unwrapped; the beans come
        // from markers that were only built after the non-null check in
        // updateVisibleOpportunities.
        val markerView = layoutInflater.inflate(R.layout.view_map_poi_marker, null, false)
        markerView.setOnClickListener {
            BusinessOpportunityDetailActivity.start(this, bean.opportunityId)
        }
        val tvAddressName = markerView.findViewById<TextView>(R.id.mTvAddressName)
        val tvAddressLatlng = markerView.findViewById<TextView>(R.id.mTvAddressLatlng)
        val viewTip = markerView.findViewById<View>(R.id.mTvTipInfo)
        viewTip.visibility = View.VISIBLE
        tvAddressName.text = bean.opportunityName
        tvAddressLatlng.text = "报备人：${bean.reportStaffName}"
        val infoWindow = InfoWindow(markerView, LatLng(bean.latitude!!, bean.longitude!!), 0)
        baiduMap?.showInfoWindow(infoWindow)
    }

    /**
     * Feeds the point in as my-location data with accuracy 0 so the location icon jumps there,
     * then animates the camera to it at zoom 18.
     */
    private fun moveMapTo(latLng: LatLng) {
        val builder = MyLocationData.Builder()
        val locationData = builder.accuracy(0F).latitude(latLng.latitude).longitude(latLng.longitude).build()
        baiduMap?.setMyLocationData(locationData)

        //移动中心点
        val position = LatLng(latLng.latitude, latLng.longitude)
        val status = MapStatus.Builder().apply {
            target(position)
            zoom(18f)
        }
        baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status.build()))
    }

    private fun requestLocation() {

        // The location client starts only inside the permission-granted callback; if permission is
        // refused, no fix and no search happen.
        PermissionUtils.requestLocationPermission(this) {
            locationClient.start()
        }
    }

    /**
     * 关键词搜索POI
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun searchPoi(key: String) {
        // An empty key clears the list. Otherwise PoiSearch is created lazily and a search runs in
        // the last fix's city with cityLimit false. If there is no fix yet, no request is sent;
        // location is requested instead, and the user must search again once the fix arrives.
        if (TextUtils.isEmpty(key)) {
            poiAdapter.data.clear()
            poiAdapter.notifyDataSetChanged()
        } else {
            initPoiSearch()
            val keyword = key
            val loc = lastLocation

            if (loc != null) {
                // The loading indicator is hidden in onGetPoiResult.
                showLoading()
                if (poiSearch != null) {
                    poiSearch!!.searchInCity(
                        PoiCitySearchOption()
                            .city(loc.city)
                            .keyword(keyword)
                            .cityLimit(false)
                            .pageNum(pageIndex)
                            .pageCapacity(pageSize)
                            .scope(2)
                    )
                    return
                }
            }
            // 尚未定位或搜索不可用时重新定位
            requestLocation()
        }
    }

    private fun initPoiSearch() {
        // Created once, so the listener is registered once and serves every later page.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance()
            poiSearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(poiResult: PoiResult) {
                    // The panel is shown for every response, including empty ones.
                    mDataBind.refreshLayout.setVisibility(View.VISIBLE)
                    hideLoading()
                    val list = poiResult.allPoi
                    val allPoiList = mutableListOf<BusinessLocationPoiBean>()
                    list?.forEach {
                        val addressName = it.name
                        // A POI without a location is kept at 0.0, 0.0.
                        val latitude = it.location?.latitude ?: 0.0
                        val longitude = it.location?.longitude ?: 0.0
                        val poiInfo = BusinessLocationPoiBean(addressName, latitude, longitude)
                        poiInfo.province = it.province
                        poiInfo.city = it.city
                        poiInfo.area = it.area
                        // Strips the province, city and area text out of the full address. For
                        // example, an address of province + city + area + "Road 5" leaves just
                        // "Road 5". An empty part would leave the address unchanged.
                        poiInfo.streetInfo = it.address.replace(it.province, "").replace(it.city, "").replace(it.area, "")
                        allPoiList.add(poiInfo)
                    }


                    // An empty first page only shows a toast and keeps the previous list. An empty
                    // later page also marks the footer as having no more data, while non-empty
                    // later pages are appended.
                    if (pageIndex == 0) {
                        if (allPoiList.isEmpty()) {
                            ToastUtils.showToast("未搜索到相关内容")
                        } else {
                            poiAdapter.setList(allPoiList)
                        }
                    } else {
                        if (allPoiList.isEmpty()) {
                            ToastUtils.showToast("无更多数据")
                            mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            poiAdapter.addData(allPoiList)
                        }
                    }
                }
            })
        }
    }

    /**
     * 添加所有商机地址
     */
    @SuppressLint("InflateParams")
    private fun addOpportunityMarkers(list: List<BusinessOpportunityLocationBean>) {
        // One marker per bean, with an icon bitmap rendered from the inflated view. The bean goes
        // into extraInfo under "key_bean" so the marker click listener in initMap can read it
        // back. The markers are added in one batch with addOverlays.
        if (list.isEmpty()) {
            return
        }

        val options = mutableListOf<OverlayOptions>()
        for (bean in list) {
            val markerView = LayoutInflater.from(this).inflate(R.layout.view_map_opportunity_marker, null)
            markerView.findViewById<View>(R.id.ll_root).setOnClickListener {
                BusinessOpportunityDetailActivity.start(this, bean.opportunityId)
            }
            markerView.findViewById<TextView>(R.id.tv_name).text = bean.opportunityName
            val icon = BitmapDescriptorFactory.fromView(markerView)

            val bundle = Bundle()
            bundle.putSerializable("key_bean", bean)
            val markerOptions = MarkerOptions()
                .position(LatLng(bean.latitude!!, bean.longitude!!))
                .icon(icon)
                .extraInfo(bundle)
                .draggable(true)
                .clickable(true)
                .zIndex(9)
            options.add(markerOptions)
        }
        baiduMap?.addOverlays(options)
    }

    /**
     * 更新当前屏幕显示的商机地址
     */
    private fun updateVisibleOpportunities() {
        // Keeps entries with both coordinates that lie inside the visible bounds, then draws only
        // those not already recorded in the field. Markers pile up and are never removed. For
        // example, 3 visible at first gives 3 markers; after a pan showing those 3 plus 2 more,
        // only 2 are added.
        val opportunities = mViewModel.opportunityLocations.value

        if (opportunities != null) {
            //过滤当前屏幕显示的商机地址
            val showOpportunities = mutableListOf<BusinessOpportunityLocationBean>()
            opportunities.forEach {
                if (it.latitude != null && it.longitude != null && MapBoundsUtils.isInVisibleBounds(this, baiduMap, LatLng(it.latitude!!, it.longitude!!))) {
                    //在可视范围内
                    showOpportunities.add(it)
                }
            }

            // contains relies on the bean's equality, so duplicates are detected only as far as
            // equals allows.
            val newOpportunities = showOpportunities.filter { !this.opportunities.contains(it) }
            this.opportunities.addAll(newOpportunities)
            addOpportunityMarkers(newOpportunities)
        }
    }

    private fun initMap() {
        mapView = findViewById(R.id.bmapView)
        // The logo is moved to the top-left and the zoom buttons are hidden.
        mapView?.setLogoPosition(LogoPosition.logoPostionleftTop)

        mapView?.showZoomControls(false)
        baiduMap = mapView?.getMap()?.apply {
            setMapType(BaiduMap.MAP_TYPE_NORMAL)
            // Location display must be enabled for setMyLocationData in moveMapTo to show
            // anything.
            setMyLocationEnabled(true)
            setTrafficEnabled(true)
            setBuildingsEnabled(true)
        }

        baiduMap?.apply {
            val markerResId = R.mipmap.ic_map_location
            val bitmap = BitmapDescriptorFactory.fromResource(markerResId)

            val config = MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, bitmap
            )

            //地图标注被点击事件
            setOnMarkerClickListener { markerInfo: Marker ->
                //点击商机地址点
                val serializable = markerInfo.extraInfo?.getSerializable("key_bean")
                // Only markers that carry an opportunity bean get an info window. Returning false
                // does not consume the click.
                if (serializable is BusinessOpportunityLocationBean) {
                    showOpportunityMarker(serializable)
                }
                false
            }

            //设置自定义图标
            setMyLocationConfiguration(config)
            setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapPoiClick(mapPoi: MapPoi?) {
                    // Tapping a named POI shows it, centers on it and makes it the selection.
                    // Plain map taps do nothing.
                    mapPoi?.apply {
                        position?.let {
                            showPoiMarker(BusinessLocationPoiBean(name, position!!.latitude, position!!.longitude))
                            selectedPoi = BusinessLocationPoiBean(name, position!!.latitude, position!!.longitude)
                        }

                    }

                }

                override fun onMapClick(p0: LatLng?) {

                }

            })

            setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                override fun onMapStatusChangeFinish(status: MapStatus) {

                    // Once a move or zoom settles, opportunities that are newly in view get
                    // markers.
                    updateVisibleOpportunities()
                }

                override fun onMapStatusChangeStart(status: MapStatus, reason: Int) {
                    // mapMoved is set only for this one reason code.
                    if (reason == 1) {
                        mapMoved = true
                    }
                }

                override fun onMapStatusChangeStart(status: MapStatus) {

                }

                override fun onMapStatusChange(status: MapStatus) {

                }

            })
        }
    }

    /**
     * Nested rather than inner, so it reaches the view model through the passed activity.
     */
    class SearchTextWatcher(private val binding: ActivityChooseLocationBinding, private val activity: BusinessOpportunityChooseLocationActivity) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // The clear icon is shown only while there is text.
            binding.mIvClear.visibility = if (TextUtils.isEmpty(p0)) View.GONE else View.VISIBLE
            activity.mViewModel.onSearchKeywordChanged(p0.toString())
        }

    }
}
