/*
 * Robolectric tests of AdsManagerFactory. Each test builds a container in a fresh activity and a
 * recording view model, then creates managers by ad mode. The tests check which manager class each
 * mode gives, and which banner appears once the main looper has run the posted setup. They count
 * the Google banner loads when no ad is filled, using XMSRouter log lines. They also check that
 * only an earned reward reaches the view model.
 */
package dev.renlalin.boxremote.ads

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ogury.ed.OguryBannerAdView
import dev.renlalin.boxremote.ui.AbstractSharedViewModel
import dev.renlalin.boxremote.ui.AdRewardEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.ads.AdView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

    /**
     * Records every reward event and counts onRewardEarned calls; the speech callbacks do nothing
     * here.
     */
    private class ViewModel(application: Application) : AbstractSharedViewModel(application) {
        val rewards = ArrayList<AdRewardEvent>()
        var resets = 0
        override fun onUiEvent(event: AdRewardEvent) {
            rewards.add(event)
        }
        override fun onRewardEarned() {
            resets++
        }
        override fun handleSpeechCommands(commands: List<String>) = Unit
        override fun onSpeechResults(results: ArrayList<String>?) = Unit
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
    private val viewModel = ViewModel(activity.application)
    private val container = FrameLayout(activity).also { ConstraintLayout(activity).addView(it) }

    /**
     * Every call builds a new factory over the same container. The first test shows that after
     * idling, the newest manager's banner is at index 0.
     */
    private fun create(adMode: Int) = AdsManagerFactory(activity, container, viewModel).create(adMode, false, true)

    /**
     * The banner is set up in posted work, so assertions about the container come after this runs
     * the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAdModeChoosesTheManagerWhichSetsUpItsBannerEvenWithoutAConsentAnswer() {
        // Mode 3 gives the Ogury manager, mode 4 the mediation manager and mode 0 the AdMob
        // manager; the banner of mode 0 is not checked here.
        assertTrue(create(3) is OguryOedAdmobAdsManager)
        idle()
        assertTrue(container.getChildAt(0) is OguryBannerAdView)
        assertTrue(create(4) is AdMediationAdsManager)
        idle()
        assertTrue(container.getChildAt(0) is AdView)
        assertTrue(create(0) is AdmobAdsManager)
    }

    @Test
    fun aBannerWithoutFillIsAskedForSixTimesAndTheContainerKeepsNoAd() {
        create(0)
        idle()
        // Counts the logged calls to loadAd on the Google AdView instance; six such calls are
        // expected in total.
        val bannerLoads = ShadowLog.getLogsForTag("XMSRouter")
            .count { it.msg.contains("ads.AdView) this.getGInstance()).loadAd(") }
        assertEquals(6, bannerLoads)
        assertEquals(1, container.childCount)
        // The container holds a single AdView whose first child is an empty group, so no ad
        // content was placed.
        assertEquals(0, ((container.getChildAt(0) as AdView).getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun onlyAnEarnedRewardReachesTheViewModel() {
        val manager = create(0)
        idle()
        manager.loadAd()
        manager.showRewardedAd()
        // Ending the shown ad with null reports no reward, so neither the event list nor the
        // counter may change.
        RewardedAd.endShownAd(null)
        assertEquals(emptyList<AdRewardEvent>(), viewModel.rewards)
        assertEquals(0, viewModel.resets)

        manager.showRewardedAd()
        RewardedAd.endShownAd("widgets")
        // Ending it with a reward gives exactly one AD event and one onRewardEarned call.
        assertEquals(listOf(AdRewardEvent.AD), viewModel.rewards)
        assertEquals(1, viewModel.resets)
    }
}
