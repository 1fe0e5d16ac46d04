/*
 * Signs in through the login view model, then uses the company chooser's view model against a
 * backend shared by the class. It fetches the account's companies, checks their ids in order,
 * switches to the second one and checks the now-current organization's name.
 */
package com.belmemex.wnyg.main.me.setting

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.pelmeza.basecore.BaseApplication
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a company: the signed-in account's companies are listed, and switching makes the chosen one current. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseListViewModelTest {
    /**
     * One backend serves every test in the class: it is started and handed to the app before the
     * first test and stopped after the last.
     */
    companion object {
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
     * Blocks until the LiveData holds a value. An empty forever-observer keeps it active, and each
     * of up to 100 rounds idles the main looper and sleeps 50 ms, so it waits about five seconds
     * at most. If the value is still null after that, the !! throws.
     */
    private fun <T> await(data: LiveData<T>): T {
        data.observeForever { }
        for (i in 0 until 100) {
            if (data.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return data.value!!
    }

    @Test
    fun theChosenCompanyBecomesCurrent() {
        val login = LoginByPasswordViewModel()
        login.loginByPwd("13800000001", "Passw0rd1")
        await(login.loginSuccess)
        val viewModel = ChooseListViewModel()
        val companies = await(viewModel.fetchCompanies()).data!!
        assertEquals(listOf("org-1", "org-2"), companies.map { it.organizationId })

        // The switch's result carries the organization that is now current, and the test reads its
        // name from there.
        val switched = await(viewModel.switchCompany("org-2")).data!!
        assertEquals("Riverside Estates", switched.currentOrganizationVo?.organizationName)
    }
}
