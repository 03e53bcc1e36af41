/*
 * Shows a loaded unified native ad in the compact ad row of a RecyclerView. It works the same way
 * as the large holder but covers only headline, body, call to action, icon, price and store. The
 * factory inflates the binding, and init registers these six views on the ad view.
 * onNativeAdLoaded then fills or hides each one before handing the ad to the ad view. No media,
 * rating or advertiser view is registered, so those assets never appear in this row.
 */
package dev.renlalin.boxremote.ui.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.boxremote.databinding.ItemSmallNativeAdBinding
import org.norvevik.g.ads.formats.AdChoicesView
import org.norvevik.g.ads.formats.UnifiedNativeAd

/**
 * Acts as the NativeAdListener for its own row, so the loaded ad is delivered straight to
 * onNativeAdLoaded on this holder.
 */
class SmallNativeAdViewHolder(
    private val binding: ItemSmallNativeAdBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root),
    NativeAdListener {
    /**
     * Only these six views are registered on the ad view, and onNativeAdLoaded touches exactly
     * these. The casts there rely on this block having run.
     */
    init {
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.storeView = binding.adStore
    }

    /**
     * A null asset makes its view INVISIBLE, keeping its layout space; a present one sets text or
     * image and makes it VISIBLE. Setting visibility in both branches stops a recycled holder from
     * showing a view whose asset the new ad lacks.
     */
    override fun onNativeAdLoaded(nativeAd: UnifiedNativeAd) {
        if (nativeAd.headline == null) {
            binding.adView.run {
                headlineView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                headlineView.visibility = View.VISIBLE
                (headlineView as AppCompatTextView).text = nativeAd.headline
            }
        }

        if (nativeAd.body == null) {
            binding.adView.run {
                bodyView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                bodyView.visibility = View.VISIBLE
                (bodyView as AppCompatTextView).text = nativeAd.body
            }
        }

        if (nativeAd.callToAction == null) {
            binding.adView.run {
                callToActionView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                callToActionView.visibility = View.VISIBLE
                (callToActionView as AppCompatButton).text = nativeAd.callToAction
            }
        }

        // The local copy lets the null check smart-cast the icon before its drawable is read.
        val icon = nativeAd.icon
        if (icon == null) {
            binding.adView.run {
                iconView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                (iconView as AppCompatImageView).setImageDrawable(icon.drawable)
                iconView.visibility = View.VISIBLE
            }
        }

        if (nativeAd.price == null) {
            binding.adView.run {
                priceView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                priceView.visibility = View.VISIBLE
                (priceView as AppCompatTextView).text = nativeAd.price
            }
        }

        if (nativeAd.store == null) {
            binding.adView.run {
                storeView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                storeView.visibility = View.VISIBLE
                (storeView as AppCompatTextView).text = nativeAd.store
            }
        }

        // The AdChoicesView is created from the holder's context and set only when the ad carries
        // AdChoices info; without that info the property is left unchanged.
        if (nativeAd.adChoicesInfo != null) {
            val adChoicesView = AdChoicesView(context)
            binding.adView.adChoicesView = adChoicesView
        }

        // The ad is handed over only after every registered view has been filled or hidden.
        binding.adView.run {
            setNativeAd(nativeAd)
        }
    }

    /**
     * The binding is inflated without attaching to the parent, since RecyclerView adds item views
     * itself. The parent's context is passed on for the AdChoicesView.
     */
    companion object SmallNativeAdFactory {
        fun create(parent: ViewGroup): SmallNativeAdViewHolder {
            val binding: ItemSmallNativeAdBinding = ItemSmallNativeAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SmallNativeAdViewHolder(
                binding, parent.context
            )
        }
    }
}
