// Stand-in for Huawei Push Kit's service base (not served): the push service is not rebuilt, so no
// message arrives from a server. Whoever holds the service (a test) hands a message to
// onMessageReceived itself.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
