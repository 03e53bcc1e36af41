// Stand-in for the Ogury SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
package com.ogury.ed;

public final class OguryReward {
    private final String name;

    private OguryReward(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
