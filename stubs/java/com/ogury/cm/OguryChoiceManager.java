// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// The consent tool is not rebuilt either: asking or editing never records a user choice and reports on the main
// thread that no consent notice could be shown.
package com.ogury.cm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;

public final class OguryChoiceManager {
    private OguryChoiceManager() {
    }

    public static void ask(Activity activity, OguryConsentListener listener) {
        noConsentNotice(listener);
    }

    public static void edit(Activity activity, OguryConsentListener listener) {
        noConsentNotice(listener);
    }

    private static void noConsentNotice(OguryConsentListener listener) {
        OguryError error = new OguryError(0, "No consent notice is available");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    /** The consent answer; none is ever given here. */
    public enum Answer {
    }
}
