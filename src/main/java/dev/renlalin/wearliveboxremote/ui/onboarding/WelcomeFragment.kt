/*
 * Shows the welcome screen of the onboarding and starts an animated vector drawable on its icon as
 * soon as the view is inflated. Moving on is handled by OnboardingFragment's next button, which
 * maps this screen to the Wi-Fi connection screen.
 */
package dev.renlalin.wearliveboxremote.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import app.databinding.GuidedItemBinding
import dev.renlalin.wearliveboxremote.R

class WelcomeFragment : BaseFragment() {
    private lateinit var binding: GuidedItemBinding

    private fun startIconAnimation(iconImage: AppCompatImageView) {
        val icon = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.anim_box)
        // create returns null when the drawable cannot be loaded; the icon then keeps whatever
        // image the layout gives it.
        if (icon != null) {
            iconImage.setImageDrawable(icon)
            icon.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GuidedItemBinding.inflate(inflater)
        binding.lifecycleOwner = this
        val imageView = binding.iconImage
        startIconAnimation(imageView)
        return binding.root
    }
}
