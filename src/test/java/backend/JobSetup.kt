package backend

import com.google.gson.JsonObject
import com.pelmeza.basecore.config.Settings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment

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
