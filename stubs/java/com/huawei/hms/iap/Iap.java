// Stand-in for Huawei IAP (not served): the entry point that hands out the IAP client.
package com.huawei.hms.iap;

import android.content.Context;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
