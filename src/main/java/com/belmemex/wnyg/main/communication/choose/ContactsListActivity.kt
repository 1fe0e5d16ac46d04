/*
 * Shows the scoped house list as an expandable tree of units, groups and houses. ContactsViewModel
 * loads the list, and treeLiveData pushes it into ContactsTreeAdapter. initView reads the launch
 * extras and wires the list, a divider, a side index bar and sticky unit headers. initData
 * requests the data and sets the title. Tapping a unit row or its sticky header toggles it and
 * shows or hides the index bar. Tapping a house either returns its details to the caller through
 * setResult or opens HouseInfoDetailActivity, depending on the for-result flag.
 */
package com.belmemex.wnyg.main.communication.choose

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.android.synthetic.main.activity_contacts_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.sticky.StickyHeaderDecoration
import ui.sticky.StickyHeaders

/**
 * 通讯录列表页
 */
class ContactsListActivity : BaseActivity2() {

    override val viewModel: ContactsViewModel by viewModel()

    private lateinit var contactAdapter: ContactsTreeAdapter

    private var title: String? = null
    /**
     * Set from the KEY_FOR_RESULT extra; when true, a house tap ends this screen with a result
     * instead of opening the detail page.
     */
    private var forResult: Boolean = false
    private var unitCode: String? = null
    private var query: String = ""

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_FOR_RESULT = "key_for_result"
        private const val KEY_UNIT_CODE = "key_unit_code"
        private const val KEY_QUERY = "key_query"
    }

    /**
     * Holds the latest tree list received from treeLiveData, replaced on every emission.
     */
    private var contacts: List<BaseNode>? = null

    override fun getLayoutId(): Int = R.layout.activity_contacts_list

    override fun initData() {
        //请求通讯录列表
        getContactsViewModel().loadScopeHouseList()
        // title is assigned only in readIntentExtras, so the app name is shown when the extra is
        // absent or readIntentExtras has not yet run.
        findViewById<TextView>(R.id.tv_title).text = title ?: getString(R.string.app_name)
    }

    override fun initView() {
        // Extras are read first so the flags are set before any click handler can use them.
        readIntentExtras()
        setupRecyclerView()
        setupItemDecoration()
        searchLayout.visibility = View.GONE
    }


    private fun readIntentExtras() {
        title = intent?.getStringExtra(KEY_TITLE)
        // Defaults to false when the extra is missing.
        forResult = intent?.getBooleanExtra(KEY_FOR_RESULT, false)!!
        unitCode = intent?.getStringExtra(KEY_UNIT_CODE)
        // A missing query becomes an empty string, so query is never null.
        query = intent?.getStringExtra(KEY_QUERY) ?: ""
    }

    private fun getContactsViewModel(): ContactsViewModel {
        return viewModel
    }

    private fun setupRecyclerView() {
        val recyclerView = contactsList
        recyclerView.layoutManager = LinearLayoutManager(this)
        contactAdapter = ContactsTreeAdapter()

        val decoration =
            dividerBuilder()
                .colorRes(R.color.color_f9f9f9)
                .size(1)
                .showLastDivider()
                .build()
        decoration.addTo(recyclerView)
        // The index bar is bound to this list; its letters are filled in only when toggleUnit
        // expands a unit.
        indexSideBar.setRecyclerView(recyclerView)

        // Observation follows this activity's lifecycle, and each emission replaces the whole
        // adapter list.
        getContactsViewModel().treeLiveData.observe(this) {
            onContactsChanged(it)
        }

        contactAdapter.setOnItemClickListener { _, view, position ->
            onItemClick(view, position)
        }

        recyclerView.adapter = contactAdapter
    }

    private fun setupItemDecoration() {
        val recyclerView = contactsList
        // Rows of item type 1 (units) are also drawn as a sticky header with the unit row layout,
        // then bound and made clickable below.
        val decoration: StickyHeaders =
            StickyHeaders.with(recyclerView)
                .header(1, R.layout.adapter_contacts_tree_unit)
                .onBind { view, position ->
                    if (contactAdapter.isUnit(position)) {
                        val unitNode = contactAdapter.data[position] as UnitNode
                        val textView: TextView = view.findViewById(R.id.tvTitle)
                        val tvTree0: TextView = view.findViewById(R.id.tvTree0)
                        val tvTree1: TextView = view.findViewById(R.id.tvTree1)

                        textView.text = unitNode.communityName
                        tvTree0.text = unitNode.buildingName
                        tvTree1.text = unitNode.unitName
                    }
                }
                .onClick { view, position ->
                    if (contactAdapter.isUnit(position)) {
                        // Header taps go through the same toggle as row taps, so expanding from
                        // the header updates the index bar in the same way.
                        toggleUnit(position, view)
                    }
                }

        val decorationAdapter = StickyHeaderDecoration(contactAdapter, decoration)
        recyclerView.addItemDecoration(decorationAdapter)

    }


    private fun onContactsChanged(data: List<BaseNode>) {
        contacts = data
        contactAdapter.setList(data)
    }

    private fun onItemClick(view: View, position: Int) {
        // Types follow the adapter: 1 is a unit row and 3 is a house row; any other type, such as
        // a group row, does nothing.
        val itemViewType = contactAdapter.getItemType(position)
        when (itemViewType) {
            // 单元
            1 -> toggleUnit(position, view)
            // 房屋
            3 -> {
                if (forResult) {
                    val intent = Intent()
                    val houseNode = contactAdapter.data[position] as HouseNode
                    // The label is the name followed by the owner in brackets; for example, house
                    // name 101 and owner X give "101(X)".
                    intent.putExtra(
                        "houseInfo",
                        houseNode.houseInfo.houseName + "(" + houseNode.houseInfo.houseOwner + ")"
                    )
                    intent.putExtra("communityCode", houseNode.communityCode)
                    intent.putExtra("houseCode", houseNode.houseInfo.houseCode)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    val houseNode = contactAdapter.data[position] as HouseNode
                    val houseCode = houseNode.houseInfo.houseCode
                    HouseInfoDetailActivity.start(
                        this@ContactsListActivity,
                        houseCode ?: ""
                    )
                }

            }
        }
    }

    /**
     * view can be a list row or a sticky header view, and both must contain ivTree1 and ivTree0
     * for the lookups to succeed.
     */
    private fun toggleUnit(position: Int, view: View) {
        val tvTree0: TextView = view.findViewById(R.id.tvTree0)
        val tvTree1: TextView = view.findViewById(R.id.tvTree1)
        val ivTree1: ImageView = view.findViewById(R.id.ivTree1)

        val unitNode = contactAdapter.data[position] as UnitNode
        // State is read before toggling: an expanded unit collapses and hides the index bar, and a
        // collapsed unit expands and shows it.
        if (unitNode.isExpanded) {
            ivTree1.visibility = View.GONE
            contactAdapter.collapse(position)
            indexSideBar.visibility = View.GONE
        } else {
            ivTree1.visibility = View.VISIBLE
            contactAdapter.expand(position)
            indexSideBar.visibility = View.VISIBLE
            val group = unitNode.childNode
            // Index letters come from the unit's children, and each child must be a GroupNode or
            // the cast throws.
            indexSideBar.setArray(ArrayList(group.map { (it as GroupNode).index }))
            indexSideBar.updateIndex(contactAdapter.data, position)
        }

        val idx = view.findViewById<ImageView>(R.id.ivTree0)
        // This is read after expand or collapse, so the arrow follows the node's state as left by
        // the adapter: 180 degrees when expanded, 0 otherwise.
        idx.rotation = if (unitNode.isExpanded) 180f else 0f

    }

}
