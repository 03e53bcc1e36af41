package dev.renlalin.wearliveboxremote

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.renlalin.stubs.BoxServer
import dev.renlalin.stubs.GuideServer
import dev.renlalin.stubs.PlayStoreDouble
import dev.renlalin.wearliveboxremote.api.EpgApi
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.http.GET
import java.io.File
import java.time.Duration

/**
 * The start command (mvn -q test -Dtest=Launch): starts the stand-in box, guide server and Play Store,
 * points the app's settings at them, puts the phone on Wi-Fi, launches the app from its launcher intent
 * as Android would, and writes what the first screen shows to target/start-screen.png and target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayStoreDouble.Installer::class])
class Launch {

    @Test
    fun start() {
        val data = File("src/test/resources/guide")
        PlayStoreDouble.open()
        BoxServer().use { box ->
            GuideServer(mapOf("epg.json" to File(data, "epg.json"), GUIDE_CHANNELS to File(data, "channels.json"))).use { guide ->
                startAppProcess()
                connectWifi()
                RemoteApplication.manager.ssdpAddress = box.ssdpAddress
                RemoteApplication.manager.epgServer = guide.url
                RemoteApplication.manager.tvDecoder = UPnPDevice("127.0.0.1", "TV Decoder")
                val activity = launchMainActivity().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target").mkdirs()
                File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                File("target/start-screen.txt").writeText(visibleTexts(root).joinToString("\n") + "\n")
            }
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The channel-list path, as the app's guide API names it. */
        val GUIDE_CHANNELS: String = EpgApi::class.java.getMethod("getChannels").getAnnotation(GET::class.java)!!.value
    }
}
