/*
 * Starts and resumes Play Core immediate (blocking) app updates for one activity.
 * startUpdateIfAvailable asks for update info asynchronously and launches the immediate flow only
 * when an update is available and that type is allowed. resumeInProgressUpdate relaunches the flow
 * for an update already in progress. Both pass request code 0, so the activity's result handling
 * must expect that code.
 */
package dev.renlalin.boxremote.config

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import dev.renlalin.boxremote.utils.AppLog

class InAppUpdateManager(private val activity: Activity) {

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    fun startUpdateIfAvailable() {
        // The complete listener also fires on failure, but a failed query is simply skipped.
        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
                ) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            IMMEDIATE,
                            activity,
                            0
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed launch is only logged, and nothing retries it.
                        AppLog.logWarning("InAppUpdateManager", e.toString())
                    }
                }
            }
        }
    }

    // Resumes an immediate update that was started earlier but not finished
    fun resumeInProgressUpdate() {
        // Only a success listener is attached, so a failed query does nothing here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, activity, 0)
                } catch (e: IntentSender.SendIntentException) {
                    AppLog.logWarning("InAppUpdateManager", e.toString())
                }
            }
        }
    }
}
