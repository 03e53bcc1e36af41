// Stand-in for Google's User Messaging Platform (consent), which no registry serves: the consent service is not
// rebuilt. The error a consent request reports.
package com.google.android.ump;

public final class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
