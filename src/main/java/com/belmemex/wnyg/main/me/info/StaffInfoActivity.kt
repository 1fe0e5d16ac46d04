/*
 * Shows the staff account's profile and lets the user replace their avatar. initData first draws
 * the portrait from the cached Settings account, then asks ProfileViewModel to load the profile.
 * When that profile arrives, subscribe binds it to the portrait, name, gender and phone rows.
 * Tapping the portrait, inside the permission request's callback, opens a single-image picker. The
 * chosen file is shown at once and passed to SettingViewModel for upload, and any upload result
 * then triggers a toast. The loading indicator is wired to SettingViewModel, while the base
 * viewModel property returns ProfileViewModel.
 */
package com.belmemex.wnyg.main.me.info

import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.taltatix.baseui.utils.requestChooseLocalPicAndCameraPermission
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.ContentUriResolver
import com.pelmeza.basecore.util.system.SdkVersionUtils
import com.pelmeza.basecore.widget.GlideEngine
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SettingsBinding
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.main.me.ProfileViewModel
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaffInfoActivity : BindingActivity<SettingsBinding>(), View.OnClickListener {
    /**
     * Both models come from Koin: settingViewModel handles avatar upload and its loading state,
     * and profileViewModel supplies the profile LiveData.
     */
    private val settingViewModel : SettingViewModel by viewModel()
    private val profileViewModel : ProfileViewModel by viewModel()


    override fun getLayoutId() = R.layout.activity_staff_info

    /**
     * The base activity receives profileViewModel here, and settingViewModel's loading state is
     * attached separately in initView.
     */
    override val viewModel get() = profileViewModel

    override fun initData() {
        super.initData()
        val account = Settings.Account
        // Draws the cached avatar and name with an empty third argument, so the header is filled
        // before loadProfile returns; bindStaffInfo later redraws it with the gender value.
        mDataBind.portraitWidget.bindUser(
            account.avatar,
            account.staffName,
            "")
        // The result arrives through the profile observer registered in subscribe, not as a return
        // value.
        profileViewModel.loadProfile()
    }

    override fun initView() {
        initViewModelLoading(settingViewModel)
    }


    override fun subscribe() {
        super.subscribe()
        settingViewModel.avatarUploaded.observe(this) {
            this.onAvatarUpdated(it)
        }
        profileViewModel.profile.observe(this) {
            bindStaffInfo(it)
        }
    }

    /**
     * ret is not read, so the toast appears for every emitted value, including false or null.
     */
    private fun onAvatarUpdated(ret: Boolean?) {
        showToastMessage("头像修改成功")
    }

    /**
     * A null bean leaves every view as it was.
     */
    private fun bindStaffInfo(bean: LoginBean?) {
        bean?.apply {
            mDataBind.setChecked(isWbStaff())
            mDataBind.portraitWidget.bindUser(
                avatar,
                getStaffName(),
                gender?.value
            )
            mDataBind.secondSetting.setSecondText(getStaffName())
            // firstSetting shows the gender name, secondSetting shows the staff name and
            // thirdSetting shows fullPhone.
            mDataBind.firstSetting.setSecondText(gender?.name)
            mDataBind.thirdSetting.setSecondText(fullPhone)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mKQPortrait -> {
                requestChooseLocalPicAndCameraPermission(this) {
                    // Passing this empty list as the selected data opens the picker with nothing
                    // preselected.
                    val localMedia = ArrayList<LocalMedia>()
                    // The picker opens images only, with at most one selection and a camera entry.
                    // Files are limited to 52428800 bytes, which is 50 × 1024 × 1024, and
                    // compression is applied; the video settings do not widen the image-only
                    // gallery.
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.create())
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(0)
                        .setRecordVideoMaxSecond(15)
                        .setFilterVideoMaxSecond(15)
                        .isDisplayCamera(true)
                        .setVideoThumbnailListener(
                            VideoThumbnailEngine(
                                CacheDirUtils.getVideoThumbnailDir(
                                    this
                                )
                            )
                        )
                        .setCameraInterceptListener(CameraInterceptor(false))
                        .setCompressEngine(PictureCompressEngine())
                        .isWithSelectVideoImage(false)
                        .setPermissionDeniedListener(PermissionDeniedHandler())
                        .setSelectMaxFileSize( 52428800 )
                        .setSelectorUIStyle( PictureSelectorStyle() )
                        .setImageEngine(GlideEngine.create())
                        .setSelectedData(localMedia)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A null or empty result, for example when nothing was picked,
                                // does nothing.
                                if (!result.isNullOrEmpty()) {
                                    val localPicList = ArrayList<KQLocalPicBean>()
                                    result.forEach { localMediaItem ->
                                        val localPic : KQLocalPicBean = KQLocalPicBean.transLocalMediaToKQLocalPic(localMediaItem)
                                        // content:// URIs are resolved to a file path on this ROM type
                                        if (localMediaItem.availablePath.contains("content://")
                                            && TextUtils.equals(SdkVersionUtils.sdkVersion(), "10")
                                        ) {
                                            // This runs only when the path holds a content URI and
                                            // the SDK version string equals "10". If resolve
                                            // returns null, the path from the conversion is kept.
                                            val outPath = ContentUriResolver().resolve(
                                                this@StaffInfoActivity,
                                                Uri.parse(localMediaItem.availablePath)
                                            )
                                            if (outPath != null) {
                                                localPic.localPicPath = outPath
                                            }
                                        }
                                        localPicList.add(localPic)
                                    }
                                    // Only the first picked image is used. Name and gender come
                                    // from the current profile value and are null if the profile
                                    // has not loaded yet.
                                    if (localPicList.isNotEmpty()) {
                                        mDataBind.portraitWidget.bindUser(
                                            localPicList[0].localPicPath,
                                            profileViewModel.profile.value?.getStaffName(),
                                            profileViewModel.profile.value?.gender?.value
                                        )
                                        // The upload reads the file at that path, and its outcome
                                        // comes back through avatarUploaded in subscribe.
                                        settingViewModel.uploadAvatar(
                                            File(
                                                localPicList[0].localPicPath
                                            )
                                        )
                                    }
                                }
                            }
                            // Cancelling leaves the portrait and the stored avatar unchanged.
                            override fun onCancel() {
                            }
                        })
                }
            }
        }
    }



}
