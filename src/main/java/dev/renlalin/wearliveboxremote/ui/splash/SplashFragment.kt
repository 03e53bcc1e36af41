/*
 * Runs the splash screen: on view creation it inflates the icon layout, starts an endlessly
 * looping animated icon and keeps a copy of the config's migrate flag. Once the view exists, first
 * launches start a scan and leave for onboarding at once. Later launches race a 30-second timer
 * against the shared scan state reaching DONE, and either path calls navigateFromFragment. That
 * method acts only while the splash is still the current destination and migrate is false.
 */
package dev.renlalin.wearliveboxremote.ui.splash

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.databinding.IconLayoutBinding
import app.ui.navigateIfPossible
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.ui.ConnectionState
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the looping icon, then routes either to onboarding on first launch or, once a box is
 * detected or 30 seconds pass, to the remote pad or onboarding.
 */
class SplashFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: IconLayoutBinding
    private lateinit var navController: NavController
    /**
     * Stays false until the config LiveData delivers a value; while true, navigateFromFragment
     * does nothing and the splash stays on screen.
     */
    private var migrate = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = IconLayoutBinding.inflate(inflater).apply {
            setViewModel(sharedViewModel)
        }

        binding.lifecycleOwner = this
        startIconAnimation(binding.icon)

        // Cached here because navigateFromFragment reads it from both the timer coroutine and the
        // scan-state observer.
        navController = findNavController()
        sharedViewModel.config.observe(viewLifecycleOwner, Observer { config ->
            migrate = config.migrate
        })

        return binding.root
    }

    private fun startIconAnimation(icon: AppCompatImageView) {
        // create can return null, in which case no drawable is set and the icon gets no animation.
        AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.animated_icon)?.run {
            icon.setImageDrawable(this)
            // Registered before start so the first end event already triggers a restart.
            registerAnimationCallback(AnimationEndCallback(icon, this))
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A launch count of 0 or 1 counts as first use: a full scan starts and the splash goes
        // straight to onboarding, with no timeout.
        if (RemoteApplication.manager.appStartNumber <= 1) {
            sharedViewModel.startUpnpScan(false)
            navController.navigateIfPossible(SplashDirections.toOnboarding())
        } else {
            // Timeout path: if the scan never reports DONE, navigation still happens after 30
            // seconds.
            lifecycleScope.launch {
                delay(30_000)   // pause for 30 seconds before invoking timeout
                navigateFromFragment(this@SplashFragment)
            }

            // Any state other than DONE is ignored, so the timer stays the only way out until the
            // scan finishes.
            sharedViewModel.upnpScanStateLiveData.observe(viewLifecycleOwner, {
                if (it == ConnectionState.DONE) {
                    navigateFromFragment(this@SplashFragment)
                    // Cancels the fragment's lifecycle scope, which stops the pending 30-second
                    // timer so it cannot navigate a second time.
                    lifecycleScope.coroutineContext.cancel()
                }
            })

        }

    }

    private fun navigateFromFragment(splashFragment: SplashFragment) {

        if (!migrate) {
            // Both the timer and the scan observer call this, so the destination check lets only
            // the first call navigate while the splash is shown.
            when (splashFragment.navController.currentDestination?.id) {
                R.id.splashFragment -> {
                    // A device counts as selected when it differs from a default-constructed
                    // UPnPDevice; the carousel flag then picks between the carousel and stacked
                    // pads.
                    if (sharedViewModel.getSelectedDevice() != UPnPDevice()) {
                        navController.navigateIfPossible(if (sharedViewModel.isCarouselModeEnabled()) SplashDirections.toCarousel() else SplashDirections.toStacked())
                    } else {
                        navController.navigateIfPossible(SplashDirections.toOnboarding())
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Restarts the icon animation each time it ends, so it loops.
    private class AnimationEndCallback(private val view: AppCompatImageView, private val compat: AnimatedVectorDrawableCompat
    ) : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The restart is posted to the view's message queue, so it runs after this end
            // callback has returned.
            view.post {
                compat.start()
            }
        }
    }
}
