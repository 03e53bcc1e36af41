package xms.bridge.core.utils;

/**
 * Carries a Google instance and a Huawei instance into a bridge object's constructor.
 */
public class InstanceBox implements InstanceHolder {
    private final Object gInstance;
    private final Object hInstance;

    public InstanceBox(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }
}
