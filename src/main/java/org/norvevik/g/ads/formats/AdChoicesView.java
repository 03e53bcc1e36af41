/*
 * A FrameLayout that hosts the ad-choices view of whichever ads SDK is active, so layouts can use
 * a single class. The constructor creates the platform view. setGInstance or setHInstance stores
 * it, replaces any child views with it and makes the frame clickable.
 */
package org.norvevik.g.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.ChoicesView;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceHolder;

public class AdChoicesView extends FrameLayout implements InstanceHolder {
    public Object gmsView;
    public Object hmsView;

    /**
     * Only stores the box's two objects; unlike the setters, it leaves the child views and
     * clickability as they were.
     */
    public AdChoicesView bindInstances(InstanceBox box) {
        this.gmsView = box.getGInstance();
        this.hmsView = box.getHInstance();
        return this;
    }

    public AdChoicesView(Context context) {
        super(context);
        if (IapAvailability.isHms()) {
            setHInstance(new HmsChoicesView(context));
            return;
        }
        setGInstance(new GmsChoicesView(context));
    }

    @Override
    public Object getGInstance() {
        return this.gmsView;
    }

    public void setGInstance(Object obj) {
        this.gmsView = obj;
        removeAllViews();
        // The cast fails with ClassCastException if obj is not a Google ad-choices view, and
        // removeAllViews above leaves the frame with at most this one child.
        addView((com.google.android.gms.ads.formats.AdChoicesView) this.gmsView);
        setClickable(true);
    }

    @Override
    public Object getHInstance() {
        return this.hmsView;
    }

    public void setHInstance(Object obj) {
        this.hmsView = obj;
        removeAllViews();
        addView((ChoicesView) this.hmsView);
        setClickable(true);
    }

    private class HmsChoicesView extends ChoicesView {
        public HmsChoicesView(Context context) {
            super(context);
        }
    }

    private class GmsChoicesView extends com.google.android.gms.ads.formats.AdChoicesView {
        public GmsChoicesView(Context context) {
            super(context);
        }
    }
}
