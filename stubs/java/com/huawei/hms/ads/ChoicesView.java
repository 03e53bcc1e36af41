// Stand-in for the Huawei Ads SDK, which no registry serves: the ad service is not rebuilt, so no ad ever loads.
// The ad-choices icon view of a native ad; empty.
package com.huawei.hms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class ChoicesView extends FrameLayout {
    public ChoicesView(Context context) {
        super(context);
    }
}
