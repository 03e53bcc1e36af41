/*
 * Top-level functions that set view state from app state; most choose their effect from the view's
 * id, so one function can serve several views. Screen ids drive the navigation, toolbar, banner
 * and drawer; subscriber status drives the header and ad controls; ConnectionState drives the scan
 * views and animations. The id lists at the end decide which screens each rule applies to. JvmName
 * exposes the functions as static methods of a class named BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package dev.renlalin.wearliveboxremote.util

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.devicelist.DeviceAdapter
import com.airbnb.lottie.LottieAnimationView
import dev.renlalin.boxremote.billing.SubscriberStatus
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.ui.ConnectionState
import dev.renlalin.wearliveboxremote.ui.SharedViewModel
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice

/**
 * Only bannerContainer is handled, and a null state changes nothing. The Boolean wins over the
 * screen id: (any id, true) hides the banner, (splashFragment, false) hides it, and any other (id,
 * false) shows it and calls startRecording on every such call.
 */
fun bindBannerVisibility(view: View, bannerState: Pair<Int, Boolean>?, bannerViewmodel: SharedViewModel) {
    when (view.id) {
        R.id.bannerContainer -> {
            if (bannerState != null) {
                when {
                    bannerState.second -> {
                        view.visibility = View.GONE
                    }
                    bannerState.first in bannerHiddenIds -> {
                        view.visibility = View.GONE
                    }
                    else -> {
                        view.visibility = View.VISIBLE
                        bannerViewmodel.startRecording()
                    }
                }
            }
        }
    }
}

/**
 * Example: on upnpScanFragment the bottom navigation is hidden and the toolbar shown; on
 * splashFragment both are hidden. Any other view is forced visible.
 */
fun bindNavigationVisibility(view: View, currentScreen: Int) {
    view.visibility = when (view.id) {
        R.id.bottom_navigation -> {
            if (currentScreen !in bottomNavIds) View.VISIBLE else View.GONE
        }
        R.id.toolbar -> {
            if (currentScreen !in splashIds) View.VISIBLE else View.GONE
        }
        else -> View.VISIBLE
    }
}

fun bindSubscriberState(view: View, subscriberStatus: SubscriberStatus?) {
    // A null status counts as not subscribed.
    val isSubscribed = subscriberStatus?.entitled == true
    when (view.id) {
        R.id.header_title -> {
            (view as AppCompatTextView).text = when (isSubscribed) {
                true -> view.context.getString(R.string.navigation_drawer_header_subscriber)
                false -> view.context.getString(R.string.navigation_drawer_header_non_subscriber)
            }
        }
        R.id.navigation_header_icon -> {
            view.visibility = when (isSubscribed) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
        R.id.subscriber_animation -> {
            view.visibility = when (isSubscribed) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }
}

fun bindDrawerLockMode(drawerLayout: DrawerLayout, currentScreen: Int) {
    // Only the screens in drawerUnlockedIds let the user open the drawer; everywhere else it is
    // locked closed.
    drawerLayout.setDrawerLockMode(
        when (currentScreen in drawerUnlockedIds) {
            true -> DrawerLayout.LOCK_MODE_UNLOCKED
            false -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        })
}

fun bindAdVisibility(view: View, subscriberStatus: SubscriberStatus?) {
    // Same null rule as bindSubscriberState. Ad and consent controls show only for
    // non-subscribers, subscription management only for subscribers, and any other view is forced
    // visible.
    val isSubscribed = subscriberStatus?.entitled == true
    view.visibility = when (view.id) {
        R.id.rewarded_ad, R.id.user_consent, R.id.delete_ads -> {
            when (isSubscribed) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
        R.id.manage_subscription -> {
            when (isSubscribed) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        else -> View.VISIBLE
    }
}

/**
 * view must be an AppCompatTextView or the cast throws; it shows the decoder's host.
 */
fun bindDecoderName(view: View, tvDecoder: UPnPDevice) {
    (view as AppCompatTextView).text = tvDecoder.host
}

/**
 * Null data leaves the list unchanged. The adapter must already be a DeviceAdapter, or
 * the cast throws.
 */
fun bindDevicesList(recyclerView: RecyclerView, data: List<UPnPDevice>?) {
    data?.let {
        (recyclerView.adapter as DeviceAdapter).submitList(it)
    }
}

/**
 * Only the two listed animation views react: the no-result animation plays only on ERROR and the
 * scan animation only while ONGOING.
 */
fun bindAnimationState(view: LottieAnimationView, status: ConnectionState) {
    when (view.id) {
        R.id.no_result_animation -> {
            when (status) {
                ConnectionState.ONGOING -> view.pauseAnimation()
                ConnectionState.DONE -> view.pauseAnimation()
                ConnectionState.ERROR -> view.playAnimation()
            }
        }
        R.id.scan_animation -> {
            when (status) {
                ConnectionState.ONGOING -> view.playAnimation()
                ConnectionState.ERROR -> view.pauseAnimation()
                ConnectionState.DONE -> view.pauseAnimation()
            }
        }
    }
}

fun bindStatusVisibility(view: View, status: ConnectionState) {
    // For the listed views exactly one group is visible per state: the scan animation while
    // ONGOING, the no-device message and animation on ERROR, and the device list and select_box on
    // DONE. Unlisted views are forced visible.
    view.visibility = when (view.id) {
        R.id.scan_animation -> {
            when (status) {
                ConnectionState.ONGOING -> View.VISIBLE
                ConnectionState.ERROR, ConnectionState.DONE -> View.GONE
            }
        }
        R.id.no_device_found, R.id.no_result_animation -> {
            when (status) {
                ConnectionState.ONGOING -> View.GONE
                ConnectionState.ERROR -> View.VISIBLE
                ConnectionState.DONE -> View.GONE
            }
        }
        R.id.devices_list, R.id.select_box -> {
            when (status) {
                ConnectionState.ONGOING, ConnectionState.ERROR -> View.GONE
                ConnectionState.DONE -> View.VISIBLE
            }
        }
        else -> View.VISIBLE
    }
}

// Screens on which the toolbar is hidden
private val splashIds = listOf(R.id.splashFragment)
// Screens on which the bottom navigation is hidden
private val bottomNavIds = listOf(R.id.splashFragment, R.id.upnpScanFragment, R.id.purchaseFragment, R.id.webViewFragment, R.id.voiceRecoFragment)
/**
 * Screens on which the drawer can be opened.
 */
private val drawerUnlockedIds = listOf(R.id.carouselFragment, R.id.stackedFragment, R.id.settingsFragment, R.id.epgFragment, R.id.favoritesFragment)
/**
 * Screens on which the banner stays hidden.
 */
private val bannerHiddenIds = listOf(R.id.splashFragment)
