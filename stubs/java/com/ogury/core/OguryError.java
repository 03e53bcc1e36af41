// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
package com.ogury.core;

public class OguryError extends Exception {
    private final int errorCode;

    public OguryError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
