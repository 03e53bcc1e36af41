package xms.bridge.core.utils;

/**
 * A bridge object's two library instances: the Google one and the Huawei one. Only the slot of the
 * active platform is normally filled.
 */
public interface InstanceHolder {
    Object getGInstance();

    Object getHInstance();
}
