// Stand-in for Play in-app updates (com.google.android.play:app-update): the update service of the
// store is not rebuilt, so no update is ever available.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
