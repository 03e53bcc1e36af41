/*
 * Robolectric tests check which platform SDK the org.norvevik ad and messaging wrappers use, based
 * on the packages installed on the simulated device. Each test installs packages through the
 * shadow package manager, then builds a wrapper. It idles the main looper so that callbacks posted
 * there run before the asserts. Installed packages stay installed within a test, so the order of
 * installs decides each case.
 */
package org.norvevik

import android.content.pm.PackageInfo
import android.os.Looper
import com.huawei.hms.ads.banner.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.ads.AdListenerBridge
import org.norvevik.ads.AdRequest
import org.norvevik.ads.AdView
import org.norvevik.f.messaging.ExtensionMessaging
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun install(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    /**
     * Returns the error codes the bridge listener received from one banner load. The Google stub
     * posts its failure to the main looper, so without idle() the list would still be empty.
     */
    private fun failedBannerLoad(): List<Int> {
        val errors = ArrayList<Int>()
        val banner = AdView(app)
        banner.setAdListener(object : AdListenerBridge() {
            override fun onAdFailed2(errorCode: Int) {
                errors.add(errorCode)
            }
        })
        banner.loadAd2(AdRequest.AdRequestBuilder().build3())
        shadowOf(Looper.getMainLooper()).idle()
        return errors
    }

    @Test
    fun googleIsUsedUnlessHmsCoreIsTheOnlyServicesInstalled() {
        assertTrue(AdView(app).getChildAt(0) is com.google.android.gms.ads.AdView)
        install("com.huawei.hwid")
        assertTrue(AdView(app).getChildAt(0) is BannerView)
        // Once both packages are installed, Google is chosen again, so Huawei's banner is used
        // only when HMS Core is installed alone.
        install("com.google.android.gms")
        assertTrue(AdView(app).getChildAt(0) is com.google.android.gms.ads.AdView)
    }

    @Test
    fun aFailedLoadReachesTheBridgeListenerOnBothPlatforms() {
        // 3 is the Google stub's no-fill code, and the Huawei path must report that same number
        // through the bridge.
        assertEquals(listOf(3), failedBannerLoad())
        install("com.huawei.hwid")
        assertEquals(listOf(3), failedBannerLoad())
    }

    @Test
    fun huaweiTopicSubscriptionCompletesAsATask() {
        install("com.huawei.hwid")
        var successful = false
        ExtensionMessaging.getInstance(app).subscribeToTopic("subscribers")
            .addOnCompleteListener { successful = it.isSuccessful }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(successful)
    }
}
