/*
 * Turns a captured photo into a stamped and optionally hand-edited image, then returns its saved
 * path to the caller. A marker view with the current time, an address and the staff name with a
 * masked phone is kept up to date by a location client and a location view model.
 * composeMarkerBitmap draws that marker onto the photo's top-left corner. When editing is allowed,
 * the stamped bitmap goes into an IMGView for doodle, mosaic, clip or text stickers. Both the
 * direct result path and the edit path end in saveEditedPhoto, which saves the bitmap, puts the
 * path in the result intent and finishes.
 */
package com.taltatix.quality.feature.detail.pic

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.quality.QualityIds
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.ImageSaver
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.pelmeza.im_uikit.util.ImageUtils
import com.pelmeza.im_uikit.ui.CameraViewActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.helper.maskPhone
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import me.kareluo.imaging.IMGTextEditDialog
import me.kareluo.imaging.R
import me.kareluo.imaging.core.IMGMode
import me.kareluo.imaging.core.IMGText
import me.kareluo.imaging.view.IMGColorGroup
import me.kareluo.imaging.view.IMGView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

@RouterAnno(path = "QualityTakePicActivity")
class QualityTakePicActivity: CameraViewActivity(),
    View.OnClickListener,
    IMGTextEditDialog.Callback,
    RadioGroup.OnCheckedChangeListener,
    DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener {

    /**
     * Read once from the launching intent; a missing intent or extra means false. This gates
     * whether a finished capture offers the edit entry.
     */
    private val canEditPic : Boolean by lazy { intent?.getBooleanExtra("canEditPic", false) ?: false }

    /**
     * Assigned only inside the callback given to requestLocationInActivity, so reading it
     * elsewhere before that callback runs would throw.
     */
    private lateinit var locationClient: KQLocationClient

    /**
     * Set only by onPhotoCaptured when editing is allowed, and cleared at every capture start, so
     * enterEditMode needs a fresh photo to do anything.
     */
    private var imageFile: File? = null
    private val previewLayout: View by lazy { findViewById(QualityIds.mClPreLayout) }
    private val markerLayout: View by lazy { findViewById(QualityIds.mLLMarkerView) }
    private val markerText: TextView by lazy { findViewById(QualityIds.mTvMarkerView) }
    private val showEditLayout: View by lazy { findViewById(QualityIds.mLLShowEditLayout) }
    private val editLayout: View by lazy { findViewById(QualityIds.mFlEditLayout) }
    private val editImageView: IMGView by lazy { findViewById(QualityIds.image_canvas) }
    private val modeGroup: RadioGroup by lazy { findViewById(QualityIds.rg_modes) }
    private val colorGroup: IMGColorGroup by lazy { findViewById(QualityIds.cg_colors) }
    private var editDialog: IMGTextEditDialog? = null

    private val subOpLayout: View by lazy { findViewById(QualityIds.layout_op_sub) }
    private val opSwitcher: ViewSwitcher by lazy { findViewById(QualityIds.vs_op) }
    private val opSubSwitcher: ViewSwitcher by lazy { findViewById(QualityIds.vs_op_sub) }

    /**
     * noneOp is a sentinel that setSubOpPage turns into hiding the sub bar; doodleOp and mosaicOp
     * index opSubSwitcher children, and clipOp indexes an opSwitcher child.
     */
    val noneOp: Int = -1
    private val clipOp: Int = 1

    val doodleOp: Int = 0
    val mosaicOp: Int = 1

    private val locationViewModel: LocationViewModel by viewModel()

    override fun initView() {
        super.initView()
        markerLayout.visibility = View.GONE
        val drawView: View = findViewById(QualityIds.mIvDraw)
        val addTextView: View = findViewById(QualityIds.mIvAddText)
        colorGroup.setOnCheckedChangeListener(this)
        // Type 1 opens the editor in doodle mode and type 2 opens the text dialog; see
        // enterEditMode.
        drawView.setSafeClickListener {
            enterEditMode(1)
        }
        addTextView.setSafeClickListener {
            enterEditMode(2)
        }
        initData()
    }

    /**
     * A new capture hides the marker and the edit entry and drops the previous photo.
     */
    override fun onCaptureStart() {
        super.onCaptureStart()
        markerLayout.visibility = View.GONE
        imageFile = null
        showEditLayout.visibility = View.GONE
    }

    override fun onCaptureStop() {
        super.onCaptureStop()
        // Shows the marker again once capture ends, so it is on screen when a photo is stamped.
        markerLayout.visibility = View.VISIBLE
    }

    override fun onPhotoCaptured(originalImageFile: File) {
        if (canEditPic) {
            imageFile = originalImageFile
            showEditLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when no photo is held or decoding fails; otherwise it swaps the preview for the
     * editor, showing the stamped bitmap.
     */
    private fun enterEditMode(enterType: Int) {
        val file = imageFile ?: return
        val bitmap = composeMarkerBitmap(file) ?: return
        editImageView.setImageBitmap(bitmap)
        previewLayout.visibility = View.INVISIBLE
        editLayout.visibility = View.VISIBLE

        // The mode or dialog is applied 500 ms after the editor is shown, not at once; any other
        // enterType only shows the editor.
        editImageView.postDelayed({
            when (enterType) {
                1 -> setEditMode(IMGMode.DOODLE)
                2 -> showColorDialog()
            }
        }, 500)
    }


    /**
     * Captures the marker view as a bitmap, decodes the photo and makes a mutable ARGB_8888 copy,
     * since Canvas needs a mutable bitmap. It applies the EXIF rotation and draws the marker at
     * (0, 0). A failed decode shows a toast and returns null.
     */
    private fun composeMarkerBitmap(originalImageFile: File): Bitmap? {
        var markerBitmap = ImageUtils.captureViewFully(markerLayout)
        val sourceBitmap =
            BitmapFactory.decodeFile(originalImageFile.absolutePath) ?: run {
                showToastMessage("拍照失败，请重试")
                return null
            }

        val bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Rotating before drawing puts the marker at the top-left of the upright image, not of the
        // raw sensor frame.
        val rotation = ImageUtils.readExifRotation(originalImageFile.absolutePath)
        val bitmap2 = if (rotation != 0) {
            ImageUtils.rotateAndScale(bitmap, rotation)
        } else {
            bitmap
        }
        val canvas = Canvas(bitmap2)
        val w = bitmap2.width
        val ww = markerBitmap.width
        val hh = markerBitmap.height
        // The marker is shrunk only when it is wider than the photo, keeping its aspect ratio. For
        // example, a 1200×300 marker on a 1080-wide photo gives rate 0.9 and a 1080×270 marker.
        if (ww > w) {
            val rate = (w.toFloat() / ww.toFloat())
            val newWidth = w
            val newHeight = (hh.times(rate)).toInt()
            try {
                markerBitmap =
                    Bitmap.createScaledBitmap(markerBitmap, newWidth, newHeight, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        canvas.drawBitmap(markerBitmap, 0.toFloat(), 0.toFloat(), null)
        return bitmap2
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The text starts as time plus staff info; a location result then inserts the address line
        // between them.
        val account = Settings.Account
        val staffInfo = "${account.staffName} ${maskPhone(account.phoneValue())}"
        markerText.text = "${DateFormatUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")}\n$staffInfo"
        requestLocationInActivity(this, "为了确定当前巡检位置，需要定位权限，是否允许？") {
            locationClient = KQLocationClient(this, object : KQLocationClient.LocationCallback {
                override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                    markerText.text =
                        "${DateFormatUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")}\n${resultBean.address}\n$staffInfo"
                    // The client's address is shown at once, and its coordinates go to the view
                    // model, whose result is observed below.
                    locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)
                }
            })
            // Registering the client as a lifecycle observer ties it to this activity's lifecycle
            // before restart() begins locating.
            lifecycle.addObserver(locationClient)
            locationClient.restart()
        }
        locationViewModel.locationDetailBean.observe(this) {
            // A null or empty address from the view model is ignored, so the last shown text
            // stays.
            if (!TextUtils.isEmpty(it?.address)) {
                markerText.text =
                    "${DateFormatUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")}\n${it?.address}\n$staffInfo"
            }
        }

    }

    override fun onBackPressed() {
        // While editing, Back returns to the camera preview instead of leaving the screen.
        if (editLayout.visibility == View.VISIBLE) {
            resetEditView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Ignores checkedId and re-reads the checked colour from colorGroup, so any selection
        // change sets the pen colour.
        applyPenColor(colorGroup.checkColor)
    }

    override fun onClick(v: View) {
        when (v.id) {
            QualityIds.doodleButton -> setEditMode(IMGMode.DOODLE)
            QualityIds.textButton -> showColorDialog()
            QualityIds.mosaicButton -> setEditMode(IMGMode.MOSAIC)
            QualityIds.clipButton -> setEditMode(IMGMode.CLIP)
            QualityIds.undoButton -> undoEdit()
            QualityIds.doneButton -> saveEditedImage()
            QualityIds.cancelButton -> cancelEdit()
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        // Hides the top operation bar while the text dialog is up; onDismiss brings it back.
        opSwitcher.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface?) {
        opSwitcher.visibility = View.VISIBLE
    }

    override fun onText(item: IMGText?) {
        editImageView.addStickerText(item)
    }

    /**
     * The non-edit path stamps the marker onto the compressed photo and saves it; a failed decode
     * gives a null bitmap and a toast.
     */
    override fun returnPhotoResult(compressed: File) {
        saveEditedPhoto(composeMarkerBitmap(compressed), compressed)
    }

    /**
     * Only CLIP also switches the top bar, to page clipOp; other modes only update the mode radio
     * group and sub bar.
     */
    private fun setEditMode(mode: IMGMode) {
        editImageView.mode = mode
        updateModeUi()
        if (mode == IMGMode.CLIP) {
            setTopOpPage(clipOp)
        }
    }

    fun updateModeUi() {
        val mode = editImageView.mode
        // CLIP leaves the radio group and sub bar unchanged. NONE clears the check and hides the
        // sub bar through the noneOp sentinel.
        when (mode) {
            IMGMode.DOODLE -> {
                modeGroup.check(R.id.rb_doodle)
                setSubOpPage(doodleOp)
            }
            IMGMode.MOSAIC -> {
                modeGroup.check(R.id.rb_mosaic)
                setSubOpPage(mosaicOp)
            }
            IMGMode.CLIP -> {}
            IMGMode.NONE -> {
                modeGroup.clearCheck()
                setSubOpPage(noneOp)
            }
            else -> Unit
        }
    }

    fun showColorDialog() {
        // The dialog is built once with this activity as text callback and show/dismiss listener,
        // then reused.
        if (editDialog == null) {
            editDialog = IMGTextEditDialog(this, this).apply {
                setOnShowListener(this@QualityTakePicActivity)
                setOnDismissListener(this@QualityTakePicActivity)
            }
        }

        editDialog?.show()
    }

    private fun applyPenColor(color: Int) {
        editImageView.setPenColor(color)
    }

    fun undoEdit() {
        // Undo only applies in doodle or mosaic mode; in any other mode it does nothing.
        val mode = editImageView.mode
        if (mode == IMGMode.DOODLE) {
            editImageView.undoDoodle()
        } else if (mode == IMGMode.MOSAIC) {
            editImageView.undoMosaic()
        }
    }

    private fun cancelEdit() {
        resetEditView()
    }

    private fun saveEditedImage() {
        // Saves the edited canvas, and on success the camera file held in imageFile is deleted.
        val bitmap = editImageView.saveBitmap()
        saveEditedPhoto(bitmap, imageFile)
    }

    private fun resetEditView() {
        // Resets the clip state and shows the camera preview again.
        editImageView.resetClip()
        previewLayout.visibility = View.VISIBLE
        editLayout.visibility = View.GONE
    }

    /**
     * A null bitmap shows a toast and keeps the screen open. On success the source photo is
     * deleted and the activity finishes with RESULT_OK. Error or cancel only shows a toast, so the
     * user can retry.
     */
    private fun saveEditedPhoto(bitmap: Bitmap?, cameraPhotoFile: File?) {
        if (bitmap == null) {
            showToastMessage("拍照失败，请重试")
            return
        }
        ImageSaver.save(this, bitmap, object : ImageSaver.SaveCallback {
            override fun onSuccess(finalImageFile: File?) {
                try {
                    // Deletion is attempted after a successful save, and any exception is only
                    // printed, so it never blocks returning the result.
                    cameraPhotoFile?.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent()
                intent.putExtra("isVideo", false)
                // The path is an empty string when the saver reports no file, and the result is
                // still OK.
                intent.putExtra("camera_photo", finalImageFile?.absolutePath ?: "")
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onError(exception: IOException) {
                showToastMessage("拍照失败，请重试")
            }

            override fun onCancel() {
                showToastMessage("拍照失败，请重试")
            }

        })
    }

    fun setTopOpPage(position: Int) {
        // Negative positions are ignored, leaving the current page showing.
        if (position >= 0) {
            opSwitcher.displayedChild = position
        }
    }

    fun setSubOpPage(position: Int) {
        // A negative position hides the whole sub bar; any other value picks that switcher child
        // and shows the bar.
        if (position < 0) {
            subOpLayout.visibility = View.GONE
        } else {
            opSubSwitcher.displayedChild = position
            subOpLayout.visibility = View.VISIBLE
        }
    }

}
