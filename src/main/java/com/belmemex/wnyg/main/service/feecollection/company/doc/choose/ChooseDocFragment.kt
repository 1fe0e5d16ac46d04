package com.belmemex.wnyg.main.service.feecollection.company.doc.choose

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.picker.PicturePickAdapter

/** The attachments of a record: pictures picked into a grid; the listener hears of voice and file changes. */
class ChooseDocFragment : Fragment() {

    private var listener: ChooseDocListener? = null
    private var adapter: PicturePickAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = inflater.inflate(R.layout.fragment_choose_doc, container, false) as RecyclerView
        rv.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = PicturePickAdapter(requireActivity(), ArrayList(), if (arguments?.getBoolean("multi") == false) 1 else 9)
        rv.adapter = adapter
        return rv
    }

    fun setChooseDocListener(listener: ChooseDocListener) {
        this.listener = listener
    }

    fun getPicList(): List<String> = adapter?.data?.filter { !TextUtils.equals(it, "default") } ?: emptyList()

    companion object {
        fun newInstance(multi: Boolean) = ChooseDocFragment().apply { arguments = Bundle().apply { putBoolean("multi", multi) } }
    }
}

interface ChooseDocListener {
    fun onVoiceAdded(filePath: String)
    fun onVoiceRemoved()
    fun onFileAdded(filePath: String)
    fun onFileRemoved()
}
