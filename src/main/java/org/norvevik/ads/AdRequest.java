package org.norvevik.ads;

import com.huawei.hms.ads.AdParam;

import xms.router.base.utils.EnvSetting;
import xms.router.base.utils.InstanceBox;
import xms.router.base.utils.RouterLog;
import xms.router.base.utils.WrapperObject;

public final class AdRequest extends WrapperObject{

    public AdRequest(InstanceBox b) {
        super(b);
    }

    public static final class AdRequestBuilder extends WrapperObject {

        /**
         * Returns null when the platform build does. Otherwise only the active platform's slot is
         * set, so the request is usable only under the same platform check.
         */
        public final AdRequest build3() {

            if(EnvSetting.isHms()) {
                RouterLog.log("XMSRouter", "((com.huawei.hms.ads.AdParam.Builder) this.getHInstance()).build()");
                AdParam hInstance = ((AdParam.Builder) getHInstance()).build();
                return hInstance == null ? null : (new AdRequest(new InstanceBox((com.google.android.gms.ads.AdRequest) null, hInstance)));
            } else {
                RouterLog.log("XMSRouter", "((com.google.android.gms.ads.AdRequest.Builder) this.getGInstance()).build()");
                com.google.android.gms.ads.AdRequest gInstance =
                        ((com.google.android.gms.ads.AdRequest.Builder) getGInstance()).build();
                return gInstance == null ? null : (new AdRequest(new InstanceBox(gInstance, (AdParam) null)));
            }
        }

        /**
         * Only the builder for the current platform is created. build3 must run while
         * EnvSetting.isHms() still gives the same answer.
         */
        public AdRequestBuilder() {

            super(null);

            if(EnvSetting.isHms()) {
                setHInstance(new AdParam.Builder());
            } else {
                setGInstance(new com.google.android.gms.ads.AdRequest.Builder());
            }

        }
    }
}
