package dev.renlalin.boxremote.ads

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import dev.renlalin.boxremote.utils.AppLog

/**
 * Logs formError.message only. The consent form is not loaded again after a failure.
 */
internal object ConsentFormLoadFailureListener : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(formError: FormError) {
        AppLog.logDebug(
            "UserMessagingPlatformManager",
            "onConsentFormLoadFailure error=" + formError.message
        )
    }
}
