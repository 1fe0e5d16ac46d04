/*
 * Downloads a PDF invoice into the cache directory and shows it in the page's PDF view. The string
 * passed as the "type" extra is used both as the download URL and, through its MD5, as the cache
 * file name. initView stores that extra, and initData then sets the button text and loads the PDF,
 * downloading it first when no cached copy exists. Tapping iv_back opens a cached file with
 * CacheDirUtils, or downloads it and then refreshes the text and preview.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord.invoice

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.DownloadManager
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.PdfBinding
import java.io.File

/**
 * 发票详情：下载并预览发票 PDF
 */
class PropertyInvoiceDetailActivity : BindingActivity<PdfBinding>(), View.OnClickListener {

    companion object Launcher {
        fun start(
            act: Activity,
            invoiceType: String?,
        ) {
            val intent = Intent(act, PropertyInvoiceDetailActivity::class.java)
            // The extra is added only when the type is non-null, so a null type starts the screen
            // without it and initData then does nothing.
            invoiceType?.let {
                intent.putExtra("type", invoiceType)
            }
            act.startActivity(intent)
        }
    }

    private var invoiceType: String? = null

    override val viewModel: BaseViewModel
        get() = BaseViewModel()

    override fun initData() {
        super.initData()
        // This relies on initView having already read the extra, because otherwise invoiceType is
        // still null and the page stays blank.
        if (invoiceType != null) {
            applyInvoiceButtonText(getInvoiceTypeOrEmpty())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_invoice_detail
    }

    override fun initView() {
        val intent: Intent? = intent
        invoiceType = intent?.getStringExtra("type")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            val invoiceType = getInvoiceTypeOrEmpty()
            val file = getInvoiceFile(invoiceType)
            if (file.exists()) {
                openInvoiceFile(file)
            } else {
                // After a successful download, applyInvoiceButtonText runs again, finds the file,
                // switches the label to "查看发票" and shows the PDF.
                downloadInvoice(invoiceType, object : DownloadManager.SimpleOnDownloadListener() {
                    override fun onUiSuccess(file: File) {
                        showToastMessage("下载成功")
                        applyInvoiceButtonText(getInvoiceTypeOrEmpty())
                    }

                    override fun onUiFail() {
                        super.onUiFail()
                        showToastMessage("下载失败，请重试")
                    }
                })
            }
        }
    }

    private fun getInvoiceTypeOrEmpty(): String {
        // Null maps to an empty string, which applyInvoiceButtonText treats as "nothing to show".
        return this.invoiceType ?: ""
    }

    private fun buildInvoiceFileName(url: String): String {
        // The same URL always yields the same name, for example "fapiao" + md5 + ".pdf", so a
        // later existence check finds the earlier download.
        return "fapiao" + DownloadManager.urlToMd5(url) + ".pdf"
    }
    private fun getInvoiceDir(url: String): File {
        val dir = File(cacheDir, "kygj")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }
    private fun getInvoiceFile(url: String): File {
        val path = buildInvoiceFileName(url)
        // mkdir creates only the last level, which is enough because cacheDir itself already
        // exists.
        val dir = File(cacheDir, "kygj")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return File(dir, path)
    }

    private fun downloadInvoice(
        url: String,
        listener: DownloadManager.SimpleOnDownloadListener
    ) {
        val path = buildInvoiceFileName(url)
        val dir = getInvoiceDir(url)
        val file = File(dir, path)
        // Any file already at the target path is deleted first, so the download writes into an
        // empty path.
        if (file.exists()) {
            file.delete()
        }
        DownloadManager.simpleDownload(
            url,
            dir.absolutePath,
            path,
            listener
        )
    }

    private fun applyInvoiceButtonText(invoiceType: String) {
        // An empty type has no URL, so the label and the preview are left untouched.
        if(TextUtils.isEmpty(invoiceType)) return

        if (getInvoiceFile(invoiceType).exists()) {
            mDataBind.pageText.setText("查看发票")
        } else {
            mDataBind.pageText.setText("下载发票")
        }
        loadInvoice(invoiceType)
    }

    private fun loadInvoice(url: String) {
        // A missing file is downloaded first, and the PDF is shown only from onUiSuccess.
        if (!getInvoiceFile(url).exists()) {
            downloadInvoice(url, object : DownloadManager.SimpleOnDownloadListener() {
                override fun onUiSuccess(file: File) {
                    showInvoicePdf(url)
                }
            })
        } else {
            showInvoicePdf(url)
        }
    }

    private fun showInvoicePdf(url: String) {
        val file = getInvoiceFile(url)
        // The PDF loads only when the cached file exists on disk.
        if (file.exists()) {
            val pdfView = mDataBind.pdfView
            pdfView.fromFile(file)
                .enableSwipe(true)
                .defaultPage(1)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .load()
        }
    }
    private fun openInvoiceFile(file: File) {
        if (file.exists()) {
            CacheDirUtils.openFile(this, file.absolutePath)
        } else {
            showToastMessage("文件不存在")
        }
    }

}
