package dev.renlalin.wearliveboxremote

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import dev.renlalin.database_lib.epg.local.EpgDatabase
import dev.renlalin.wearliveboxremote.api.EpgRemoteDataSource
import dev.renlalin.wearliveboxremote.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * What a new process of the app has that Robolectric does not give each test: Robolectric 4.18.1
 * creates no content provider of the manifest, and it keeps the process-wide objects of one test's
 * app for the next. This drops the guide repository and database of earlier tests (EpgRepositoryHolder),
 * the guide download's pending post (EpgRemoteDataSource's LiveData: a post that an earlier test's looper
 * reset dropped stops every later one) and the startup state, then creates the manifest's androidx.startup provider as Android does at
 * start, so ProcessLifecycleOwner (which EpgRepository stores downloads with) follows this app.
 */
fun startAppProcess() {
    for (name in listOf("repository", "database")) {
        EpgRepositoryHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val owner = ProcessLifecycleOwner.get()
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    for (name in listOf("channelsData", "epgData")) {
        val data = EpgRemoteDataSource::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(data, notSet)
    }
    Robolectric.setupContentProvider(InitializationProvider::class.java)
}

/** Starts MainActivity from the launcher intent, as Android does. */
fun launchMainActivity(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
}

/** Puts the phone on a connected Wi-Fi network, as Robolectric's connectivity shadow allows. */
fun connectWifi() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
}

/** Runs the main looper (and lets the app's other threads work) until [done] holds. */
fun awaitMain(seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Runs the main looper (and lets the app's other threads work) for [millis]. */
fun quietFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The database the app's guide repository uses. */
fun guideDatabase(): EpgDatabase {
    (RuntimeEnvironment.getApplication() as RemoteApplication).epgRepository
    return EpgRepositoryHolder::class.java.getDeclaredField("database").apply { isAccessible = true }.get(null) as EpgDatabase
}
