package xms.bridge.core.utils;

/**
 * Base of the bridge objects that are not views: holds the Google and the Huawei instance, taken
 * from a box (which may be null) or set afterwards by the subclass's constructor.
 */
public class InstanceWrapper implements InstanceHolder {
    private Object gInstance;
    private Object hInstance;

    public InstanceWrapper(InstanceBox box) {
        if (box != null) {
            gInstance = box.getGInstance();
            hInstance = box.getHInstance();
        }
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }

    public void setHInstance(Object hInstance) {
        this.hInstance = hInstance;
    }
}
