/*
 * Turns touch events into clicks and repeat ticks. ACTION_DOWN starts a stopwatch and schedules a
 * runnable on the main looper; the runnable calls onRepeat and reposts itself. release stops it on
 * up, on cancel, or when the finger moves out of the view.
 */
package dev.renlalin.boxremote.util

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for keys that repeat while held. A press released before config.startDelay is a
 * click; a longer one calls onRepeat every config.pollingRate until the finger lifts or leaves the
 * view (its padding excluded when config.excludePadding is set).
 */
class RepeatTouchListener(
    private val listener: RepeatClickListener,
    private val config: TouchHoldConfig = TouchHoldConfig()
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private val stopwatch = Stopwatch()
    private var heldView: View? = null
    private var repeatCount = 0L

    /**
     * Counts start at 1. With startDelay 500 and pollingRate 100, a hold reaches onRepeat with
     * counts 1, 2 and 3 at 500, 600 and 700 ms after the press.
     */
    private val repeater = object : Runnable {
        override fun run() {
            repeatCount++
            listener.onRepeat(heldView, repeatCount)
            handler.postDelayed(this, config.pollingRate)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                heldView = view
                repeatCount = 0
                stopwatch.reset().start()
                view.isPressed = true
                handler.postDelayed(repeater, config.startDelay)
            }
            // Releasing here clears heldView, so a finger that slides off and lifts later gets
            // neither more ticks nor a click.
            MotionEvent.ACTION_MOVE -> if (heldView != null && !isInside(view, event)) release(view)
            MotionEvent.ACTION_UP -> {
                // Read before release clears heldView; the stopwatch's elapsed time is compared
                // with the same startDelay that delays the first tick.
                val click = heldView != null && stopwatch.elapsed() < config.startDelay
                release(view)
                if (click) {
                    listener.onClick(view)
                }
            }
            MotionEvent.ACTION_CANCEL -> release(view)
        }
        // Consuming every event keeps the view's own onTouchEvent, and with it any click listener
        // set on the view, from running.
        return true
    }

    private fun isInside(view: View, event: MotionEvent): Boolean {
        val left = if (config.excludePadding) view.paddingLeft else 0
        val top = if (config.excludePadding) view.paddingTop else 0
        // Right and bottom bounds are exclusive: width 100 with paddingRight 10 and excludePadding
        // gives right 90, so x 90 counts as outside.
        val right = view.width - if (config.excludePadding) view.paddingRight else 0
        val bottom = view.height - if (config.excludePadding) view.paddingBottom else 0
        return event.x >= left && event.x < right && event.y >= top && event.y < bottom
    }

    private fun release(view: View) {
        handler.removeCallbacks(repeater)
        heldView = null
        view.isPressed = false
    }
}
