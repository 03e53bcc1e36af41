/*
 * Binds one channel's EPG entry onto row views: start and stop times, category, title, a progress
 * bar, a selection checkbox and a logo. Each binder reads channelEpg.currentEpg. When it is null,
 * the time, category and progress views are hidden and the title falls back to the channel name.
 * The two time binders share one formatter created at file level.
 */
@file:JvmName("ChannelEpgViews")

package dev.renlalin.boxremote.utils

import android.net.Uri
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.epg.model.ChannelEpg
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats epoch milliseconds as a 24-hour hour and minute, for example 21:05. The pattern uses the
 * device locale found when the file is first loaded.
 */
private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

fun showStartTime(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    if (channelEpg.currentEpg != null) {
        textView.visibility = AppCompatTextView.VISIBLE
        textView.text = timeFormat.format(channelEpg.currentEpg!!.start)
    } else {
        // INVISIBLE rather than GONE keeps the view's space, so rows with and without a programme
        // keep the same layout.
        textView.visibility = AppCompatTextView.INVISIBLE
    }
}

fun showStopTime(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    if (channelEpg.currentEpg != null) {
        textView.visibility = AppCompatTextView.VISIBLE
        textView.text = timeFormat.format(channelEpg.currentEpg!!.stop)
    } else {
        textView.visibility = AppCompatTextView.INVISIBLE
    }
}

fun showCategory(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    if (channelEpg.currentEpg != null) {
        textView.visibility = AppCompatTextView.VISIBLE
        // Only the first character is capitalised, so "sport" becomes "Sport". A null category
        // sets null text, which leaves the view empty.
        textView.text = channelEpg.currentEpg?.category?.replaceFirstChar { it.uppercaseChar() }
    } else {
        textView.visibility = AppCompatTextView.INVISIBLE
    }
}

/**
 * The title view is never hidden; with no current programme it shows the channel name instead.
 */
fun showTitle(textView: AppCompatTextView, channelEpg: ChannelEpg) {
    if (channelEpg.currentEpg != null) {
        textView.text = channelEpg.currentEpg!!.title
    } else {
        textView.text = channelEpg.name
    }
}

fun showProgress(progressBar: ProgressBar, channelEpg: ChannelEpg) {
    if (channelEpg.currentEpg != null) {
        progressBar.visibility = ProgressBar.VISIBLE

        val epgDuration = channelEpg.currentEpg!!.stop - channelEpg.currentEpg!!.start
        // This is measured against the device clock at bind time, so the bar does not move until
        // the view is bound again. Before the start it is negative, and after the stop it gives
        // more than 100; the ProgressBar clamps both to its range.
        val epgProgress = System.currentTimeMillis() - channelEpg.currentEpg!!.start

        // Multiplying before dividing keeps integer precision: a 3,600,000 ms programme with
        // 900,000 ms elapsed gives 25. A zero duration gives 0.
        progressBar.progress = if (epgDuration == 0L) 0 else (epgProgress * 100 / epgDuration).toInt()

    } else {
        progressBar.visibility = ProgressBar.INVISIBLE
    }
}

fun updateCheckedState(
    checkbox: AppCompatCheckBox,
    currentChannel: ChannelEpg,
    selectedChannels: List<ChannelEpg>?
) {
    // Channels match by name, not by instance. A null list leaves the box unchecked.
    checkbox.isChecked = selectedChannels?.any { it.name == currentChannel.name } ?: false
}

fun loadChannelLogo(imgView: AppCompatImageView, url: String?) {
    // A null or empty URL shows the fallback icon at once and never starts a Glide request.
    if (url.isNullOrEmpty()) {
        imgView.setImageResource(R.drawable.ic_server)
        return
    }

    val uri = Uri.parse(url)
    val logoUri = uri.buildUpon().build()

    // Glide shows the loading animation while it fetches and ic_server if the load fails.
    Glide.with(imgView.context)
        .load(logoUri)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_server)
        )
        .into(imgView)
}
