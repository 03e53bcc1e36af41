/*
 * Robolectric tests that fetch the remote config through a new repository and compare it with the
 * expected defaults. They run once as installed and once with the HMS Core package installed, and
 * expect the same values both times.
 */
package dev.renlalin.boxremote.config

import android.content.pm.PackageInfo
import android.os.Looper
import dev.renlalin.boxremote.ads2.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    // ads on (ad mode 0), channels version 1, native ads at 3 then every 10 (favorites 2, every 5)
    private val defaults = RemoteConfig(true, false, 0, 5000L, 1, false, 3, 10, 2, 5, true)

    /**
     * The main looper is run after the fetch so that the posted config lands. The value is null if
     * nothing was posted.
     */
    private fun fetchedConfig(): RemoteConfig? {
        val repository = RemoteConfigRepository()
        repository.fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
        return repository.config.value
    }

    @Test
    fun configGivesTheDefaultsOfTheXmlResource() {
        assertEquals(defaults, fetchedConfig())
    }

    @Test
    fun huaweiDevicesGetTheSameDefaultsFromTheHuaweiConfig() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installs the package that IapAvailability looks for as HMS Core.
        packageManager.installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        assertEquals(defaults, fetchedConfig())
    }
}
