// Stand-in for Huawei Push Kit, which no registry serves: the push service is not rebuilt. A topic
// subscription or unsubscription completes at once, with no server.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public final class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> subscribe(String topic) {
        return new Task<>(null);
    }

    public Task<Void> unsubscribe(String topic) {
        return new Task<>(null);
    }
}
