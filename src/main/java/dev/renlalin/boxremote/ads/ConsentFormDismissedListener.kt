/*
 * Shared stateless listener that only logs when the consent form is dismissed. formError, null or
 * not, is ignored.
 */
package dev.renlalin.boxremote.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import dev.renlalin.boxremote.utils.AppLog

internal object ConsentFormDismissedListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        AppLog.logDebug(
            "UserMessagingPlatformManager",
            "onConsentFormDismissed"
        )
    }
}
