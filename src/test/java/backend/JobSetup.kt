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
    Settings.Account.token = backend.signIn(staff)
    stopKoin()
    startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(*koinModules) }
    return backend
}
