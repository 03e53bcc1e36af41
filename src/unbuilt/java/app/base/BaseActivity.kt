/*
 * Ties an abstract activity to a SpeechViewModel's LiveData so that its changes drive ads,
 * snackbar messages and the record-audio permission flow. observeLiveData routes hint, ad config,
 * dialog, speech result and recognizer-ready values into private handlers that refresh or hide the
 * banner, start an AdManager, show messages or request the permission. onCreate builds
 * connectionLiveData and sets fromNotification from the launch intent, which handleAdsState later
 * passes to the banner factory. The banner and AdManager are created lazily, resumed in onResume,
 * and the banner is destroyed in onDestroy.
 */
package app.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.AdsManagerFactory
import app.ads.BaseAdsManager
import app.config.RemoteConfig
import app.manager.AdManager
import app.ui.NetworkLiveData
import app.ui.Result
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import dev.renlalin.boxremote.R

/**
 * Declared abstract, so subclasses must supply viewModel and the onNavigationItemSelected callback
 * that the implemented listener interface requires.
 */
abstract class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var connectionLiveData: NetworkLiveData
    /**
     * Stays null until handleAdsState builds it, and every call on it uses ?. so calls made before
     * then do nothing.
     */
    protected var adBanner: BaseAdsManager? = null
        private set
    /**
     * Created only when an emitted RemoteConfig has isEnabled true.
     */
    private var adManager: AdManager? = null
    var menu: Menu? = null
    var fromNotification: Boolean = false
    /**
     * The subclass assigns both containers; while they are null, no banner is built and
     * showMessage shows nothing.
     */
    protected var adContainer: RelativeLayout? = null
    protected var snackContainer: ConstraintLayout? = null

    abstract val viewModel: SpeechViewModel

    companion object {
        /**
         * onActivityResult compares against this code; 1002 is matched in
         * onRequestPermissionsResult.
         */
        private const val RC_APP_UPDATE = 0
        private const val RC_AUDIO_RECORD_PERMISSION = 1002
    }

    /**
     * If the permission is already granted, speech starts at once; otherwise the answer comes back
     * through onRequestPermissionsResult under RC_AUDIO_RECORD_PERMISSION.
     */
    private fun requestRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RC_AUDIO_RECORD_PERMISSION
            )
        } else {
            viewModel.startSpeech()
        }
    }

    /**
     * Acts only on true, so a false emission leaves the banner and the hint unchanged.
     */
    private fun onRefreshBannerChanged(refreshBanner: Boolean) {
        if (refreshBanner) {
            adBanner?.refresh()
            viewModel.hideHint()
        }
    }

    /**
     * Each emission with isEnabled true starts a new AdManager and replaces the stored reference.
     */
    private fun onAdStateChanged(remoteConfig: RemoteConfig) {
        remoteConfig.toString()
        if (remoteConfig.isEnabled) {
            val adManager = AdManager(this@BaseActivity)
            adManager.start()
            this@BaseActivity.adManager = adManager
        }
    }

    private fun onOpenChanged(open: Boolean) {
        if (open) {
            adBanner?.hide()
            viewModel.hideDialog()
        }
    }

    /**
     * A null value is ignored, so only a real Result reaches showMessage.
     */
    private fun onMessageChanged(message: Result?) {
        message.toString()
        message?.let {
            showMessage(it)
            viewModel.clearSpeechResult()
        }
    }

    /**
     * The permission check runs before the ready flag is cleared, and only when the emitted value
     * is true.
     */
    private fun onPermissionRequested(granted: Boolean) {
        if (granted) {
            requestRecordAudioPermission()
            viewModel.clearRecognizerReady()
        }
    }

    /**
     * Every subtype gets a long snackbar on snackContainer; SuccessResult, ErrorResult and
     * WarningResult also get a background colour resource, while MessageResult keeps the default
     * look.
     */
    protected fun showMessage(message: Result) {
        snackContainer?.let {
            val snackBar = when (message) {
                is Result.MessageResult -> {
                    val snack = Snackbar.make(it, message.message, Snackbar.LENGTH_LONG)
                    message.action?.let {

                    }
                    snack
                }

                is Result.SuccessResult -> {
                    val snack = Snackbar.make(it, message.message, Snackbar.LENGTH_LONG)
                    snack.E().setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.success_color
                        )
                    )
                    message.action?.let {

                    }
                    snack
                }

                is Result.ErrorResult -> {
                    val snack = Snackbar.make(it, message.message, Snackbar.LENGTH_LONG)
                    snack.E().setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.error_color
                        )
                    )
                    message.action?.let {

                    }
                    snack
                }

                is Result.WarningResult -> {
                    val snack = Snackbar.make(it, message.message, Snackbar.LENGTH_LONG)
                    snack.E().setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.warning_color
                        )
                    )
                    message.action?.let {

                    }
                    snack
                }
            }

            // These two calls run for every subtype once the when expression has chosen the
            // snackbar.
            snackBar.j0(ContextCompat.getColor(this, android.R.color.white))
            snackBar.U()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with a result other than RESULT_OK restarts the ad manager, and
        // nothing happens while adManager is null.
        if (requestCode == RC_APP_UPDATE && resultCode != Activity.RESULT_OK) {
            resultCode.toString()
            adManager?.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectionLiveData = NetworkLiveData(this)

        if (intent.extras != null) {
            val extras = intent.extras
            var from = extras?.getString("topic")
            // A topic equal to either non-subscriber group name marks the launch as coming from a
            // notification and removes that extra from the intent.
            if (from == NotificationGroup.GROUP_NON_SUBSCRIBERS.groupName || from == NotificationGroup.GROUP_TEST_NON_SUBSCRIBERS.groupName) {
                fromNotification = true
                intent.removeExtra("topic")
            }
            // The same variable is reused for the from extra, which is checked against both group
            // names through the call below.
            from = extras?.getString("from")
            if (from != null) {
                if (ba.m_2.K(from, NotificationGroup.GROUP_NON_SUBSCRIBERS.groupName, false, 2, null) ||
                    ba.m_2.K(from, NotificationGroup.GROUP_TEST_NON_SUBSCRIBERS.groupName, false, 2, null)
                ) {
                    fromNotification = true
                    intent.removeExtra("from")
                }
            }
        }
    }

    override fun onDestroy() {
        // The banner is released before the superclass tears down the activity.
        adBanner?.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            RC_AUDIO_RECORD_PERMISSION -> {
                // An empty grantResults array, as returned when the request is interrupted, counts
                // as a denial and shows the permission error.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.startSpeech()
                } else {
                    showMessage(Result.ErrorResult(getString(R.string.speech_error_permission)))
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        adManager?.resume()
        adBanner?.resume()
    }

    /**
     * The triple holds, in order, whether ads are enabled, the banner flag and the remote config
     * that may be null.
     */
    open fun handleAdsState(
        handleAdsTriple: Triple<Boolean, Boolean, RemoteConfig?>,
    ) {
        val (isAdsEnable, isBanner, remoteConfig) = handleAdsTriple

        if (isAdsEnable) {
            // Debug values, evaluated but unused
            adBanner.toString()
            fromNotification.toString()
            viewModel.adIndex.toString()
            viewModel.showHints.toString()
            viewModel.timeoutMillis.toString()
            isBanner.toString()
            remoteConfig.toString()

            // The banner is built at most once: a missing adConfig value gives -1, so no banner is
            // made until a later call has a resource, a container and a config.
            if (adBanner == null) {
                val bannerResource =
                    viewModel.adConfig.value?.bannerResource ?: -1
                val container = adContainer

                if (bannerResource != -1 && container != null && remoteConfig != null)
                    adBanner = AdsManagerFactory(
                        activity = this@BaseActivity,
                        adContainer = container,
                        resultHandler = viewModel
                    ).create(
                        resource = bannerResource,
                        fromNotification = fromNotification,
                        isBanner = isBanner,
                        remoteConfig = remoteConfig
                    )
            }

            if (!fromNotification) {
                // For example, an adIndex of 2 resumes the banner, while 0 or 1 leaves it as it
                // is.
                if (viewModel.adIndex > 1) {
                    adBanner?.resume()
                }
            } else {
                viewModel.showProgress()
            }
        } else {
            // GONE also removes the container from layout, so it takes no space.
            adContainer?.visibility = View.GONE
        }
    }

    /**
     * These observers are tied to the activity's lifecycle; an override that skips super loses all
     * five.
     */
    open fun observeLiveData() {
        viewModel.hintVisible.observe(this@BaseActivity) { onRefreshBannerChanged(it) }
        viewModel.adConfig.observe(this@BaseActivity) { onAdStateChanged(it) }
        viewModel.dialogShown.observe(this@BaseActivity) { onOpenChanged(it) }
        viewModel.speechResult.observe(this@BaseActivity) { onMessageChanged(it) }
        viewModel.recognizerReady.observe(this@BaseActivity) { onPermissionRequested(it) }
    }
}
