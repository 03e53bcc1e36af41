/*
 * Data-binding adapters fill views from a ChannelEpg: a Glide image, the current programme's
 * category, start and stop times, elapsed progress and title, and the favourite checkbox. Most
 * adapters show the view when currentEpg is present and make it INVISIBLE otherwise, so the layout
 * keeps its space. The title instead falls back to the channel name.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import dev.renlalin.boxremote.R
import dev.renlalin.database_lib.epg.model.ChannelEpg
import java.text.SimpleDateFormat
import java.util.Locale
import text.TextFormatter

object BindingAdapters {

  /**
   * One HH:mm formatter is shared by both time adapters, with the default locale read when this
   * object is first loaded.
   */
  private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

  @JvmStatic
  @BindingAdapter("imageUrl")
  fun loadImage(imgView: AppCompatImageView, url: String?) {

    // Null and empty URLs both show ic_server; any other URL shows the loading animation until
    // Glide delivers the image.
    if (url?.isNotEmpty() == true) {
      val imgUri = url.toUri().buildUpon().build()
      Glide
          .with(imgView.context)
          .load(imgUri)
          .placeholder(R.drawable.loading_animation)
          .into(imgView)
    } else {
      imgView.setImageResource(R.drawable.ic_server)
    }

  }

  @JvmStatic
  @BindingAdapter("channelEpgCategory")
  fun bindCategory(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    channelEpg.currentEpg?.let {
      textView.visibility = View.VISIBLE
      // A programme with no category leaves the text null while the view stays visible.
      textView.text = it.category?.let { it1 -> TextFormatter.format(it1) }
    } ?: run {
      textView.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("channelEpgStartTime")
  fun bindStartTime(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    channelEpg.currentEpg?.let {
      textView.visibility = View.VISIBLE
      textView.text = timeFormat.format(it.start)
    } ?: run {
      textView.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("channelEpgStopProgress")
  fun bindStopProgress(progressBar: ProgressBar, channelEpg: ChannelEpg) {
    channelEpg.currentEpg?.let {
      it.let { epg ->
        progressBar.visibility = View.VISIBLE
        // Elapsed percentage, e.g. start 1000, stop 5000 and now 2000 give 1000 * 100 / 4000 = 25;
        // the zero check avoids dividing by a zero-length slot, and ProgressBar keeps values
        // outside its range within bounds.
        val duration = epg.stop - epg.start
        progressBar.progress =
            if (duration == 0L) 0 else ((System.currentTimeMillis() - epg.start) * 100 / duration).toInt()
      }
    } ?: run {
      progressBar.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("channelEpgStopTime")
  fun bindStopTime(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    channelEpg.currentEpg?.let {
      textView.visibility = View.VISIBLE
      textView.text = timeFormat.format(it.stop)
    } ?: run {
      textView.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("channelEpgTitle")
  fun bindTitle(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    channelEpg.currentEpg?.let {
      textView.text = it.title
    } ?: run {
      textView.text = channelEpg.name
    }
  }

  @JvmStatic
  @BindingAdapter("bind:currentChannel", "bind:favorites")
  fun bindFavorite(checkbox: AppCompatCheckBox, currentChannel: ChannelEpg, list: List<ChannelEpg>?) {
    // Channels match by name, not by identity; a null or empty list leaves the box unchecked.
    checkbox.isChecked =
        list
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.name == currentChannel.name }
            ?: false
  }

}
