/*
 * Tests StaffInfoActivity under the app's own MyApplication, against one backend that the whole
 * class shares: it is started in BeforeClass and stopped in AfterClass. Each test signs in with a
 * password first, then builds the screen. One test checks the name and phone rows. The other
 * grants the permissions, gives the picker a generated JPEG as gallery media and taps the
 * portrait, then waits for the success toast and checks the avatar request.
 */
package com.belmemex.wnyg.main.me.info

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import backend.Backend
import backend.signInWithPassword
import backend.waitUntil
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Me tab, staff info: after a login the screen shows the signed-in account's profile from the backend; a portrait tap uploads an avatar chosen from the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StaffInfoActivityTest {
    companion object {
        /**
         * Kept in the companion because JUnit's class-level hooks must be static, which JvmStatic
         * provides.
         */
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A fixed wait of 30 rounds, each draining the main looper and then sleeping 50 ms, about 1.5
     * seconds in all with no condition checked; the assertions after it rely on the profile having
     * loaded within that time.
     */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun showsTheProfileOfTheSignedInAccount() {
        // Each test signs in itself, because the backend lives across tests and setUp does no
        // sign-in here.
        signInWithPassword()
        val activity = Robolectric.buildActivity(StaffInfoActivity::class.java).setup().get()
        settle()
        assertEquals("Li Ming", activity.mDataBind.secondSetting.getSecondText())
        assertEquals("13800000001", activity.mDataBind.thirdSetting.getSecondText())
    }

    @Test
    fun anAvatarChosenFromTheGalleryIsUploaded() {
        signInWithPassword()
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted on the application shadow before the tap, so permission
        // checks the screen makes succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Writes a 40x30 bitmap as a JPEG at quality 90 into the cache directory; use closes the
        // stream once it is written.
        val pic = File(app.cacheDir, "face.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Hands the picker this one file as its gallery content, so the tap below has an image to
        // return.
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))
        val activity = Robolectric.buildActivity(StaffInfoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mKQPortrait).performClick()
        // Reads the message text from the latest toast's view; it is null when no toast has been
        // shown or the toast has no view.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        waitUntil { toast() == "头像修改成功" }
        assertEquals("头像修改成功", toast())
        // The avatar request must carry a URL under the backend's files/ path, so the image is
        // expected to have been uploaded before this request.
        assertTrue(backend.received().any { it.path == "v2/avatar" && it.body.contains(backend.url() + "files/") })
    }
}
