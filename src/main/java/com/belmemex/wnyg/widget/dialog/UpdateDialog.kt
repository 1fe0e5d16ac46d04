/*
 * Shows a version-update dialog for a VersionBean and downloads the new APK through XUpdate.
 * bindView fills in the version name and release notes and wires the buttons. An update tap checks
 * storage permissions, then startDownload switches the view to progress mode and calls
 * downloadApk. The download listener moves the progress bar and a notification with id 2, then
 * shows an install button on success or resets the view on error. A shared companion flag keeps a
 * second instance from staying on screen, and ownsShowingFlag lets only the instance that set the
 * flag clear it.
 */
package com.belmemex.wnyg.widget.dialog

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestStorage
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.FileUtils
import com.xuexiang.xupdate.widget.NumberProgressBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractProgressItemBinding
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.module.VersionParser
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage

import java.io.File

import kotlin.math.roundToInt

/**
 * 版本更新弹框
 */
class UpdateDialog constructor(private val versionResponse: VersionBean? = null) :
    BaseDialog() {

    /**
     * These views are assigned in bindView, which returns early when there is no bean or another
     * update dialog is showing, so they are only set after a full bind.
     */
    private lateinit var progressBar: NumberProgressBar
    private lateinit var tvUpdate: TextView
    private lateinit var rlClose: View
    private lateinit var tvInstall: TextView
    /**
     * Set when a download starts and cleared on completion or error, so repeated update taps start
     * only one download.
     */
    private var downloading = false
    /**
     * True only for the instance that set the shared isShowing flag, so a duplicate dismissed at
     * bind time does not clear the flag for the dialog on screen.
     */
    private var ownsShowingFlag = false
    private lateinit var viewBinding: AbstractProgressItemBinding
    /**
     * Both stay null until showDownloadNotification runs in onStart, so earlier cancel or progress
     * calls are skipped by the safe calls.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_update
    }

    /**
     * Starts the download at once when both storage permissions are held; otherwise it asks for
     * them with an explanation and starts from the grant callback.
     */
    private fun onUpdateClick(v: View) {
        val permissons = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (checkPermissionList(
                requireContext(),
                permissons
            )
        ) {
            startDownload()
        } else {
            requestStorage(
                requireActivity(),
                "下载新版本需要读取手机存储的权限"
            ) {
                startDownload()
            }

        }
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns to the pre-download state after a failed download. The close button and
     * cancelability depend on froceUpgrade, and a null value counts as not forced.
     */
    private fun reset() {
        downloading = false
        val isForce = versionResponse?.froceUpgrade ?: false
        tvUpdate.visibility = View.VISIBLE
        tvInstall.visibility = View.GONE
        rlClose.visibility = if (!isForce) View.VISIBLE else View.GONE
        progressBar.progress = 0
        progressBar.visibility = View.GONE
        this.isCancelable = !isForce

    }

    private fun startDownload() {
        if (downloading) return
        // A detached fragment would make requireContext in downloadApk throw, so the dialog is
        // dismissed instead.
        if (isAdded) {
            downloading = true
            // INVISIBLE keeps the hidden views' space in the layout, unlike the GONE used in
            // reset.
            tvUpdate.visibility = View.INVISIBLE
            rlClose.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
            downloadApk(versionResponse?.upgradeUrl ?: "")
            // The dialog stays uncancellable during any download; onCompleted or reset restores it
            // for upgrades that are not forced.
            this@UpdateDialog.isCancelable = false
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun downloadApk(url: String) {
        // The APK goes to the app-specific external Downloads directory, or to XUpdate's external
        // downloads path when that directory is null.
        XUpdate.newBuild(requireContext())
            .apkCacheDir(
                requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    ?: FileUtils.getExtDownloadsPath()
            )
            .build()
            .download(url, object : OnFileDownloadListener {
                override fun onCompleted(file: File): Boolean {
                    // A forced upgrade keeps the dialog uncancellable even after the download
                    // finishes.
                    if (versionResponse?.froceUpgrade != true) {
                        this@UpdateDialog.isCancelable = true
                    }
                    downloading = false
                    tvInstall.visibility = View.VISIBLE
                    tvInstall.setOnClickListener {
                        // The bean is turned into JSON and parsed by VersionParser, so the
                        // download entity handed to the installer comes from the same version
                        // data.
                        val updateEntity =
                            VersionParser().parseJson(GsonUtils.toJson(versionResponse))
                        _XUpdate.startInstallApk(requireContext(), file, updateEntity.downLoadEntity)
                    }
                    //更新成功后，关闭通知
                    notificationManager?.cancel(2)
                    return true
                }

                override fun onProgress(v: Float, t: Long) {
                    // v is a fraction of the whole, so 0.456 becomes 46, on the same 0 to 100
                    // scale as the bar and the notification.
                    val progress = (v * 100).roundToInt()
                    progressBar.progress = progress
                    //更新进度
                    notificationBuilder?.let {
                        it.setProgress(100, progress, false)
                        it.setContentText("下载${progress}%")
                        notificationManager?.notify(2, it.build())
                    }
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    downloading = false
                    reset()
                    LogUtils.d("下载出错：${throwable.message}")
                    //更新失败，取消更新通知
                    notificationManager?.cancel(2)
                    showToastMessage("版本更新异常，请重试")
                }

                override fun onStart() {
                    // The notification and its manager exist only from this point on.
                    showDownloadNotification(requireContext())
                }
            })
    }

    override fun bindView(mRootView: View) {
        // With no bean there is nothing to show, so the dialog closes before any view is looked
        // up.
        versionResponse ?: let {
            dismissAllowingStateLoss()
            return
        }
        //已有更新弹框显示时，关闭本弹框
        if (isShowing) {
            dismissAllowingStateLoss()
            return
        }
        // The flag lives in the companion object, so every instance in the process shares it.
        isShowing = true
        ownsShowingFlag = true
        val tvVersionName = mRootView.findViewById<TextView>(R.id.mTvVersionName)
        val tvVersionMsg = mRootView.findViewById<TextView>(R.id.mTvUpdateContent)
        rlClose = mRootView.findViewById(R.id.mRlClose)
        tvUpdate = mRootView.findViewById(R.id.mTvUpdate)
        tvInstall = mRootView.findViewById(R.id.mTvInstall)
        progressBar = mRootView.findViewById(R.id.npb_progress)

        tvVersionName.text = "v${versionResponse.latestVersionName}"

        // Lets long release notes scroll inside the TextView.
        tvVersionMsg.movementMethod = ScrollingMovementMethod.getInstance()

        tvVersionMsg.text=versionResponse.upgradeFeature
        tvUpdate.setOnClickListener {
            onUpdateClick(it)
        }
        rlClose.setOnClickListener {
            onCloseClick(it)
        }
        // A forced upgrade blocks back and outside-touch cancelling and hides the close button
        // below.
        this.isCancelable = !(versionResponse?.froceUpgrade ?: false)

        rlClose.visibility = if (this.isCancelable) View.VISIBLE else View.GONE
    }

    companion object {
        private var isShowing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bindView runs inside onCreateView, so its early dismissals happen before the view is
        // returned.
        viewBinding = AbstractProgressItemBinding.inflate(inflater, container, false)
        val mRootView = viewBinding.root
        this.bindView(mRootView)
        return mRootView
    }

    override fun setDialogStyle() {
        getDialog()?.window?.let { window ->
            val wl = window.attributes
            // Width is 73% of the screen, truncated: on a 1080 px screen, 1080 × 0.73 = 788.4
            // gives 788 px.
            wl.width = (ScreenUtil.screenWidth * 0.73).toInt()
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.CENTER
            window.attributes = wl

        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (ownsShowingFlag) isShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 显示下载通知
     */
    fun showDownloadNotification(context: Context) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "downloadNotification", "下载进度通知",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(context, "downloadNotification")

        builder.setContentTitle("下载中")
        builder.setSmallIcon(context.applicationInfo.icon)
        builder.setPriority(0)
        builder.setChannelId("downloadNotification")
        // onProgress re-posts the notification under id 2 many times, and this setting makes it
        // alert only the first time.
        builder.setOnlyAlertOnce(true)
        builder.setLargeIcon(BitmapFactory.decodeResource(requireContext().resources, R.mipmap.ic_launcher))
        this.isCancelable = false
        builder.setTicker("下载进度通知")
        //设置进度条
        builder.setProgress(100, 0, false)
        notificationBuilder = builder
        // Id 2 is the id that onProgress updates and that onCompleted and onError cancel.
        notificationManager?.notify(2, builder.build())
    }
}
