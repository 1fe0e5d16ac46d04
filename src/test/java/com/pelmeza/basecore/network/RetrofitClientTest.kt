/*
 * Points RetrofitClient at a MockWebServer through the system property named by
 * Configs.BASE_URL_KEY, which setUp sets and tearDown clears, and calls the one-method Api
 * declared here. The tests cover three cases. First, the envelope's data reaches the caller, and
 * the stored token goes out as kcloud-token. Second, a 500 surfaces as ErrorState through
 * BaseViewModel.launch. Third, a code 1401 answer clears the account token and starts whatever is
 * registered for main/login.
 */
package com.pelmeza.basecore.network

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.response.BaseResponse
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.impl.RouterCenter
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RetrofitClientTest {

    interface Api {
        @GET("user/info")
        suspend fun info(): BaseResponse<String>
    }

    /**
     * An empty activity that is registered as the login route, so the started intent can be
     * matched by class name.
     */
    class LoginScreen : Activity()

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        /**
         * Set before any service is created, so requests go to this server.
         */
        System.setProperty(Configs.BASE_URL_KEY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(Configs.BASE_URL_KEY)
    }

    @Test
    fun envelopeBecomesDataWithTheTokenSent() {
        Settings.Account.token = "t-1"
        server.enqueue(MockResponse().setBody("""{"result":true,"code":200,"message":"ok","data":"Li Lei"}"""))

        val response = runBlocking { RetrofitClient.createService(Api::class.java).info() }

        assertEquals("Li Lei", response.data)
        // The single recorded request must carry the token set above.
        assertEquals("t-1", server.takeRequest().getHeader("kcloud-token"))
    }

    @Test
    fun failedRequestGivesTheErrorState() {
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = BaseViewModel()

        // launch reports failure through mStateLiveData, so the main looper is polled for up to
        // five seconds until it holds an ErrorState.
        viewModel.launch { RetrofitClient.createService(Api::class.java).info() }
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.mStateLiveData.value !is ErrorState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(viewModel.mStateLiveData.value is ErrorState)
    }

    @Test
    fun expiredLoginClearsTheAccountAndOpensLogin() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        Component.init(app)
        @Suppress("UNCHECKED_CAST")
        val routes = RouterCenter::class.java.getDeclaredField("routes").apply { isAccessible = true }
            .get(RouterCenter.getInstance()) as MutableMap<String, RouterBean>
        routes["main/login"] = RouterBean().apply { targetClass = LoginScreen::class.java }
        Settings.Account.token = "old"
        // result false with code 1401 is the expired-session answer.
        server.enqueue(MockResponse().setBody("""{"result":false,"code":1401,"message":"expired","data":null}"""))

        runBlocking { RetrofitClient.createService(Api::class.java).info() }
        // Idling lets the sign-out's navigation run before the route is removed.
        shadowOf(Looper.getMainLooper()).idle()
        routes.remove("main/login") // this test's own route: a later test's stray sign-out must open nothing

        assertEquals("", Settings.Account.token)
        assertEquals(LoginScreen::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
