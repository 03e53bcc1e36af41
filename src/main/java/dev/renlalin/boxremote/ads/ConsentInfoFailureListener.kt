package dev.renlalin.boxremote.ads

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import dev.renlalin.boxremote.utils.AppLog

/**
 * Stateless shared listener. It logs formError.message and never retries the consent update.
 */
internal object ConsentInfoFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AppLog.logDebug(
            "UserMessagingPlatformManager",
            "onConsentInfoUpdateFailure error=" + formError.message
        )
    }
}
