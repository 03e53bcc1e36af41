// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
package com.ogury.cm;

import com.ogury.core.OguryError;

public interface OguryConsentListener {
    void onComplete(OguryChoiceManager.Answer answer);

    void onError(OguryError error);
}
