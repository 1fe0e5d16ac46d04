/*
 * Settings screen that ties each row to an action: choosing and uploading an avatar, opening
 * notification settings, checking for updates, opening web pages for the guide, privacy policy and
 * help, switching company, clearing caches and logging out. initView gives every row the same
 * debounced listener, this activity, and onClick picks the action by view id. initData fills in
 * the version, avatar and company text, then observes the SettingViewModel LiveData for avatar
 * upload, version info and cache size before it asks for the cache size, so the result reaches an
 * observer that is already attached. onResume shows the update dialog again whenever a forced
 * upgrade is still pending.
 */
package com.belmemex.wnyg.main.me.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.activity.BindingActivity
import com.blankj.utilcode.util.NotificationUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.utils.requestChooseLocalPicAndCameraPermission
import com.taltatix.baseui.widget.SettingRelativeLayout
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.event.EventBus
import com.pelmeza.basecore.util.AppInfoUtils
import com.pelmeza.basecore.util.CacheCleaner
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.UriPathResolver
import com.pelmeza.basecore.util.system.SdkVersionUtils
import com.pelmeza.basecore.widget.ImageEngineFactory
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.DoubleUtils
import com.umeng.analytics.MobclickAgent
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ProfileSettingsBinding
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.extension.loadAvatarByType
import com.belmemex.wnyg.extension.loadImage
import com.belmemex.wnyg.extension.setDebouncedClickListener
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.extension.showMessage
import com.belmemex.wnyg.login.view.ForgetPasswordActivity
import com.belmemex.wnyg.login.view.LoginActivity
import com.belmemex.wnyg.main.me.about.AboutUsActivity
import com.belmemex.wnyg.widget.dialog.UpdateDialog
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置界面
 */
class SettingActivity : BindingActivity<ProfileSettingsBinding>(), View.OnClickListener {
    /**
     * Koin provides this view model, and the viewModel override returns it, so calls through
     * viewModel and through settingViewModel reach the same instance.
     */
    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Used only to fetch the help document address for the help row.
     */
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Kept in a field so the confirm listener can dismiss the dialog it belongs to; a new dialog
     * replaces it each time the notification row is tapped while notifications are on.
     */
    private var dialog: ConfirmDialog? = null

    /**
     * Clears the cache directories through CacheCleaner, then the image cache, database data and
     * home cache through the view model, and shows the toast right after these calls.
     */
    private fun clearCache() {
        CacheCleaner.clearAll(this, null)
        settingViewModel.clearImageCache(this)
        settingViewModel.clearDbData()
        settingViewModel.clearHomeCache()
        showMessage("已清除")
    }

    /**
     * 去设置界面打开消息通知权限
     */
    @SuppressLint("InlinedApi")
    private fun openNotificationSettings() {
        // The fallback reuses this one Intent, so the extras set in the try block are still on it
        // when the catch branch sends it.
        val intent = Intent()
        try {
            // The intent carries both the provider-style extra keys and the plain app_package and
            // app_uid keys.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            // startActivity throws when no activity handles the action, which sends control to the
            // catch branch.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 出现异常则跳转到应用设置界面
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", packageName)
            // The package URI chooses which app's details page opens.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Each view gets this activity as its listener through the debounced wrapper, so every tap
     * ends in onClick.
     */
    private fun setClickListeners(vararg views: View) {
        // 批量设置点击监听器
        views.forEach { it.setDebouncedClickListener(this) }
    }

    override fun getLayoutId(): Int = R.layout.act_setting

    /**
     * Gives the base class the same instance as settingViewModel.
     */
    override val viewModel: SettingViewModel get() = settingViewModel

    override fun initData() {
        // Shows the version name taken from AppInfoUtils.
        findViewById<TextView>(R.id.versionNo).text = AppInfoUtils.getVersionName(this)
        loadAvatarByType(mDataBind.avatarImage, Settings.Account.avatar, "")

        // A null or empty company name leaves the layout's default text in place.
        if(!TextUtils.isEmpty(Settings.Account.companyName)){
            findViewById<AppCompatTextView>(R.id.currentCompany).text =  Settings.Account.companyName
        }
        // The observers use this activity as lifecycle owner, so they get updates only while it is
        // active and are removed when it is destroyed.
        settingViewModel.avatarUploaded.observe (this) { showAvatarUpdateSuccess(it) }
        // 观察版本信息
        settingViewModel.versionLiveData.observe(this) { showVersionDialog(it) }
        // 观察缓存大小
        settingViewModel.cacheSize.observe(this) { updateCacheSize(it) }
        // 获取缓存大小
        settingViewModel.getAppImageCacheSize(this)
    }

        /**
         * Shows the toast on each emission of avatarUploaded; the value is not read.
         */
        private fun showAvatarUpdateSuccess(it: Boolean?) {
            showMessage("头像修改成功")
        }

    /**
     * Opens a new UpdateDialog on every versionLiveData emission and passes the bean on even when
     * it is null.
     */
    private fun showVersionDialog(it: VersionBean?) {
        UpdateDialog(it).show(supportFragmentManager)
    }

    /**
     * Formats the value from cacheSize with CacheDirUtils.formatSize and sets it as the
     * clear-cache row's right text.
     */
    private fun updateCacheSize(it: Long) {
        findViewById<SettingRelativeLayout>(R.id.itemClearPicCache).setRightText(CacheDirUtils.formatSize(it))
    }

    /**
     * Looks up every tappable row and sends them all through setClickListeners; the clear-cache
     * row is looked up inline.
     */
    override fun initView() {
        val avatar = findViewById<CircleImageView>(R.id.avatar)
        val password = findViewById<RelativeLayout>(R.id.password)
        val notification = findViewById<RelativeLayout>(R.id.notification)
        val version = findViewById<RelativeLayout>(R.id.version)
        val guide = findViewById<RelativeLayout>(R.id.guide)
        val feedback = findViewById<RelativeLayout>(R.id.feedback)
        val loginOut = findViewById<TextView>(R.id.loginOut)
        val company = findViewById<RelativeLayout>(R.id.company)
        val protocol = findViewById<RelativeLayout>(R.id.protocol)
        val rightsAbout = findViewById<RelativeLayout>(R.id.mRlAboutUs)
        val mRlUseHelp = findViewById<RelativeLayout>(R.id.mRlUseHelp)

        setClickListeners(
            avatar, password, notification, version,
            guide, feedback, loginOut, company, protocol, rightsAbout,mRlUseHelp, findViewById(R.id.itemClearPicCache)
        )

        // 打点设置界面的访问事件
        reportEvent("me_setting_visit")
    }

    /**
     * One handler for all the rows registered in initView, chosen by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.avatar -> {//头像
                // The picker opens only from the permission callback.
                requestChooseLocalPicAndCameraPermission(this) {
                    // An empty pre-selection, so the picker starts with nothing checked.
                    val list = arrayListOf<LocalMedia>()
                    // Limits the picker to images and one item, shows the camera tile, and sends
                    // chosen pictures through PictureCompressEngine.
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngineFactory.create())
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(0)
                        .setRecordVideoMaxSecond(15)
                        .setFilterVideoMaxSecond(15)
                        .isDisplayCamera(true)
                        .setVideoThumbnailListener(VideoThumbnailEngine(CacheDirUtils.getThumbnailDir(this)))
                        .setCameraInterceptListener(CameraInterceptor(false))
                        .setCompressEngine(PictureCompressEngine())
                        .isWithSelectVideoImage(false)//图片和视频是否可以同选
                        .setPermissionDeniedListener(PermissionDeniedHandler())
                        .setSelectMaxFileSize(52428800L)
                        .setSelectorUIStyle(PictureSelectorStyle())
                        .setImageEngine(ImageEngineFactory.create())
                        .setSelectedData(list)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {

                                // A null or empty result changes nothing.
                                if (!result.isNullOrEmpty()) {
                                    val localPicList = ArrayList<KQLocalPicBean>()
                                    for (media in result) {
                                        val bean =
                                            KQLocalPicBean.transLocalMediaToKQLocalPic(
                                                media
                                            )
                                        // A content URI is turned into a file path only when
                                        // SdkVersionUtils reports exactly "10"; in every other
                                        // case localPicPath keeps the value set by
                                        // transLocalMediaToKQLocalPic.
                                        if (media.availablePath.startsWith("content://") && TextUtils.equals(
                                                SdkVersionUtils.sdkVersion(),
                                                "10"
                                            )
                                        ) {
                                            val path = UriPathResolver().resolve(
                                                this@SettingActivity,
                                                Uri.parse(media.availablePath)
                                            )
                                            // If the path cannot be resolved, the bean keeps its
                                            // original path.
                                            if (path != null) {
                                                bean.localPicPath = path
                                            }
                                        }
                                        localPicList.add(bean)
                                    }
                                    // Only the first bean is used: its path previews the avatar at
                                    // once, and the same path is wrapped in a File and uploaded.
                                    if (localPicList.isNotEmpty()) {
                                        loadImage(
                                            this@SettingActivity,
                                            localPicList[0].localPicPath,
                                            findViewById<CircleImageView>(R.id.avatar)
                                        )
                                        viewModel.uploadAvatar(File(localPicList[0].localPicPath))
                                    }
                                }
                            }

                            // Cancelling leaves the avatar unchanged.
                            override fun onCancel() {
                            }
                        })
                }
            }

            // Opens the forgot-password screen with KEY set to "reset".
            R.id.password -> {//密码
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                intent.putExtra("KEY", "reset")
                startActivity(intent)
            }
            R.id.notification -> {//消息通知
                // Both branches end in system settings: when notifications are on, a confirm
                // dialog asks first, and when they are off, the settings open directly.
                if (NotificationUtils.areNotificationsEnabled()) {
                    dialog = ConfirmDialog.ConfirmDialogBuilder(this)
                        .setCancelText(getString(R.string.general_no_cancel))
                        .setContent("当前已开启推送,是否关闭?")
                        .setConfirmListener {
                            // The dialog is dismissed before leaving, so it is not still on screen
                            // on return.
                            dialog?.dismiss()
                            openNotificationSettings()
                        }.build().apply { show() }
                } else {
                    openNotificationSettings()
                }
            }
            R.id.version -> {//版本更新
                // The result comes back through versionLiveData, whose observer in initData opens
                // the update dialog.
                settingViewModel.getVersion()
            }
            R.id.guide -> {//操作指南--打开延伸的webView
                // Fast double taps are dropped here, on top of the debounce in the listener.
                if(!DoubleUtils.isFastDoubleClick()){

                    AgentWebActivity.goAgentWebActivity(this, "https://support.company.example/guide/index.html")
                }
            }
            R.id.feedback -> {//意见反馈
                goActivity(FeedBackActivity::class.java, false)
            }
            R.id.itemClearPicCache -> {//清除缓存
                clearCache()
            }
            R.id.company -> {//所属公司
                ChooseCompanyActivity.Launcher.launch(this, true)
            }
            R.id.protocol -> {//隐私政策和安全
                if(!DoubleUtils.isFastDoubleClick()) {
                    val privateProtocol = KQConfigs.PRIVATE_PROTOCOL
                    AgentWebActivity.goAgentWebActivity(
                            this,
                            privateProtocol,
                            "隐私政策"
                    )
                }
            }
            R.id.loginOut -> {//退出登录
                // Logout order: after the user confirms, the analytics profile is signed off and
                // the device is unbound, and only in the unbind callback is local state cleared
                // and the login screen opened.
                showConfirmDialog(this, "退出登录？") {
                    MobclickAgent.onProfileSignOff()
                    viewModel.unBindUserDevice {
                        reportEvent("user_logout")
                        // Account settings and the event bus are cleared before navigating, so
                        // nothing from the old session carries over to the next login.
                        Settings.Account.clear()
                        EventBus.clear()
                        val intent = Intent(this, LoginActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of
                        // its task, leaving login as the only screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            }

            R.id.mRlAboutUs -> {  //关于我们
                startActivity(Intent(this@SettingActivity, AboutUsActivity::class.java))
            }
            R.id.mRlUseHelp -> {//使用帮助( H5 )

                if (!DoubleUtils.isFastDoubleClick()) {

                    // Fetches the help page address for the "login" key asynchronously; a null or
                    // empty reply opens nothing.
                    commonViewModel.getHelpDocumentList("login"){
                        if (!TextUtils.isEmpty(it)) {
                            AgentWebActivity.goAgentWebActivity(
                                    this,
                                    it ?: "",
                                    getString(R.string.mSetting41)
                            )

                        }
                    }


                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // LiveData keeps its last value, so when needUpdate() and froceUpgrade are both true, the
        // dialog opens again on every resume, for example after returning from system settings.
        settingViewModel.versionLiveData.value?.let {
            if (it.needUpdate() && it.froceUpgrade == true) {
                UpdateDialog(it).show(supportFragmentManager,"")
            }
        }
    }
}
