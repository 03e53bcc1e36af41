package xms.bridge.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import dev.renlalin.boxremote.AbstractRemoteApplication;

/**
 * Chooses the platform of the bridge: Huawei Mobile Services when HMS Core is installed and Google
 * Play services is not, Google otherwise.
 */
public final class IapAvailability {
    private static final String HMS_CORE = "com.huawei.hwid";
    private static final String GOOGLE_PLAY_SERVICES = "com.google.android.gms";

    private IapAvailability() {
    }

    public static boolean isHms() {
        Context context = AbstractRemoteApplication.Companion.getInstance();
        return isInstalled(context, HMS_CORE) && !isInstalled(context, GOOGLE_PLAY_SERVICES);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
