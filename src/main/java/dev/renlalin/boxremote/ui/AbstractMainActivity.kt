/*
 * Base activity that links a shared view model to banner ads, in-app updates, consent settings,
 * snackbars and speech permission. onCreate reads the launch intent to set fromBackgroundNotif,
 * which later changes how handleAds behaves. observeViewModel subscribes to the view model's
 * LiveData, but nothing in this class calls it, so a subclass has to. bannerContainer and
 * snackbarContainer must be set before handleAds or showSnackbar run; while they are null, no ads
 * manager is created and no snackbar is shown. onResume and onDestroy pass lifecycle events on to
 * whichever update and ads managers exist.
 */
package dev.renlalin.boxremote.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import app.base.FirebaseGroup as Topic
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.config.InAppUpdateManager
import dev.renlalin.boxremote.ads.AdsManagerFactory
import dev.renlalin.boxremote.ads.BannerAd
import dev.renlalin.boxremote.utils.AppLog
import dev.renlalin.boxremote.utils.ConnectionLiveData
import dev.renlalin.boxremote.utils.UiResult

abstract class AbstractMainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var connectionLiveData: ConnectionLiveData

    /**
     * Created at most once, by handleAds. It stays null until the remote config has an ad mode and
     * a banner container exists, so every use is a null-safe call.
     */
    protected var adsManager: BannerAd? = null
        private set

    private var updateManager: InAppUpdateManager? = null

    var optionsMenu: Menu? = null

    /**
     * True when the activity was launched from a non-subscriber topic notification. handleAds then
     * calls setFinished instead of resuming the ad.
     */
    var fromBackgroundNotif = false

    protected var bannerContainer: RelativeLayout? = null

    protected var snackbarContainer: ConstraintLayout? = null

    abstract val viewModel: AbstractSharedViewModel

    /**
     * Request code 1002 is matched in onRequestPermissionsResult. When permission is already
     * granted, listening starts at once; otherwise it starts from that callback.
     */
    private fun checkRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1002)
        } else {
            viewModel.startListening()
        }
    }

    /**
     * Success and error results get colored backgrounds, while a plain message keeps the default
     * style. All three use the long duration.
     */
    protected fun showSnackbar(message: UiResult) {
        snackbarContainer?.let {
            when (message) {
                is UiResult.MessageResult -> {
                    val snackBar = Snackbar.make(it, message.message, Snackbar.LENGTH_LONG)
                    snackBar.show()
                }

                is UiResult.SuccessResult -> {
                    val snackBar = Snackbar.make(it, message.successMessage, Snackbar.LENGTH_LONG)
                    snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.success_color))
                    snackBar.show()
                }

                is UiResult.ErrorResult -> {
                    val snackBar = Snackbar.make(it, message.errorMessage, Snackbar.LENGTH_LONG)
                    snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.error_color))
                    snackBar.show()
                }
            }
        }

    }

    /**
     * The first value says whether the UI shows ads; the second is passed to the factory as the
     * interstitial flag. For example, (true, false) with adMode 2 and a container set creates the
     * manager once, and later calls reuse it. (false, x) only hides the container and keeps any
     * existing manager.
     */
    open fun handleAds(handleAdsPair: Pair<Boolean, Boolean>) {
        val uiShowAds = handleAdsPair.first
        val showInterstitial = handleAdsPair.second
        if (uiShowAds) {
            AppLog.logDebug(
                "AbstractMainActivity",
                "handleAds adsManager=" + adsManager + " fromBackgroundNotifNonSub=" + fromBackgroundNotif + " viewModel.resumeCounter=" + viewModel.getResumeCounter() + " viewModel.showAdFirstLoad=" + viewModel.getShowAdFirstLoad() + " viewModel.adLoadingTimeout=" + viewModel.getAdLoadingTimeoutExpired() + " showInterstitial=" + showInterstitial
            )
            if (adsManager == null) {
                // -1 stands for a missing remote config or ad mode. No manager is created then.
                val adMode = viewModel.getRemoteConfig().value?.adMode ?: -1
                if (adMode != -1 && bannerContainer != null) {
                    adsManager = AdsManagerFactory(this, bannerContainer!!, viewModel).create(adMode, fromBackgroundNotif, showInterstitial)
                }
            }
            if (!fromBackgroundNotif) {
                // Resumes only after the first resume. Skipped when no adsManager was created
                // above.
                if (viewModel.getResumeCounter() > 1) {
                    adsManager?.onResumeAd()
                }
            } else {
                // Notification launches skip resuming the ad and mark the view model finished.
                viewModel.setFinished()
            }
        } else {
            bannerContainer?.visibility = View.GONE
        }
    }

    open fun observeViewModel() {

        // Reacts only to true: it refreshes the banner, if one exists, and then calls
        // stopRecording.
        viewModel.getRecording().observe(this, Observer { refreshBanner ->
            if (refreshBanner) {
                adsManager?.refreshBanner()
                viewModel.stopRecording()
            }
        })

        // Every non-null config with inAppUpdate set creates a new InAppUpdateManager, replacing
        // the previous one.
        viewModel.getRemoteConfig().observe(this, Observer {
            AppLog.logDebug("AbstractMainActivity", "firebaseRemoteConfigLiveData = $it")
            if (it != null && it.inAppUpdate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updateManager = InAppUpdateManager(this)
                updateManager?.startUpdateIfAvailable()
            }
        })

        // On true, opens the ads manager's consent settings and then calls endTransition. Nothing
        // opens while no manager exists.
        viewModel.getTransitioning().observe(this, Observer { open ->
            AppLog.logDebug("AbstractMainActivity", "handle user consent manager open : $open")
            if (open) {
                adsManager?.openConsentSettings()
                viewModel.endTransition()
            }
        })

        // Null values are ignored. Each message shown is followed by clearResults.
        viewModel.getResultEvents().observe(this, Observer {
            AppLog.logDebug("AbstractMainActivity", "handle snackbar event : $it")
            it?.let { message ->
                showSnackbar(message)
                viewModel.clearResults()
            }
        })

        // On true, it checks or requests the microphone permission and calls disableSpeech
        // straight away, without waiting for the permission result.
        viewModel.getSpeechEnabled().observe(this, Observer {
            if (it) {
                checkRecordAudioPermission()
                viewModel.disableSpeech()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the in-app update flow
        if (requestCode == 0 && resultCode != RESULT_OK) {
            AppLog.logInfo("Update flow failed! Result code: $resultCode")
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updateManager?.startUpdateIfAvailable()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logDebug("AbstractMainActivity", "onCreate")
        connectionLiveData = ConnectionLiveData(this)
        val bundle = intent.extras
        if (bundle != null) {
            val topic = bundle.getString("topic")
            AppLog.logDebug("AbstractMainActivity", "topic value : $topic")
            // Matches the "topic" extra exactly against either group name.
            if (topic == Topic.GROUP_NON_SUBSCRIBERS.groupName || topic == Topic.GROUP_TEST_NON_SUBSCRIBERS.groupName) {
                fromBackgroundNotif = true
                intent.removeExtra("topic")
            }
            val from = bundle.getString("from")
            AppLog.logDebug("AbstractMainActivity", "from value : $from")
            // Matches "from" by substring, so a sender value that has a group name inside it, for
            // example with a prefix, also counts. Removing the extra means code that reads the
            // intent later no longer sees it.
            if (from != null && (from.contains(Topic.GROUP_NON_SUBSCRIBERS.groupName) || from.contains(Topic.GROUP_TEST_NON_SUBSCRIBERS.groupName))) {
                fromBackgroundNotif = true
                intent.removeExtra("from")
            }
        }
    }

    override fun onDestroy() {
        AppLog.logDebug("AbstractMainActivity", "onDestroy")
        // Releases the banner before the activity is torn down.
        adsManager?.destroyBanner()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1002 -> {
                // An empty result array, which comes from an interrupted request, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.startListening()
                } else {
                    val errorMessage = getString(R.string.speech_error_permission)
                    showSnackbar(UiResult.ErrorResult(errorMessage))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.logDebug("AbstractMainActivity", "onResume")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Does something only if a manager was created by the remote config observer.
            updateManager?.resumeInProgressUpdate()
        }
        // Runs on every resume. handleAds also calls onResumeAd when the resume counter is above
        // 1.
        adsManager?.onResumeAd()
    }
}
