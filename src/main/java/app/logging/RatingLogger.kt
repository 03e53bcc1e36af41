/*
 * Sends debug, error, info, verbose and warning messages to Android's Log under one shared tag,
 * and every call does nothing while the private enabled flag is false.
 */
package app.logging

import android.util.Log

object RatingLogger {

  private var enabled = true

  fun debug(logMessage: String) {
    if (enabled) Log.d("awesome_app_rating", logMessage)
  }

  fun error(logMessage: String) {
    if (enabled) Log.e("awesome_app_rating", logMessage)
  }

  fun info(logMessage: String) {
    if (enabled) Log.i("awesome_app_rating", logMessage)
  }

  fun verbose(logMessage: String) {
    if (enabled) Log.v("awesome_app_rating", logMessage)
  }

  fun warn(logMessage: String) {
    if (enabled) Log.w("awesome_app_rating", logMessage)
  }
}
