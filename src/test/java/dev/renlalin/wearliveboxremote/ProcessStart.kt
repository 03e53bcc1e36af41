package dev.renlalin.wearliveboxremote

import android.app.Application
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * What Android does when it starts the process: the manifest's InitializationProvider attaches
 * ProcessLifecycleOwner to the application. Robolectric creates no providers, and androidx.startup
 * runs an initializer once per JVM, so a later test's application is attached again directly.
 */
fun startProcessLifecycle(app: Application) {
    if (AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
        ProcessLifecycleInitializer().create(app)
    } else {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
}
