package backend

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.config.Settings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screens opened while a test runs. [end] ends those still open as the system ends a finished screen (paused,
 * stopped, destroyed), so that none goes on hearing the app's events or loading into a later test.
 */
class Screens : Application.ActivityLifecycleCallbacks {
    private val open = mutableListOf<Activity>()

    init {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this)
    }

    fun end() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (screen in open.reversed()) {
            val state = (screen as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(screen)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(screen)
            instrumentation.callActivityOnDestroy(screen)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { open += activity }
    override fun onActivityDestroyed(activity: Activity) { open -= activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The job tests' start: the backend stand-in serving the app, signed in as [staff], and Koin holding [koinModules]. */
fun startSignedIn(staff: JsonObject, vararg koinModules: Module): Backend {
    val backend = Backend.start()
    Backend.useForApp(backend)
    // Calls that an earlier test left running reach this backend with no token yet; their 1401 signs the app out
    // (LoginInterceptor). Let them drain before signing in, so none lands after the token is set.
    var seen = -1
    val end = System.currentTimeMillis() + 3_000
    while (backend.received().size != seen && System.currentTimeMillis() < end) { seen = backend.received().size; Thread.sleep(300) }
    Settings.Account.token = backend.signIn(staff)
    stopKoin()
    startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(*koinModules) }
    return backend
}

/** The app's own start and password sign-in (the seed's staff), as its login screen does; returns once it succeeded. */
fun signInWithPassword() {
    AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
    val login = LoginByPasswordViewModel().apply { loginByPwd("13800000001", "Passw0rd1") }
    repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    waitUntil { login.loginSuccess.value == true }
}

/** The staff chooser (WorkOrderChooseUserActivity) that [from] started: its first staff member picked and confirmed, and the choice handed back to [from]. */
fun pickFirstStaff(from: android.app.Activity) {
    val pick = shadowOf(from).nextStartedActivity
    val users = Robolectric.buildActivity(com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity::class.java, pick).setup().get()
    val staff = users.findViewById<androidx.recyclerview.widget.RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerview)
    waitUntil { (staff.adapter?.itemCount ?: 0) > 0 }
    staff.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    users.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.tvConfirm).performClick()
    shadowOf(from).receiveResult(pick, shadowOf(users).resultCode, shadowOf(users).resultIntent)
}

/** Lays the activity's window out on the phone's screen, as a shown window is, so views below the bottom have no visible rect. */
fun android.app.Activity.layOutOnScreen() {
    val screen = resources.displayMetrics
    window.decorView.measure(android.view.View.MeasureSpec.makeMeasureSpec(screen.widthPixels, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(screen.heightPixels, android.view.View.MeasureSpec.EXACTLY))
    window.decorView.layout(0, 0, screen.widthPixels, screen.heightPixels)
}

/**
 * Gives the list's refresh layout a plain load-more footer (the app sets none, and without one the layout never leaves
 * Loading) and returns a finger's pull of the list up past its end: load more.
 */
fun com.scwang.smart.refresh.layout.SmartRefreshLayout.loadMoreByPulling(): () -> Unit {
    setRefreshFooter(com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper(android.view.View(context)))
    return {
        listOf(android.view.MotionEvent.ACTION_DOWN to 250f, android.view.MotionEvent.ACTION_MOVE to 200f, android.view.MotionEvent.ACTION_MOVE to 0f, android.view.MotionEvent.ACTION_UP to 0f)
            .forEach { (action, y) -> dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
    }
}
