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
import base.BaseFragment
import app.databinding.IconLayoutBinding
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import directions.SplashFragmentDirections
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.navigateIfPossible
import scan.ScanCommand

/**
 * Shows the looping icon, then routes either to the scan screen on first launch or, once a box is
 * detected or 30 seconds pass, to the remote or configuration screen.
 */
class SplashFragment : BaseFragment() {
    private lateinit var binding: IconLayoutBinding
    private lateinit var navController: NavController
    /**
     * Mirrors the latest config; while true, navigateFromFragment does nothing.
     */
    private var migrate = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = IconLayoutBinding.inflate(inflater).apply {
            viewModel = mainViewModel()
        }

        binding.lifecycleOwner = this
        startIconAnimation(binding.icon)

        navController = findNavController()
        mainViewModel().config().observe(viewLifecycleOwner, Observer { liveBoxConfig ->
            migrate = liveBoxConfig.migrate
        })

        return binding.root
    }

    private fun startIconAnimation(icon: AppCompatImageView) {
        // If the drawable cannot be created, the icon is left empty and nothing animates.
        AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.animated_icon)?.run {
            icon.setImageDrawable(this)
            registerAnimationCallback(AnimationEndCallback(icon, this))
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A launch count of 0 or 1 counts as first use: an automatic scan starts and the splash
        // goes straight to the scan screen, with no timeout.
        if (RemoteApplication.preferences().launchCount() <= 1) {
            mainViewModel().sendScanCommand(ScanCommand.START_AUTOMATIC.value())
            navigateIfPossible(navController, SplashFragmentDirections.actionSplashToScan())
        } else {
            // Timeout path. Detection and timeout can both call navigateFromFragment, and only the
            // first call still finds the splash as the current destination.
            lifecycleScope.launch {
                delay(30_000)   // pause for 30 seconds before invoking timeout
                mainViewModel().setDetectionTimedOut(true)
                navigateFromFragment(this@SplashFragment)
            }

            mainViewModel().boxDetected().observe(viewLifecycleOwner, {
                if (it) {
                    navigateFromFragment(this@SplashFragment)
                    // Cancels the pending 30-second timeout so it cannot fire after detection.
                    lifecycleScope.coroutineContext.cancel()
                    mainViewModel().stopBoxDetection()
                }
            })

        }

    }

    private fun navigateFromFragment(splashFragment: SplashFragment) {

        if (!migrate) {
            // Navigates only while the splash is still the current destination, so a second call
            // is ignored.
            when (splashFragment.navController.currentDestination?.id) {
                R.id.splashFragment -> {
                    if (mainViewModel().isBoxConfigured()) {
                        navigateIfPossible(navController, SplashFragmentDirections.actionSplashToRemote())
                    } else {
                        navigateIfPossible(navController, SplashFragmentDirections.actionSplashToConfiguration())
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
            view.post {
                compat.start()
            }
        }
    }
}
