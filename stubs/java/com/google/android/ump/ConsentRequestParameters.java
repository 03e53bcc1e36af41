// Stand-in for Google's User Messaging Platform (consent), which no registry serves: the consent service is not
// rebuilt. The app sends the default parameters only.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
