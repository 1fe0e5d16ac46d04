/*
 * Shows a bottom-anchored multi-select dialog whose options come from the dictionary JSON stored
 * in Settings, picked by the type argument. newInstance stores type and secondType in the
 * arguments. onViewCreated parses the dictionary through loadItems, fills the adapter and uses the
 * type string as the title. Taps flip an item's check flag. Confirm passes the names of the
 * checked items to the listener, or shows a warning naming the type when nothing is ticked.
 */
package com.belmemex.wnyg.main.service.rental.customer.select

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.getHW
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.SimpleSelectListData
import com.belmemex.wnyg.entity.response.Dictionary
import app.ui.helper.showWarning
import kotlinx.android.synthetic.main.dialog_bottom_list_local.*

@Suppress("LocalVariableName", "PrivatePropertyName", "SpellCheckingInspection")
class SimpleSelectDialog : DialogFragment() {

    companion object {
        /**
         * secondType defaults to an empty string, which loadItems treats like any value other than
         * "求租".
         */
        fun newInstance(type: String, secondType: String = ""): SimpleSelectDialog {
            return SimpleSelectDialog().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("secondType", secondType)
                }
            }
        }
    }

    interface OnMultiSelectListener {
        fun onSelected(strings: List<String>)
    }

    private var listener: OnMultiSelectListener? = null

    // Read lazily on first use, after newInstance has set the arguments; a dialog built without
    // arguments gets null here.
    private val type: String? by lazy { arguments?.getString("type") }
    private val secondType: String? by lazy { arguments?.getString("secondType") }

    private var items: List<SimpleSelectListData> = emptyList()

    private val adapter = SimpleSelectAdapter(ArrayList())

    // Parses the whole dictionary on every call and wraps each string in a new
    // SimpleSelectListData, so ticks made on an earlier view's objects are not carried over. A
    // null list, or a type that matches no branch, leaves items empty.
    private fun loadItems() {
        val json = Settings.DICTIONARY.dictionary
        val dictionary = Gson().fromJson(json, Dictionary::class.java)
        when (type) {
            // 朝向
            "朝向" -> {
                items = dictionary.direction?.map {
                    SimpleSelectListData(it)
                } ?: ArrayList()
            }
            // 支付方式
            "支付方式" -> {
                // Only secondType "求租" (seeking to rent) selects ecLeasePayWay; anything else,
                // including the default "", uses payWay. The elvis covers a null result from
                // either branch.
                items = if (secondType == "求租") {
                    dictionary.ecLeasePayWay?.map {
                        SimpleSelectListData(it)
                    }
                } else {
                    dictionary.payWay?.map {
                        SimpleSelectListData(it)
                    }
                } ?: ArrayList()
            }
            // 装修
            "装修" -> {
                items = dictionary.decorationLevel?.map {
                    SimpleSelectListData(it)
                } ?: ArrayList()
            }

            // 配套
            "配套" -> {
                items = dictionary.supporting?.map {
                    SimpleSelectListData(it)
                } ?: ArrayList()
            }

            // 建筑类型
            "建筑类型" -> {
                items = dictionary.acArchType?.map {
                    SimpleSelectListData(it)
                } ?: ArrayList()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_list_local, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val y = it.getHW()[1]
            // Full width (-1 is MATCH_PARENT) and a third of getHW()[1] tall, e.g. 2400 gives 800.
            // dimAmount reaches the window through the setGravity and setLayout calls that follow.
            val attr = it.attributes
            attr.dimAmount = 0.1f
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialogstyle)
            it.setLayout(-1, y / 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a type argument nothing below runs: the list stays unbound and neither button
        // gets a handler, so cancel does not dismiss.
        type?.let {
            recyclerview.layoutManager = LinearLayoutManager(requireActivity())
            recyclerview.adapter = adapter

            // Must run before setList, which reads items as they stand at that moment.
            loadItems()

            adapter.setList(items)

            adapter.setOnItemClickListener { _, _, position ->
                adapter.data[position].check = !adapter.data[position].check
                adapter.notifyItemChanged(position)
            }

            txt_title.text = it

            txt_cancel.setOnClickListener {
                dismiss()
            }
            txt_sure.setOnClickListener {

                val list = adapter.data.mapNotNull {
                    if (it.check) {
                        it
                    } else {
                        null
                    }
                }

                // An empty list always warns, and that is what happens for an unknown type; with
                // type "装修" the warning reads "请选择装修".
                if (list.isNullOrEmpty()) {
                    showWarning("请选择$type")
                    return@setOnClickListener
                }

                // Only the names reach the listener, in list order; with no listener set, the
                // dialog simply closes.
                listener?.onSelected(list.map { it.name })
                dismiss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnMultiSelectListener?) {
        this.listener = listener
    }

}
