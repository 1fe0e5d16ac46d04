package com.belmemex.wnyg.main.service.feecollection.company.doc.choose

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionFileBody
import com.belmemex.wnyg.widget.picker.PicturePickAdapter
import java.io.File

/**
 * The attachments of a fee collection record: pictures picked from the gallery (up to nine) and, when [showFile],
 * one document picked through the system's chooser and copied to the cache; the listener hears of the document.
 * Recording a voice is a device's part and is not offered here.
 */
class ChooseDocFragment : Fragment(R.layout.fragment_fee_collection_choose_doc) {
    private lateinit var picAdapter: PicturePickAdapter
    private var listener: ChooseDocListener? = null

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onFilePicked(it) } }

    companion object {
        fun newInstance(showFile: Boolean) = ChooseDocFragment().apply { arguments = bundleOf("key_show_file" to showFile) }
    }

    fun setChooseDocListener(listener: ChooseDocListener) {
        this.listener = listener
    }

    /** The picked pictures' paths (without the add entry). */
    fun getPicList(): List<String> = picAdapter.data.filter { it != "default" }

    /** Shows the documents given before: pictures in the grid, the file (and a voice) handed to the listener as if picked. */
    fun showFiles(files: List<FeeCollectionFileBody>?) {
        files?.forEach { file ->
            val url = file.url ?: return@forEach
            when (file.mediaType) {
                "image" -> picAdapter.addData(picAdapter.data.indexOf("default").coerceAtLeast(0), url)
                "voice" -> listener?.onVoiceAdded(url)
                else -> {
                    showFile(file.name ?: url.substringAfterLast('/'))
                    listener?.onFileAdded(url)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        picAdapter = PicturePickAdapter(requireActivity(), ArrayList(), 9)
        view.findViewById<RecyclerView>(R.id.rvPic).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = picAdapter
        }
        view.findViewById<View>(R.id.layoutFile).visibility =
            if (arguments?.getBoolean("key_show_file") == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ivAddFile).setOnClickListener { pickFile.launch("*/*") }
        view.findViewById<View>(R.id.ivRemoveFile).setOnClickListener {
            showFile(null)
            listener?.onFileRemoved()
        }
    }

    private fun onFilePicked(uri: Uri) {
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        val file = File(requireContext().cacheDir, name)
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        showFile(file.name)
        listener?.onFileAdded(file.absolutePath)
    }

    private fun showFile(name: String?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvFileName).text = name
        view.findViewById<View>(R.id.ivRemoveFile).visibility = if (name == null) View.GONE else View.VISIBLE
    }
}
