package dev.renlalin.wearliveboxremote.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.base.BaseActivity
import calculator.CalculatorFragmentDirections
import channels.ChannelsListFragmentDirections
import common.Result
import common.navigateIfPossible
import app.billing.DetailData
import databinding.ActivityMainBinding
import app.databinding.DeviceDetailBinding
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.config.Config
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import epg.EpgListFragmentDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tooltip.DeviceState
import main.MainViewModel
import messages.AppMessage
import messages.MessageRepository
import remote.LiveBoxRemoteFragmentDirections
import remote.SettingsFragmentDirections
import remoteconfig.RemoteConfig
import startup.BootStarter
import app.model.d_2

/**
 * MainActivity hosts the navigation drawer, the bottom navigation and the toolbar.
 */
class MainActivity : BaseActivity() {

    /**
     * viewModel and viewModel2 both resolve to the same lazily obtained MainViewModel. lazy defers
     * ViewModelProvider until first use, which is in onCreate after super.onCreate.
     */
    private val baseViewModel by lazy { viewModel2 }
    override val viewModel: MainViewModel
        get() = baseViewModel
    val viewModel2 by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * This resolves the host fragment from the content view, so it must not be read before
     * setContentView in onCreate.
     */
    private val navController by lazy { findNavController(R.id.main_nav_host_fragment) }

    /**
     * This reads binding, so it must first be used after binding is assigned in onCreate. The
     * listed destinations are top level: they show the drawer icon instead of an Up arrow. When
     * nothing can be popped, navigateUp returns false.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(
            setOf(
                R.id.wifi_fragment_dest,
                R.id.channels_list_dest,
                R.id.epg_list_fragment_dest,
                R.id.live_box_remote_fragment_dest,
                R.id.settings_dest,
                R.id.calculator_dest
            )
        )
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    lateinit var binding: ActivityMainBinding
    var contentBinding: DeviceDetailBinding? = null
        private set

    private lateinit var upnpDevicesSpinnerAdapter: ArrayAdapter<UPnPDevice>

    companion object

    private fun setupToolbarAndNavigation() {
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(::handleBottomNavSelection)
        navController.addOnDestinationChangedListener(::onNavDestinationChanged)
    }

    /**
     * The result decides whether the tapped item is shown as selected; unknown ids leave the
     * selection unchanged.
     */
    private fun handleBottomNavSelection(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.action_global_top_items_fragment_dest -> handleTopSelection()
            R.id.action_global_remote_fragment_dest -> handleRemoteSelection()
            R.id.action_global_settings_fragment_dest -> handleSettingsSelection()
            else -> handled = false
        }
        return handled
    }

    /**
     * Premium users go to top items, others to the shop. Only the channels list, epg list and
     * calculator lead anywhere. On other pages the tap does nothing yet is still reported as
     * handled.
     */
    private fun handleTopSelection() {
        when (viewModel2.selectedPageId.value) {
            R.id.channels_list_dest -> {
                if (viewModel2.isPremium) {
                    navController.navigateIfPossible(ChannelsListFragmentDirections.actionChannelsListDestToTopItemsFragmentDest())
                } else {
                    navController.navigateIfPossible(ChannelsListFragmentDirections.actionChannelsListDestToShopFragmentDest())
                }
            }

            R.id.epg_list_fragment_dest -> {
                if (viewModel2.isPremium) {
                    navController.navigateIfPossible(EpgListFragmentDirections.actionEpgListFragmentDestToTopItemsFragmentDest())
                } else {
                    navController.navigateIfPossible(EpgListFragmentDirections.actionEpgListFragmentDestToShopFragmentDest())
                }
            }

            R.id.calculator_dest -> {
                if (viewModel2.isPremium) {
                    navController.navigateIfPossible(CalculatorFragmentDirections.actionCalculatorDestToTopItemsFragmentDest())
                } else {
                    navController.navigateIfPossible(CalculatorFragmentDirections.actionCalculatorDestToShopFragmentDest())
                }
            }
        }
    }

    /**
     * This opens the voice reco listener when voice is enabled and the plain remote otherwise.
     * Only calculator, live box remote and settings lead anywhere.
     */
    private fun handleRemoteSelection() {
        when (viewModel2.selectedPageId.value) {
            R.id.calculator_dest -> {
                if (viewModel2.isVoiceEnabled()) {
                    navController.navigateIfPossible(CalculatorFragmentDirections.actionCalculatorDestToVoiceRecoListenerFragmentDest())
                } else {
                    navController.navigateIfPossible(CalculatorFragmentDirections.actionCalculatorDestToRemoteFragmentDest())
                }
            }

            R.id.live_box_remote_fragment_dest -> {
                if (viewModel2.isVoiceEnabled()) {
                    navController.navigateIfPossible(LiveBoxRemoteFragmentDirections.actionLiveBoxRemoteFragmentDestToVoiceRecoListenerFragmentDest())
                } else {
                    navController.navigateIfPossible(LiveBoxRemoteFragmentDirections.actionLiveBoxRemoteFragmentDestToRemoteFragmentDest())
                }
            }

            R.id.settings_dest -> {
                if (viewModel2.isVoiceEnabled()) {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionSettingsDestToVoiceRecoListenerFragmentDest())
                } else {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionSettingsDestToRemoteFragmentDest())
                }
            }
        }
    }

    /**
     * From the calculator, or any page not listed, nothing happens.
     */
    private fun handleSettingsSelection() {
        when (viewModel2.selectedPageId.value) {
            R.id.channels_list_dest -> navController.navigateIfPossible(ChannelsListFragmentDirections.actionChannelsListDestToSettingsFragmentDest())
            R.id.epg_list_fragment_dest -> navController.navigateIfPossible(EpgListFragmentDirections.actionEpgListFragmentDestToSettingsFragmentDest())
            R.id.live_box_remote_fragment_dest -> navController.navigateIfPossible(LiveBoxRemoteFragmentDirections.actionLiveBoxRemoteFragmentDestToSettingsFragmentDest())
            R.id.settings_dest -> navController.navigateIfPossible(SettingsFragmentDirections.actionSettingsDestToSettingsFragmentDest())
        }
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which picks the menu from
     * selectedPageId.
     */
    private fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        viewModel2.onDestinationChanged(destination)
        invalidateOptionsMenu()
    }

    private fun openCurrentSection() {
        when (viewModel2.selectedPageId.value) {
            R.id.channels_list_dest -> {
                navController.navigateIfPossible(ChannelsListFragmentDirections.actionChannelsListDestToWifiFragmentDest())
            }

            R.id.epg_list_fragment_dest -> {
                navController.navigateIfPossible(EpgListFragmentDirections.actionEpgListFragmentDestToWifiFragmentDest())
            }
        }
    }

    /**
     * menu may be null before the options menu exists. Exactly one of rate and home is visible at
     * a time.
     */
    private fun updateMenuVisibility(voiceReco: Boolean) {
        menu?.findItem(R.id.action_rate)?.isVisible = voiceReco
        menu?.findItem(R.id.action_home)?.isVisible = !voiceReco
    }

    private fun showContactDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.contact_title)
            setMessage(R.string.dialog_contact_message)
            // The positive and neutral buttons both send the feedback email. Only the negative
            // button logs an event and opens the help page.
            setPositiveButton(R.string.send_mail, ::onSendMailClicked)
            setNegativeButton(R.string.send_mail_without_consulting, ::onSendMailWithoutHelpClicked)
            setNeutralButton(R.string.want_help, ::onSendMailNeutralClicked)
        }.create().show()
    }

    private fun onSendMailClicked(di: DialogInterface, i: Int) {
        sendFeedbackEmail()
    }

    private fun onSendMailWithoutHelpClicked(di: DialogInterface, i: Int) {
        viewModel2.logEvent("sendMailWithoutConsultingHelp")
        openUrlResource(R.string.help_url)
    }

    private fun onSendMailNeutralClicked(di: DialogInterface, i: Int) {
        sendFeedbackEmail()
    }

    /**
     * This observes scanStatus. Rebuilding the menu lets the widget unlock page switch between its
     * progress menu and its normal menu.
     */
    private fun onSelectedPageChanged(status: DeviceState) {
        invalidateOptionsMenu()
    }

    private fun onAdStateChanged(config: RemoteConfig) {
        config.toString()
        viewModel2.setTimeoutMillis(config.interval.toInt())
    }

    private fun onShowAdsRequested(show: Boolean) {
        if (show) {
            val config = viewModel2.adConfig.value
            // Rating is switched off before the dialog is built, so another true emission does
            // nothing while isRatingEnabled stays false. With no adConfig value yet, nothing is
            // shown and the flag is left as it is.
            if (config != null && viewModel2.isRatingEnabled()) {
                viewModel2.setRatingEnabled(false)
                val builder = q4.c_2(this).o(5).m(7).p(5).n(10)

                if (config.useDefaultRating) {
                    builder.F().h { success -> success.toString() }
                } else {
                    // When subscriberStatus has no value, toString on the null Boolean puts the
                    // text "null" into the message.
                    val message = getString(
                        R.string.dialog_ads_consent_mail_text,
                        viewModel2.versionName,
                        viewModel2.subscriberStatus.value?.isSubscribed.toString()
                    )
                    val mail = u4.b(getString(R.string.contact_email), message)
                    builder.t(d_2.FOUR)
                        .v(true)
                        .e(true)
                        .r(R.string.dialog_consent_title)
                        .y(R.string.dialog_consent_restricted_rationale)
                        .l(R.string.dialog_ads_consent_positive_button)
                        .f(R.string.dialog_ads_consent_negative_button)
                        .x(R.string.dialog_ads_consent_technical_failure_rationale)
                        .w(R.string.dialog_ads_consent_consent_failed_rationale)
                        .s(R.string.dialog_ads_consent_already_consented_rationale)
                        .g(R.string.dialog_ads_consent_consentless_positive_button)
                        .q(R.string.dialog_ads_consent_confirm_button)
                        .j(R.string.dialog_ads_consent_personalized)
                        .i(R.string.dialog_ads_consent_free)
                        .k(mail)
                        .E(R.string.dialog_ads_consent_message)
                }
                builder.C()
            }
        }
    }

    private fun onLaunchRequested(launch: Boolean) {
        if (launch) {
            openMainScreen()
            viewModel2.hideLoading()
        }
    }

    private fun updateUpnpDevices(devices: List<UPnPDevice>) {
        upnpDevicesSpinnerAdapter.clear()
        val currentDevice = viewModel2.getCurrentDevice()
        var position = -1

        devices.forEachIndexed { index, d ->
            upnpDevicesSpinnerAdapter.add(d)
            if (currentDevice == d) {
                position = index
            }
        }
        // When the current device is not among the discovered ones, it is appended so the spinner
        // still shows it. Devices [A, B] with current C give adapter [A, B, C] and selection 2.
        if (position == -1) {
            upnpDevicesSpinnerAdapter.add(currentDevice)
            position = upnpDevicesSpinnerAdapter.count - 1
        }
        if (position != -1) {
            contentBinding?.devicesSpinner?.setSelection(position)
        }
    }

    /**
     * The lookup uses equals. A device not yet in the adapter is appended and then selected. A
     * null device leaves the spinner as it is.
     */
    private fun selectUpnpDevice(d: UPnPDevice?) {
        if (d != null) {
            val position = upnpDevicesSpinnerAdapter.getPosition(d)
            if (position != -1) {
                contentBinding?.devicesSpinner?.setSelection(position)
            } else {
                upnpDevicesSpinnerAdapter.add(d)
                contentBinding?.devicesSpinner?.setSelection(
                    upnpDevicesSpinnerAdapter.getPosition(
                        d
                    )
                )
            }
        }
    }

    private fun showMessageDialog(result: AppMessage?) {
        result?.let {
            // Only type 0 messages open the dialog; other types and null are dropped.
            if (it.type == 0) {
                val args = bundleOf(
                    "title" to it.title,
                    "message" to it.message
                )
                navController.navigate(R.id.alertDialogFragment, args)
            }
        }
    }

    private fun onConfigChanged(config: Config) {
        config.toString()
        if (config.migrate) {
            // Popping first makes the migration screen replace the current destination rather than
            // sit on top of it.
            navController.popBackStack()
            navController.navigate(R.id.migrationFragment)
        }
    }

    private fun onWifiIssue(wifiIssue: Boolean) {
        if (wifiIssue) {
            showMessage(Result.MessageResult(getString(R.string.error_not_connected_to_wifi)))
            viewModel2.clearWifiIssue()
        }
    }

    private fun onDeviceStatusChanged(h: DetailData) {
        h.isSubscribed.toString()
        viewModel2.adIndex.toString()
        if (h.isSubscribed) {
            if (viewModel2.selectedPageId.value == R.id.wifi_fragment_dest) {
                viewModel2.showProgress()
            }
        }
        updateMenuVisibility(h.isSubscribed)
        // adIndex is reset to 0 in onCreate and raised by one in each onResume, so it stays at
        // most 1 until the second resume. Create gives 0, the first resume gives 1, and a pause
        // and resume gives 2. From then on, subscription changes no longer update the topic.
        if (viewModel2.adIndex <= 1) {
            viewModel2.updateTopicSubscription(h.isSubscribed)
        }
    }

    private fun onHandleAdsTriple(u: Triple<Boolean, Boolean, RemoteConfig?>?) {
        u.toString()
        if (u != null) {
            handleAdsState(u)
        }
    }

    /**
     * The reward is hidden even when adsManager is null and no ad was shown.
     */
    private fun onRewardedAdReady(show: Boolean) {
        if (show) {
            adsManager?.showRewardedAd()
            viewModel2.hideReward()
        }
    }

    private fun onWidgetUnlocked(unlocked: Boolean) {
        if (unlocked) {
            showMessage(Result.SuccessResult(getString(R.string.widget_successfully_unlocked)))
            viewModel2.hideVoiceReco()
        }
    }

    /**
     * Native ads follow connectivity. On reconnect a scan starts, passing true only when none is
     * already running.
     */
    private fun onConnectionChanged(connected: Boolean) {
        viewModel2.setNativeAdsEnabled(connected)
        if (connected) {
            viewModel2.startUpnpScan(!viewModel2.isUpnpScanning())
        }
    }

    /**
     * This takes a string resource id, not a URL; the resolved string is passed as the "url"
     * argument.
     */
    private fun openUrlResource(url: Int) {
        val args = bundleOf("url" to getString(url))
        navController.navigate(R.id.webViewDest, args)
    }

    override fun sendFeedbackEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            data = "mailto:".toUri()
            type = "text/plain"
            putExtra(
                Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_email))
            )
            // The subject carries the version name and subscription state; an unknown state
            // becomes "null".
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(
                    R.string.dialog_contact_subject,
                    viewModel2.versionName,
                    viewModel2.subscriberStatus.value?.isSubscribed.toString()
                )
            )
        }
        startActivity(
            Intent.createChooser(
                emailIntent,
                getString(R.string.send_mail_title)
            )
        )
    }

    override fun setupViews() {
        contentBinding = DeviceDetailBinding.inflate(layoutInflater)
        // contentBinding was assigned on the line above, so the non-null assertion cannot fail
        // here.
        binding.navigationView.addHeaderView(contentBinding!!.root)
        binding.navigationView.setNavigationItemSelectedListener(this)
        setupNavigationMenu(binding.navigationView.menu)
        contentBinding?.setViewModel(viewModel2)
        contentBinding?.setLifecycleOwner(this)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                // reset the header animation once the drawer is closed
                contentBinding?.animationView?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.h()
                        it.setFrame(0)
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                contentBinding?.animationView?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.t()
                    }
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        contentBinding?.headerButton?.setOnClickListener {
            navController.navigate(R.id.widget_unlock_fragment_dest)
        }
        upnpDevicesSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        contentBinding?.devicesSpinner?.adapter = upnpDevicesSpinnerAdapter
        contentBinding?.devicesSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // This also fires for setSelection calls made in code and on the spinner's first
                // layout, so setSelectedDevice receives devices chosen programmatically too.
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    val device = parent.getItemAtPosition(position) as UPnPDevice
                    viewModel2.setSelectedDevice(device)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including ones not handled below.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return when (item.itemId) {
            R.id.action_privacy_policy -> {
                openUrlResource(R.string.privacy_policy_url)
                true
            }

            R.id.action_rate -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = getString(R.string.rate_app_url).toUri()
                }
                startActivity(intent)
                true
            }

            R.id.action_share -> {
                openUrlResource(R.string.share_url)
                true
            }

            R.id.action_contact -> {
                showContactDialog()
                true
            }

            R.id.action_home -> {
                openMainScreen()
                true
            }

            R.id.action_help -> {
                openUrlResource(R.string.help_url)
                true
            }

            else -> false
        }
    }

    /**
     * The view model sees each key first; only keys it does not consume go through normal
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val handled = viewModel2.handleKeyEvent(event)
        return if (!handled) super.dispatchKeyEvent(event) else handled
    }

    /**
     * On a top-level destination this opens the drawer; elsewhere it pops the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel2.setAdIndex(0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.setViewModel(viewModel2)
        binding.setLifecycleOwner(this)
        setSnackContainer(binding.snackbarContainer)
        setAdContainer(binding.adContainer)
        // The adapter must exist before setupViews attaches it to the spinner and before any
        // devices emission reaches updateUpnpDevices. Otherwise the lateinit access would throw.
        upnpDevicesSpinnerAdapter =
            ArrayAdapter<UPnPDevice>(this, android.R.layout.simple_spinner_item)
        viewModel2.disconnectBilling()
        connectionLiveData.observe(this) {
            onConnectionChanged(it)
        }
        // LiveData delivers nothing until the activity is started, so registering observers before
        // the views are set up does not call the handlers early.
        observeLiveData()
        setupToolbarAndNavigation()
        setupViews()
        BootStarter.start(this)
        // extraWidgetKey 100 opens the main screen and 101 the calculator. Other values and a
        // missing key change nothing.
        intent.extras?.let { extras ->
            if (extras.containsKey("extraWidgetKey")) {
                when (extras.getInt("extraWidgetKey")) {
                    100 -> openMainScreen()
                    101 -> navController.navigate(R.id.calculator_dest)
                }
            }
        }
        // A SecurityException from the telephony lookup is swallowed, and no network operator is
        // recorded.
        try {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val networkOperatorName = telephonyManager.networkOperatorName
            (application as RemoteApplication).setNetworkOperator(
                networkOperatorName,
                viewModel2.packageName
            )
        } catch (e: SecurityException) {
            // ignore
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return when (viewModel2.selectedPageId.value) {
            R.id.live_box_remote_fragment_dest -> {
                menuInflater.inflate(R.menu.main_remote_menu, menu)
                true
            }

            R.id.settings_dest -> {
                menuInflater.inflate(R.menu.main_settings_menu, menu)
                true
            }

            R.id.voice_reco_fragment_dest -> {
                menuInflater.inflate(R.menu.main_voice_reco_menu, menu)
                true
            }

            R.id.channels_list_dest -> {
                menuInflater.inflate(R.menu.main_channels_menu, menu)
                true
            }

            R.id.epg_list_fragment_dest -> {
                menuInflater.inflate(R.menu.main_epg_menu, menu)
                true
            }

            R.id.widget_unlock_fragment_dest -> {
                when (viewModel2.scanStatus.value) {
                    // With no scan status yet, nothing is inflated but true is still returned, so
                    // the page shows an empty menu.
                    null -> Unit
                    DeviceState.ONGOING -> menuInflater.inflate(R.menu.main_widget_unlock_menu_progress, menu)
                    DeviceState.ERROR,
                    DeviceState.DONE -> menuInflater.inflate(R.menu.main_widget_unlock_menu, menu)
                }
                true
            }

            else -> super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base class gets the first chance; the ids below are checked only when it declines.
        if (super.onOptionsItemSelected(item)) {
            return true
        }

        return when (item.itemId) {
            R.id.action_scan_upnp -> {
                viewModel2.startUpnpScan(true)
                true
            }

            R.id.action_refresh_live_box -> {
                navController.navigateIfPossible(LiveBoxRemoteFragmentDirections.navigateToEpgNew())
                true
            }

            R.id.action_cancel_scan_upnp -> {
                viewModel2.stopUpnpScan()
                true
            }

            R.id.action_voice_reco_helpers -> {
                openUrlResource(R.string.voice_help_url)
                true
            }

            R.id.action_refresh_channels -> {
                navController.navigateIfPossible(ChannelsListFragmentDirections.navigateToEpgNew())
                true
            }

            R.id.action_settings -> {
                navController.navigateIfPossible(SettingsFragmentDirections.actionSettingsFragmentDestToVoiceHelpersFragment())
                true
            }

            R.id.action_refresh_epg -> {
                navController.navigateIfPossible(EpgListFragmentDirections.navigateToEpgNew())
                true
            }

            R.id.action_remote -> {
                openCurrentSection()
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onPause() {
        // The view model leaves the foreground before super.onPause and enters it after
        // super.onResume, mirroring each other.
        viewModel2.setForeground(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel2.setAdIndex(viewModel2.adIndex + 1)
        viewModel2.setForeground(true)
    }

    override fun onBackPressed() {
        // An open drawer consumes back before any page handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            when (viewModel2.selectedPageId.value) {
                R.id.calculator_dest,
                R.id.live_box_remote_fragment_dest,
                R.id.settings_dest -> {
                    // Setting selectedItemId runs handleBottomNavSelection as if the item were
                    // tapped. On these pages, back therefore goes to the remote or voice page
                    // instead of leaving the activity.
                    binding.bottomNavigation.selectedItemId = R.id.action_global_remote_fragment_dest
                }

                else -> super.onBackPressed()
            }
        }
    }

    override fun handleAdsState(handleAdsTriple: Triple<Boolean, Boolean, RemoteConfig?>) {
        super.handleAdsState(handleAdsTriple)
        val enable = handleAdsTriple.first
        // first is the enable flag and second the gdpr flag. Progress is shown whenever gdpr is
        // false, whether or not ads are enabled.
        val gdpr = handleAdsTriple.second
        if (!gdpr) {
            viewModel2.showProgress()
        }
        if (enable) {
            isFromNotification().toString()
            gdpr.toString()
            adsManager?.refresh()
            // The timeout runs only when hints are on and timeoutMillis is above zero; a
            // timeoutMillis of zero disables it.
            if (viewModel2.isShowHints && viewModel2.timeoutMillis > 0) {
                startAdLoadingTimeout()
            }
            // The flag is cleared before navigating, so one notification launch opens the main
            // screen only once.
            if (isFromNotification()) {
                setFromNotification(false)
                openMainScreen()
            }
        }
    }

    /**
     * This runs in lifecycleScope, so it is cancelled when the activity is destroyed. After the
     * delay it acts only if the wifi page is still current. With timeoutMillis 3000, the check
     * happens 3 seconds later.
     */
    private fun startAdLoadingTimeout() {
        lifecycleScope.launch {
            delay(viewModel2.timeoutMillis)
            if (navController.currentDestination?.id == R.id.wifi_fragment_dest) {
                viewModel2.showProgress()
                viewModel2.setAdsEnabled(true)
            }
        }
    }

    private fun openMainScreen() {
        navController.navigate(R.id.action_global_wifi_fragment_dest)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel2.config.observe(this) {
            onConfigChanged(it)
        }

        viewModel2.wifiIssue.observe(this) {
            onWifiIssue(it)
        }

        viewModel2.scanStatus.observe(this) {
            onSelectedPageChanged(it)
        }

        viewModel2.subscriberStatus.observe(this) {
            onDeviceStatusChanged(it)
        }
        viewModel2.adsState.observe(this) {
            onHandleAdsTriple(it)
        }

        viewModel2.rewardVisible.observe(this) {
            onRewardedAdReady(it)
        }

        viewModel2.voiceRecoActive.observe(this) {
            onWidgetUnlocked(it)
        }

        viewModel2.adConfig.observe(this) {
            onAdStateChanged(it)
        }

        viewModel2.showAdsRequested.observe(this) {
            onShowAdsRequested(it)
        }

        viewModel2.loading.observe(this) {
            onLaunchRequested(it)
        }
        viewModel2.devices.observe(this) {
            updateUpnpDevices(it)
        }

        viewModel2.selectedDevice.observe(this) {
            selectUpnpDevice(it)
        }

        MessageRepository.messages.observe(this) {
            showMessageDialog(it)
        }
    }
}
