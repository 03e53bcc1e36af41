// Stand-in for the Google/Huawei adapter layer's platform switch, which no registry serves. It says
// whether Huawei Mobile Services are the platform in use; this stand-in device has none of them, so
// callers take their Google path.
package xms.bridge.core.utils;

public final class IapAvailability {
    private IapAvailability() {
    }

    public static boolean isHms() {
        return false;
    }
}
