/*
 * Hosts the app's pages and routes between them through the toolbar, a bottom navigation bar, a
 * side drawer and the drawer's device header. The current destination id, kept in the shared view
 * model by a destination listener, is the state that decides what the bottom bar, the toolbar menu
 * and the back key do. onCreate sets up the layout, the spinner adapter, the navigation and the
 * observers before any of them is used, and each observed view model value is handed to one small
 * handler that updates the UI or navigates. Device lists and the selected device flow from the
 * view model into the header spinner, and a spinner pick flows back into the view model.
 */
package dev.renlalin.wearliveboxremote.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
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
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.databinding.DeviceDetailBinding
import app.ui.navigateIfPossible
import dev.renlalin.boxremote.ads2.RemoteConfig
import dev.renlalin.boxremote.billing.SubscriberStatus
import dev.renlalin.boxremote.manager.notifications.NotifEvent
import dev.renlalin.boxremote.manager.notifications.NotifEventBus
import dev.renlalin.boxremote.ui.AbstractMainActivity
import dev.renlalin.boxremote.utils.UiResult
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.binding.ActivityMainBinding
import dev.renlalin.wearliveboxremote.config.Config
import dev.renlalin.wearliveboxremote.ui.epg.EpgFragmentDirections
import dev.renlalin.wearliveboxremote.ui.epg.FavoritesFragmentDirections
import dev.renlalin.wearliveboxremote.ui.remote.carousel.CarouselFragmentDirections
import dev.renlalin.wearliveboxremote.ui.remote.stacked.StackedFragmentDirections
import dev.renlalin.wearliveboxremote.ui.settings.SettingsFragmentDirections
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import dev.renlalin.wearliveboxremote.util.setupSubscriberStatusAlarm

/**
 * MainActivity hosts the navigation drawer, the bottom navigation and the toolbar.
 */
class MainActivity : AbstractMainActivity() {

    /**
     * lazy defers ViewModelProvider until first use, which is in onCreate after super.onCreate.
     */
    override val viewModel: SharedViewModel by lazy { ViewModelProvider(this).get(SharedViewModel::class.java) }
    /**
     * Lazy, so the lookup runs only after setContentView in onCreate has put nav_host_fragment
     * into the layout.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment) }

    /**
     * The five ids are the top-level pages, where the toolbar shows the drawer toggle instead of
     * an up arrow. The fallback listener returns false, so an up action with nothing to pop is
     * reported as not handled. Lazy because it reads binding, which is assigned in onCreate.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(
            setOf(
                R.id.carouselFragment,
                R.id.stackedFragment,
                R.id.epgFragment,
                R.id.favoritesFragment,
                R.id.settingsFragment
            )
        )
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /**
     * Assigned in onCreate by setContentView; reading it earlier throws, so the lazy properties
     * above must not be touched before then.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Drawer header binding, null until setupViews inflates it, which is why every use goes
     * through a safe call.
     */
    var contentBinding: DeviceDetailBinding? = null
        private set

    /**
     * Holds the devices shown in the header spinner. It is created in onCreate before setupViews
     * attaches it, and it is filled by updateUpnpDevices and selectUpnpDevice.
     */
    private lateinit var upnpDevicesSpinnerAdapter: ArrayAdapter<UPnPDevice>

    companion object

    /**
     * setSupportActionBar must come first, because setupActionBarWithNavController drives the
     * support action bar it installs.
     */
    private fun setupToolbarAndNavigation() {
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Bottom bar taps go through handleBottomNavSelection; destination changes keep
        // currentFragmentId in step with the nav controller.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(::handleBottomNavSelection)
        navController.addOnDestinationChangedListener(::onNavDestinationChanged)
    }

    /**
     * Returning true lets the bottom bar mark the tapped item as selected; an unknown id returns
     * false and leaves the selection unchanged.
     */
    private fun handleBottomNavSelection(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.navigation_epg -> handleEpgSelection()
            R.id.navigation_remote -> handleRemoteSelection()
            R.id.navigation_settings -> handleSettingsSelection()
            else -> handled = false
        }
        return handled
    }

    /**
     * The guide opens as the full list or as the favorites, whichever was shown last. Only the
     * pads and settings lead there; on other pages the tap does nothing yet is still reported as
     * handled.
     */
    private fun handleEpgSelection() {
        // Each source page has its own generated direction, so the branch is chosen by the current
        // destination id rather than by the target alone.
        when (viewModel.currentFragmentId.value) {
            R.id.carouselFragment -> {
                if (viewModel.isEpgMode()) {
                    navController.navigateIfPossible(CarouselFragmentDirections.actionToEpgFragment())
                } else {
                    navController.navigateIfPossible(CarouselFragmentDirections.actionToFavoritesFragment())
                }
            }

            R.id.stackedFragment -> {
                if (viewModel.isEpgMode()) {
                    navController.navigateIfPossible(StackedFragmentDirections.actionToEpg())
                } else {
                    navController.navigateIfPossible(StackedFragmentDirections.actionToFavorites())
                }
            }

            R.id.settingsFragment -> {
                if (viewModel.isEpgMode()) {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionToEpg())
                } else {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionToFavorites())
                }
            }
        }
    }

    /**
     * This opens the carousel pad when it was the last pad shown and the stacked pad otherwise.
     * Only the guide, the favorites and settings lead anywhere.
     */
    private fun handleRemoteSelection() {
        when (viewModel.currentFragmentId.value) {
            R.id.epgFragment -> {
                if (viewModel.isCarouselModeEnabled()) {
                    navController.navigateIfPossible(EpgFragmentDirections.toCarouselFragment())
                } else {
                    navController.navigateIfPossible(EpgFragmentDirections.toStackedFragment())
                }
            }

            R.id.favoritesFragment -> {
                if (viewModel.isCarouselModeEnabled()) {
                    navController.navigateIfPossible(FavoritesFragmentDirections.toCarouselFragment())
                } else {
                    navController.navigateIfPossible(FavoritesFragmentDirections.toStackedFragment())
                }
            }

            R.id.settingsFragment -> {
                if (viewModel.isCarouselModeEnabled()) {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionToCarousel())
                } else {
                    navController.navigateIfPossible(SettingsFragmentDirections.actionToStacked())
                }
            }
        }
    }

    /**
     * From settings, or any page not listed, nothing happens.
     */
    private fun handleSettingsSelection() {
        // Each case uses the direction generated for the page it starts from.
        when (viewModel.currentFragmentId.value) {
            R.id.carouselFragment -> navController.navigateIfPossible(CarouselFragmentDirections.actionToSettingsFragment())
            R.id.stackedFragment -> navController.navigateIfPossible(StackedFragmentDirections.actionToSettings())
            R.id.epgFragment -> navController.navigateIfPossible(EpgFragmentDirections.toSettingsFragment())
            R.id.favoritesFragment -> navController.navigateIfPossible(FavoritesFragmentDirections.toSettingsFragment())
        }
    }

    /**
     * onCreateOptionsMenu reads currentFragmentId, so the new id is passed on before the menu is
     * invalidated and rebuilt for the new page.
     */
    private fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        viewModel.onFragmentSelected(destination.id)
        invalidateOptionsMenu()
    }

    /**
     * Flips between the two remote pads; on any other page nothing happens. The toolbar only
     * offers the switch on the pads.
     */
    private fun switchRemotePad() {
        when (viewModel.currentFragmentId.value) {
            R.id.carouselFragment -> {
                navController.navigateIfPossible(CarouselFragmentDirections.actionToStackedFragment())
            }

            R.id.stackedFragment -> {
                navController.navigateIfPossible(StackedFragmentDirections.actionToCarousel())
            }
        }
    }

    /**
     * Exactly one of the subscription and delete-ads drawer items is visible at a time.
     */
    private fun updateMenuVisibility(subscriber: Boolean) {
        // findItem returns null when the menu has no such item, and the safe call then skips it.
        binding.navigationView.menu.findItem(R.id.drawer_subscription)?.isVisible = subscriber
        binding.navigationView.menu.findItem(R.id.drawer_delete_ads)?.isVisible = !subscriber
    }

    private fun showContactDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.contact_title)
            setMessage(R.string.dialog_contact_message)
            // The positive and negative buttons both send the feedback email; the negative one
            // also logs an event. The neutral button opens the help page.
            setPositiveButton(R.string.send_mail, ::onSendMailClicked)
            setNegativeButton(R.string.send_mail_without_consulting, ::onSendMailWithoutHelpClicked)
            setNeutralButton(R.string.want_help, ::onHelpClicked)
        }.create().show()
    }

    /**
     * The dialog button callbacks match DialogInterface.OnClickListener; their arguments are not
     * used.
     */
    private fun onSendMailClicked(di: DialogInterface, i: Int) {
        sendFeedbackEmail()
    }

    private fun onSendMailWithoutHelpClicked(di: DialogInterface, i: Int) {
        viewModel.logEvent("sendMailWithoutConsultingHelp")
        sendFeedbackEmail()
    }

    private fun onHelpClicked(di: DialogInterface, i: Int) {
        openUrlResource(R.string.help_url)
    }

    /**
     * This observes the scan state. Rebuilding the menu lets the scan page switch between its
     * start and stop items.
     */
    private fun onUpnpScanStateChanged(status: ConnectionState) {
        invalidateOptionsMenu()
    }

    /**
     * Passes the remote config's ad loading timeout to the view model as an Int.
     */
    private fun onRemoteConfigChanged(config: RemoteConfig) {
        config.toString()
        viewModel.setTimeoutMillis(config.adLoadingTimeout.toInt())
    }

    /**
     * Rebuilds the spinner list and reselects the stored device. If that device, compared with ==,
     * is not in the new list, it is appended at the end. Example: devices [A, B] with C selected
     * gives [A, B, C] and position 2; with B selected it gives [A, B] and position 1.
     */
    private fun updateUpnpDevices(devices: List<UPnPDevice>) {
        upnpDevicesSpinnerAdapter.clear()
        val currentDevice = viewModel.getSelectedDevice()
        var position = -1

        devices.forEachIndexed { index, d ->
            upnpDevicesSpinnerAdapter.add(d)
            if (currentDevice == d) {
                position = index
            }
        }
        if (position == -1) {
            upnpDevicesSpinnerAdapter.add(currentDevice)
            position = upnpDevicesSpinnerAdapter.count - 1
        }
        if (position != -1) {
            // Before setupViews has run there is no spinner, so only the adapter is updated.
            contentBinding?.deviceSpinner?.setSelection(position)
        }
    }

    /**
     * A null device changes nothing. A device missing from the adapter is appended first, so the
     * selection always has a position to point at.
     */
    private fun selectUpnpDevice(d: UPnPDevice?) {
        if (d != null) {
            val position = upnpDevicesSpinnerAdapter.getPosition(d)
            if (position != -1) {
                contentBinding?.deviceSpinner?.setSelection(position)
            } else {
                upnpDevicesSpinnerAdapter.add(d)
                contentBinding?.deviceSpinner?.setSelection(
                    upnpDevicesSpinnerAdapter.getPosition(
                        d
                    )
                )
            }
        }
    }

    /**
     * The title and message travel to the dialog page as navigation arguments under the keys
     * "title" and "message".
     */
    private fun showMessageDialog(result: NotifEvent?) {
        result?.let {
            // Only topic 0 messages open the dialog; other topics and null are dropped.
            if (it.topic == 0) {
                val args = bundleOf(
                    "title" to it.title,
                    "message" to it.message
                )
                navController.navigate(R.id.cloudMessagingDialogFragment, args)
            }
        }
    }

    /**
     * When migration is requested, the current page is popped first, so it is not left beneath the
     * migration page on the back stack.
     */
    private fun onConfigChanged(config: Config) {
        config.toString()
        if (config.migrate) {
            navController.popBackStack()
            navController.navigate(R.id.migrationFragment)
        }
    }

    /**
     * A true value from getListening() is treated as a Wi-Fi problem: the user is told and
     * listening is stopped.
     */
    private fun onWifiIssue(wifiIssue: Boolean) {
        if (wifiIssue) {
            showSnackbar(UiResult.MessageResult(getString(R.string.error_not_connected_to_wifi)))
            viewModel.stopListening()
        }
    }

    private fun onSubscriberStatusChanged(subscriberStatus: SubscriberStatus) {
        updateMenuVisibility(subscriberStatus.entitled)
        // The resume counter is reset to 0 in onCreate and raised by one in each onResume, so it
        // stays at most 1 until the second resume. Create gives 0, the first resume gives 1, and a
        // pause and resume gives 2. From then on, subscription changes no longer update the topic.
        if (viewModel.getResumeCounter() <= 1) {
            viewModel.updateTopicSubscription(subscriberStatus.entitled)
        }
    }

    /**
     * Null ad states are skipped; non-null pairs go to the overridden handleAds below.
     */
    private fun onHandleAdsPair(adState: Pair<Boolean, Boolean>?) {
        if (adState != null) {
            handleAds(adState)
        }
    }

    /**
     * hideReward runs even when adsManager is null, so the ready flag is cleared whether or not an
     * ad was shown.
     */
    private fun onRewardedAdReady(show: Boolean) {
        if (show) {
            adsManager?.showRewardedAd()
            viewModel.hideReward()
        }
    }

    /**
     * The view model is asked to clear the flag right after the snackbar, so one unlock produces
     * one message.
     */
    private fun onWidgetUnlocked(unlocked: Boolean) {
        if (unlocked) {
            showSnackbar(UiResult.SuccessResult(getString(R.string.widget_successfully_unlocked)))
            viewModel.clearWidgetUnlocked()
        }
    }

    /**
     * The argument is false only while a scan is ONGOING; with no scan state yet it is true.
     */
    private fun onConnectionChanged(connected: Boolean) {
        viewModel.setConnected(connected)
        if (connected) {
            viewModel.startUpnpScan(viewModel.upnpScanStateLiveData.value != ConnectionState.ONGOING)
        }
    }

    /**
     * Takes a string resource id, resolves it to text and passes it to the web view page as its
     * "url" argument.
     */
    private fun openUrlResource(url: Int) {
        val args = bundleOf("url" to getString(url))
        navController.navigate(R.id.webViewFragment, args)
    }

    /**
     * Builds a send intent addressed to the contact email and opens a chooser so the user picks
     * the mail app.
     */
    private fun sendFeedbackEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            data = "mailto:".toUri()
            type = "text/plain"
            putExtra(
                Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_email))
            )
            // The subject carries the app version and the entitled flag as text; before any
            // subscriber status arrives, the flag text is "null".
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(
                    R.string.dialog_contact_subject,
                    viewModel.appVersion,
                    viewModel.subscriberStatusLiveData.value?.entitled.toString()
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

    /**
     * Inflates the drawer header, attaches the view model and lifecycle owner so its bindings
     * update, and wires the header's animation, back button and device spinner.
     */
    private fun setupViews() {
        contentBinding = DeviceDetailBinding.inflate(layoutInflater)
        binding.navigationView.addHeaderView(contentBinding!!.root)
        binding.navigationView.setNavigationItemSelectedListener(this)
        contentBinding?.setViewModel(viewModel)
        contentBinding?.setLifecycleOwner(this)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                // reset the header animation once the drawer is closed
                contentBinding?.loadingAnimation?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.pauseAnimation()
                        it.setFrame(0)
                    }
                }
            }

            // The header animation plays only while the drawer is open and only if it is visible;
            // closing it pauses it and rewinds it to frame 0.
            override fun onDrawerOpened(drawerView: View) {
                contentBinding?.loadingAnimation?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.playAnimation()
                    }
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        // The header's back button opens the device scan page.
        contentBinding?.backButton?.setOnClickListener {
            navController.navigate(R.id.upnpScanFragment)
        }
        upnpDevicesSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        contentBinding?.deviceSpinner?.adapter = upnpDevicesSpinnerAdapter
        contentBinding?.deviceSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Every spinner pick, including one made by setSelection, is stored as the
                // selected device in the view model.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val device = parent.getItemAtPosition(position) as UPnPDevice
                    viewModel.setSelectedDevice(device)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    /**
     * The drawer is closed before acting, so the chosen page opens with the drawer out of the way.
     * The subscription and delete-ads items both lead to the purchase page, and the terms item
     * opens the privacy policy URL.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return when (item.itemId) {
            R.id.drawer_terms_of_use -> {
                openUrlResource(R.string.privacy_policy_url)
                true
            }

            R.id.drawer_subscription, R.id.drawer_delete_ads -> {
                navController.navigate(R.id.purchaseFragment)
                true
            }

            R.id.action_share -> {
                openUrlResource(R.string.share_url)
                true
            }

            R.id.drawer_contact -> {
                showContactDialog()
                true
            }

            R.id.drawer_help -> {
                openUrlResource(R.string.help_url)
                true
            }

            else -> false
        }
    }

    /**
     * Keys go to the view model first; only keys it does not handle reach the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val handled = viewModel.handleKeyEvent(event)
        return if (!handled) super.dispatchKeyEvent(event) else handled
    }

    /**
     * Uses the same top-level set as the toolbar, so up opens the drawer on top-level pages and
     * pops elsewhere.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    /**
     * Request 123 is the Huawei purchase screen; its result goes on to the billing repository.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && data != null) viewModel.handleBillingResult(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the resume counter on each creation; onSubscriberStatusChanged relies on it
        // starting at 0.
        viewModel.setResumeCounter(0)
        // The nav host creates the splash, whose first-start scan needs the connection state,
        // before the observer below first delivers it (from ON_START).
        connectionLiveData.updateConnectionState()
        viewModel.setConnected(connectionLiveData.value == true)
        // binding becomes valid here; the lazy navController and appBarConfiguration depend on it,
        // so they are first touched below this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // Snackbars and banners are placed into these containers of the main layout.
        snackbarContainer = binding.contentLayout
        bannerContainer = binding.container
        // The adapter must exist before setupViews attaches it and before any device observer
        // runs.
        upnpDevicesSpinnerAdapter =
            ArrayAdapter<UPnPDevice>(this, android.R.layout.simple_spinner_item)
        viewModel.startBillingFlow(this)
        // LiveData observers start delivering only once the activity is started, after onCreate
        // returns, so setupViews below has created the header by the first device update.
        connectionLiveData.observe(this) {
            onConnectionChanged(it)
        }
        observeViewModel()
        setupToolbarAndNavigation()
        setupViews()
        setupSubscriberStatusAlarm()
        // extraWidgetKey 100 opens the main screen and 101 the widget unlock page. Other values and
        // a missing key change nothing.
        intent.extras?.let { extras ->
            if (extras.containsKey("extraWidgetKey")) {
                // getInt returns 0 for a key without an int value, which matches neither case.
                when (extras.getInt("extraWidgetKey")) {
                    100 -> openMainScreen()
                    101 -> navController.navigate(R.id.widgetsFragment)
                }
            }
        }
    }

    /**
     * Inflates the whole toolbar menu and then shows only the items listed for the current page.
     * For example, on the stacked pad only the carousel and voice items stay visible. Pages not
     * listed fall back to the base class, and the built menu is kept in optionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val items = when (viewModel.currentFragmentId.value) {
            R.id.carouselFragment -> listOf(R.id.toolbar_menu_stacked, R.id.toolbar_menu_voice_reco)
            R.id.stackedFragment -> listOf(R.id.toolbar_menu_carousel, R.id.toolbar_menu_voice_reco)
            R.id.epgFragment -> listOf(R.id.toolbar_menu_favorites)
            R.id.favoritesFragment -> listOf(R.id.toolbar_menu_list)
            R.id.voiceRecoFragment -> listOf(R.id.toolbar_menu_help)
            R.id.upnpScanFragment -> {
                when (viewModel.upnpScanStateLiveData.value) {
                    // With no scan state yet, no item is shown but true is still returned, so the
                    // page shows an empty menu.
                    null -> emptyList()
                    ConnectionState.ONGOING -> listOf(R.id.toolbar_menu_stop_scan)
                    ConnectionState.ERROR,
                    ConnectionState.DONE -> listOf(R.id.toolbar_menu_start_scan)
                }
            }

            else -> return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.toolbar, menu)
        menu.forEach { it.isVisible = it.itemId in items }
        optionsMenu = menu
        return true
    }

    /**
     * Items the base class handles are claimed first; the rest are matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (super.onOptionsItemSelected(item)) {
            return true
        }

        return when (item.itemId) {
            R.id.toolbar_menu_start_scan -> {
                viewModel.startUpnpScan(true)
                true
            }

            R.id.toolbar_menu_stop_scan -> {
                viewModel.stopUpnpScan()
                true
            }

            R.id.toolbar_menu_help -> {
                openUrlResource(R.string.voice_help_url)
                true
            }

            R.id.toolbar_menu_list -> {
                navController.navigateIfPossible(FavoritesFragmentDirections.toEpgFragment())
                true
            }

            R.id.toolbar_menu_favorites -> {
                navController.navigateIfPossible(EpgFragmentDirections.toFavoritesFragment())
                true
            }

            R.id.toolbar_menu_voice_reco -> {
                navController.navigateIfPossible(CarouselFragmentDirections.actionToVoiceRecoFragment())
                navController.navigateIfPossible(StackedFragmentDirections.actionToVoiceReco())
                true
            }

            R.id.toolbar_menu_carousel, R.id.toolbar_menu_stacked -> {
                switchRemotePad()
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts resumes so onSubscriberStatusChanged can tell the first resume after creation
        // from later ones.
        viewModel.setResumeCounter(viewModel.getResumeCounter() + 1)
    }

    /**
     * An open drawer takes the back press first and is only closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            when (viewModel.currentFragmentId.value) {
                R.id.epgFragment,
                R.id.favoritesFragment,
                R.id.settingsFragment -> {
                    // Setting selectedItemId runs handleBottomNavSelection as if the item were
                    // tapped. On these pages, back therefore goes to the remote pad instead of
                    // leaving the activity.
                    binding.bottomNavigation.selectedItemId = R.id.navigation_remote
                }

                else -> super.onBackPressed()
            }
        }
    }

    /**
     * The first value of the pair enables ads. When it is true an ad is loaded, and a pending
     * start from a background notification is consumed once: the flag is cleared before the main
     * screen opens.
     */
    override fun handleAds(handleAdsPair: Pair<Boolean, Boolean>) {
        super.handleAds(handleAdsPair)
        val enable = handleAdsPair.first
        if (enable) {
            adsManager?.loadAd()
            if (fromBackgroundNotif) {
                fromBackgroundNotif = false
                openMainScreen()
            }
        }
    }

    /**
     * Opens whichever remote pad the carousel mode setting chooses.
     */
    private fun openMainScreen() {
        navController.navigate(if (viewModel.isCarouselModeEnabled()) R.id.carouselFragment else R.id.stackedFragment)
    }

    /**
     * Each observed value is routed to one handler, with this activity as the lifecycle owner, so
     * deliveries stop when it is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.config.observe(this) {
            onConfigChanged(it)
        }

        viewModel.getListening().observe(this) {
            onWifiIssue(it)
        }

        viewModel.upnpScanStateLiveData.observe(this) {
            onUpnpScanStateChanged(it)
        }

        viewModel.subscriberStatusLiveData.observe(this) {
            onSubscriberStatusChanged(it)
        }
        viewModel.adStateLiveData.observe(this) {
            onHandleAdsPair(it)
        }

        viewModel.rewardLiveData.observe(this) {
            onRewardedAdReady(it)
        }

        viewModel.widgetUnlockedLiveData.observe(this) {
            onWidgetUnlocked(it)
        }

        viewModel.getRemoteConfig().observe(this) {
            onRemoteConfigChanged(it)
        }

        viewModel.upnpDevicesLiveData.observe(this) {
            updateUpnpDevices(it)
        }

        viewModel.selectedDeviceLiveData.observe(this) {
            selectUpnpDevice(it)
        }

        NotifEventBus.events.observe(this) {
            showMessageDialog(it)
        }
    }
}
