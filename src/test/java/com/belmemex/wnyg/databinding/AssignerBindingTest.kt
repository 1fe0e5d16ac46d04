/*
 * Inflates the house manager row, wraps the root in an AssignerBinding built by hand, and sets one
 * Assigner on it. executePendingBindings applies the binding straight away, so the four text views
 * can be read on the next lines without running a looper.
 */
package com.belmemex.wnyg.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The house manager row of a rental house shows the assigner set on its binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssignerBindingTest {

    @Test
    fun rowShowsTheAssigner() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val root = LayoutInflater.from(app).inflate(R.layout.item_house_manager, null, false)
        val binding = AssignerBinding(null, root)

        binding.setAssigner(
            RentalHouseDetailResponse.Assigner(
                7, "", "Key holder", RentalHouseDetailResponse.Assigner.Date("2026-12-01 10:20:00", "Asia/Shanghai", 3),
                "Assigned", 1, "13800000000", "Wang Fang", "East Store"
            )
        )
        binding.executePendingBindings()

        assertEquals("Key holder", binding.firstTextView.text.toString())
        assertEquals("Wang Fang", binding.secondTextView.text.toString())
        // The third and fourth rows add fixed text around the values. The fourth joins the status,
        // a full-width colon and only the day part of the date string, dropping the clock time
        // after the space.
        assertEquals("所属门店：East Store", binding.thirdTextView.text.toString())
        assertEquals("Assigned：2026-12-01", binding.fourthTextView.text.toString())
    }
}
