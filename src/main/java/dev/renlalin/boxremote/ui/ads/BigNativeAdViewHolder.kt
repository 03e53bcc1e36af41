/*
 * Shows a loaded unified native ad in the large ad row of a RecyclerView. The companion factory
 * inflates the row binding and builds the holder. The init block then registers each child view
 * with the ad view so the ad library knows which view shows which asset. When an ad arrives,
 * onNativeAdLoaded fills or hides each registered view per asset and finally hands the ad to the
 * ad view. Registration must happen before onNativeAdLoaded runs, since that method reads every
 * view back through the ad view's properties.
 */
package dev.renlalin.boxremote.ui.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import dev.renlalin.boxremote.databinding.ItemBigNativeAdBinding
import org.norvevik.g.ads.formats.AdChoicesView
import org.norvevik.g.ads.formats.UnifiedNativeAd

/**
 * Keeps its binding for its whole life and acts as the NativeAdListener, so whatever loads the ad
 * passes the result straight to onNativeAdLoaded on this holder.
 */
class BigNativeAdViewHolder(
    private val binding: ItemBigNativeAdBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root),
    NativeAdListener {
    /**
     * Runs once per holder. After it, every asset view property on adView points at a child of
     * this same layout, which the casts in onNativeAdLoaded rely on.
     */
    init {
        binding.adView.mediaView = binding.adMedia
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.starRatingView = binding.adStars
        binding.adView.storeView = binding.adStore
        binding.adView.advertiserView = binding.adAdvertiser
    }

    /**
     * Every asset follows one pattern. If it is null, its view becomes INVISIBLE, which hides it
     * but keeps its space in the layout. Otherwise the view gets its text, image, media or rating
     * and becomes VISIBLE. Both branches set visibility, so a reused holder that showed an asset
     * for an earlier ad hides that view for an ad without it.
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

        // Media content is handed to the registered media view as is, not read as a drawable like
        // the icon.
        if (nativeAd.mediaContent == null) {
            binding.adView.run {
                mediaView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                mediaView.visibility = View.VISIBLE
                mediaView.setMediaContent(nativeAd.mediaContent)
            }
        }

        // Copying the icon into a local lets the null check smart-cast it for the drawable access
        // below.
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

        // The rating bar takes a Float, so the star rating goes through toFloat; a rating of 4.5
        // is set as 4.5f.
        if (nativeAd.starRating == null) {
            binding.adView.run {
                starRatingView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                (starRatingView as AppCompatRatingBar).rating = nativeAd.starRating.toFloat()
                starRatingView.visibility = View.VISIBLE
            }
        }

        if (nativeAd.advertiser == null) {
            binding.adView.run {
                advertiserView.visibility = View.INVISIBLE
            }
        } else {
            binding.adView.run {
                (advertiserView as AppCompatTextView).text = nativeAd.advertiser
                advertiserView.visibility = View.VISIBLE
            }
        }

        // An AdChoicesView is built from the holder's context and set on the ad view only when the
        // ad carries AdChoices info; otherwise the property keeps whatever it held before.
        if (nativeAd.adChoicesInfo != null) {
            val adChoicesView = AdChoicesView(context)
            binding.adView.adChoicesView = adChoicesView
        }

        // setNativeAd comes last, after every asset view has been registered and filled for this
        // ad.
        binding.adView.run {
            setNativeAd(nativeAd)
        }
    }

    /**
     * create inflates with attachToParent false because RecyclerView attaches item views itself.
     * It passes the parent's context on, which later builds the AdChoicesView.
     */
    companion object BigNativeAdFactory {
        fun create(parent: ViewGroup): BigNativeAdViewHolder {
            val binding: ItemBigNativeAdBinding = ItemBigNativeAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BigNativeAdViewHolder(
                binding, parent.context
            )
        }
    }
}
