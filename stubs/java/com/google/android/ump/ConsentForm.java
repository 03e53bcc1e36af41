// Stand-in for Google's User Messaging Platform (consent), which no registry serves: the consent service is not
// rebuilt, so no form is ever loaded or shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
