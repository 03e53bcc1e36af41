package dev.renlalin.boxremote.ads

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dev.renlalin.boxremote.utils.AppLog

class ConsentManager(private val activity: AppCompatActivity) {
    private val TAG = "UserMessagingPlatformManager"
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Uses default request parameters. The form is shown only when the update succeeds, a form
     * is available and the status is REQUIRED. A failed update is only logged.
     */
    fun requestConsentInfo() {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity, params,
            object : ConsentInformation.OnConsentInfoUpdateSuccessListener {
                override fun onConsentInfoUpdateSuccess() {
                    AppLog.logDebug(
                        TAG,
                        "onConsentInfoUpdateSuccess consentStatus=" + formatConsentStatus(consentInformation.consentStatus)
                    )
                    if (consentInformation.isConsentFormAvailable &&
                        consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                    ) {
                        showConsentForm()
                    }
                }
            },
            ConsentInfoFailureListener
        )
    }

    fun showConsentForm() {
        UserMessagingPlatform.loadConsentForm(
            activity,
            object : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
                override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
                    consentForm.show(activity, ConsentFormDismissedListener)
                }
            },
            ConsentFormLoadFailureListener
        )
    }

    /**
     * Returns false without resetting only when the consent type is 0 and the status is UNKNOWN. In
     * every other state reset() runs and the method returns true.
     */
    fun resetConsentIfNeeded(): Boolean {
        AppLog.logDebug(TAG, "resetIfNeeded")
        if (consentInformation.consentType == 0 &&
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
        ) {
            return false
        }
        AppLog.logDebug(
            TAG,
            "reset!"
        )
        consentInformation.reset()
        return true
    }

    /**
     * Any value other than the three listed constants, UNKNOWN included, maps to "UNKNOWN".
     */
    private fun formatConsentStatus(value: Int): String {
        return when (value) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> "NOT_REQUIRED"
            ConsentInformation.ConsentStatus.REQUIRED -> "REQUIRED"
            ConsentInformation.ConsentStatus.OBTAINED -> "OBTAINED"
            else -> "UNKNOWN"
        }
    }
}
