package com.belmemex.wnyg.main.service.feecollection.company.doc.choose

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionFileBody
import com.belmemex.wnyg.widget.picker.PicturePickAdapter
import java.io.File

/**
 * The attachments of a record: pictures picked into a grid (nine, or one when not [multi]) and one document picked
 * through the system's chooser and copied to the cache; the listener hears of voice and file changes. Recording a
 * voice is a device's part and is not offered here.
 */
class ChooseDocFragment : Fragment(R.layout.fragment_fee_collection_choose_doc) {

    private var listener: ChooseDocListener? = null
    private var adapter: PicturePickAdapter? = null

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onFilePicked(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.rvPic)
        rv.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = PicturePickAdapter(requireActivity(), ArrayList(), if (arguments?.getBoolean("multi") == false) 1 else 9)
        rv.adapter = adapter
        view.findViewById<View>(R.id.ivAddFile).setOnClickListener { pickFile.launch("*/*") }
        view.findViewById<View>(R.id.ivRemoveFile).setOnClickListener {
            showFile(null)
            listener?.onFileRemoved()
        }
    }

    fun setChooseDocListener(listener: ChooseDocListener) {
        this.listener = listener
    }

    fun getPicList(): List<String> = adapter?.data?.filter { !TextUtils.equals(it, "default") } ?: emptyList()

    /** Shows the documents given before: pictures in the grid, the file (and a voice) handed to the listener as if picked. */
    fun showFiles(files: List<FeeCollectionFileBody>?) {
        files?.forEach { file ->
            val url = file.url ?: return@forEach
            when (file.mediaType) {
                "image" -> adapter?.run { addData(data.indexOf("default").coerceAtLeast(0), url) }
                "voice" -> listener?.onVoiceAdded(url)
                else -> {
                    showFile(file.name ?: url.substringAfterLast('/'))
                    listener?.onFileAdded(url)
                }
            }
        }
    }

    private fun onFilePicked(uri: Uri) {
        val file = File(requireContext().cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "file")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        showFile(file.name)
        listener?.onFileAdded(file.absolutePath)
    }

    private fun showFile(name: String?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvFileName).text = name
        view.findViewById<View>(R.id.ivRemoveFile).visibility = if (name == null) View.GONE else View.VISIBLE
    }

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
