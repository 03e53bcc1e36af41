// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// There is nothing to start.
package com.ogury.sdk;

public final class Ogury {
    private Ogury() {
    }

    public static void start(OguryConfiguration configuration) {
    }
}
