/*
 * Connects ad-event callbacks between app code and whichever ad SDK IapAvailability.isHms()
 * selects, HMS or GMS. A bridge made from an InstanceBox forwards each onXxx2 call to the platform
 * listener held in that box. A bridge made with the no-arg constructor stores a private inner
 * listener: the SDK calls that listener, it calls the matching onXxx2 on the outer bridge, and the
 * default onXxx2 body then runs the SDK base callback through callSuperOnXxx. The GMS events
 * onAdFailedToLoad and onAdLeftApplication are mapped to onAdFailed2 and onAdLeave2, so both
 * platforms feed the same seven methods. Each routed call is logged under the XMSRouter tag before
 * it is made.
 */
package org.norvevik.ads;

import com.huawei.hms.ads.AdListener;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.XmsLog;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * Bridges ad-listener events for whichever platform IapAvailability.isHms() selects. With the no-arg
 * constructor, it owns an inner platform listener that reports each event through an onXxx2
 * method, so subclasses override those methods to receive events. With an InstanceBox, the onXxx2
 * methods forward to the wrapped platform listener instead.
 */
public class AdListenerBridge extends InstanceWrapper {

    // true when wrapping an existing platform listener, false when this object is the listener itself
    private boolean delegating = true;

    /**
     * The box must hold a listener of the active platform's AdListener type, because each onXxx2
     * casts the stored instance and calls it. A wrong type throws ClassCastException, and a null
     * instance throws NullPointerException at the call. The assignment below repeats the field's
     * initial true.
     */
    public AdListenerBridge(InstanceBox b) {
        super(b);
        delegating = true;
    }

    /**
     * Owned-path example: the SDK calls HuaweiAdListener.onAdClicked, which calls this method,
     * which calls callSuperOnAdClicked and so reaches the HMS base onAdClicked. A subclass
     * override of this method replaces that last step.
     */
    public void onAdClicked2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdClicked()");
                ((AdListener) getHInstance()).onAdClicked();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdClicked()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdClicked();
            }
        } else {
            // delegating is false only after the no-arg constructor, which stored a
            // HuaweiAdListener or GoogleAdListener. These casts hold as long as IapAvailability.isHms()
            // gives the same answer it gave at construction.
            if(IapAvailability.isHms()) {
                // The owned path has to use callSuperOnAdClicked. Calling onAdClicked on the inner
                // listener would come straight back into this method and recurse until the stack
                // overflows.
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdClickedCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdClicked();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdClickedCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdClicked();
            }
        }
    }

    /**
     * Same routing as onAdClicked2; both platforms use the name onAdClosed.
     */
    public void onAdClosed2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdClosed()");
                ((AdListener) getHInstance()).onAdClosed();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdClosed()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdClosed();
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdClosedCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdClosed();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdClosedCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdClosed();
            }
        }
    }

    /**
     * param0 is passed through unchanged on every path. The HMS event is onAdFailed and the GMS
     * one is onAdFailedToLoad, and both inner listeners route here.
     */
    public void onAdFailed2(int param0) {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdFailed(param0)");
                ((AdListener) getHInstance()).onAdFailed(param0);
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdFailedToLoad(param0)");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdFailedToLoad(param0);
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdFailedCallSuper(param0)");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdFailed(param0);
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdFailedToLoadCallSuper(param0)");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdFailed(param0);
            }
        }
    }

    /**
     * Same routing as onAdClicked2 for the impression event, which has the same name on both
     * platforms.
     */
    public void onAdImpression2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdImpression()");
                ((AdListener) getHInstance()).onAdImpression();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdImpression()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdImpression();
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdImpressionCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdImpression();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdImpressionCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdImpression();
            }
        }
    }

    /**
     * The HMS event onAdLeave and the GMS event onAdLeftApplication both arrive here, and each
     * leaves through the name used by the active platform.
     */
    public void onAdLeave2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdLeave()");
                ((AdListener) getHInstance()).onAdLeave();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdLeftApplication()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdLeftApplication();
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdLeaveCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdLeave();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdLeftApplicationCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdLeave();
            }
        }
    }

    /**
     * Same routing as onAdClicked2 for the loaded event.
     */
    public void onAdLoaded2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdLoaded()");
                ((AdListener) getHInstance()).onAdLoaded();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdLoaded()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdLoaded();
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdLoadedCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdLoaded();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdLoadedCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdLoaded();
            }
        }
    }

    /**
     * Same routing as onAdClicked2 for the opened event.
     */
    public void onAdOpened2() {

        if(delegating) {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((com.huawei.hms.ads.AdListener) this.getHInstance()).onAdOpened()");
                ((AdListener) getHInstance()).onAdOpened();
            } else {
                XmsLog.log("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdOpened()");
                ((com.google.android.gms.ads.AdListener) getGInstance()).onAdOpened();
            }
        } else {
            if(IapAvailability.isHms()) {
                XmsLog.log("XMSRouter", "((HImpl) ((com.huawei.hms.ads.AdListener) this.getHInstance())).onAdOpenedCallSuper()");
                ((HuaweiAdListener) ((AdListener) getHInstance())).callSuperOnAdOpened();
            } else {
                XmsLog.log("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdOpenedCallSuper()");
                ((GoogleAdListener) ((com.google.android.gms.ads.AdListener) getGInstance())).callSuperOnAdOpened();
            }
        }
    }

    /**
     * Only the listener for the platform active now is created, and the other platform's instance
     * is never set here. Every later onXxx2 call must therefore see the same IapAvailability.isHms()
     * result.
     */
    public AdListenerBridge() {

        // No box is passed; the single platform listener is stored afterwards through setHInstance
        // or setGInstance.
        super(null);

        if(IapAvailability.isHms()) {
            setHInstance(new AdListenerBridge.HuaweiAdListener());
        } else {
            setGInstance(new AdListenerBridge.GoogleAdListener());
        }

        // This is assigned after the listener is stored. It overrides the field initializer's
        // true, so every onXxx2 takes the owned path.
        delegating = false;
    }

    /**
     * This is the HMS listener that the SDK calls. As a non-static inner class it holds the outer
     * bridge, so its overrides can call AdListenerBridge.this. The callSuperOnXxx methods expose
     * the base implementations that those overrides hide.
     */
    private class HuaweiAdListener extends AdListener {

        public HuaweiAdListener() {
        }

        /**
         * Runs the HMS base onAdClicked and skips the override below; each callSuperOnXxx here
         * works the same way.
         */
        public void callSuperOnAdClicked() {
            super.onAdClicked();
        }

        public void callSuperOnAdClosed() {
            super.onAdClosed();
        }

        /**
         * The int reaches the HMS base onAdFailed unchanged.
         */
        public void callSuperOnAdFailed(int param0) {
            super.onAdFailed(param0);
        }

        public void callSuperOnAdImpression() {
            super.onAdImpression();
        }

        public void callSuperOnAdLeave() {
            super.onAdLeave();
        }

        public void callSuperOnAdLoaded() {
            super.onAdLoaded();
        }

        public void callSuperOnAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            // Each override only hands the event to the outer bridge. What happens next is decided
            // there, either by a subclass override or by the default callSuper path.
            AdListenerBridge.this.onAdClicked2();
        }

        @Override
        public void onAdClosed() {
            AdListenerBridge.this.onAdClosed2();
        }

        @Override
        public void onAdFailed(int param0) {
            AdListenerBridge.this.onAdFailed2(param0);
        }

        @Override
        public void onAdImpression() {
            AdListenerBridge.this.onAdImpression2();
        }

        @Override
        public void onAdLeave() {
            AdListenerBridge.this.onAdLeave2();
        }

        @Override
        public void onAdLoaded() {
            AdListenerBridge.this.onAdLoaded2();
        }

        @Override
        public void onAdOpened() {
            AdListenerBridge.this.onAdOpened2();
        }
    }

    /**
     * This is the GMS counterpart of HuaweiAdListener, with the same forward-and-callSuper
     * structure. GMS names its failure and leave events onAdFailedToLoad and onAdLeftApplication,
     * and this class maps them to onAdFailed2 and onAdLeave2.
     */
    private class GoogleAdListener extends com.google.android.gms.ads.AdListener {

        public GoogleAdListener() {
        }

        @Override
        public void onAdClosed() {
            AdListenerBridge.this.onAdClosed2();
        }

        @Override
        public void onAdFailedToLoad(int param0) {
            // The GMS int goes to onAdFailed2 unchanged, the same entry point the HMS onAdFailed
            // uses.
            AdListenerBridge.this.onAdFailed2(param0);
        }

        @Override
        public void onAdImpression() {
            AdListenerBridge.this.onAdImpression2();
        }

        @Override
        public void onAdLeftApplication() {
            // Mapped to onAdLeave2, the shared name that the HMS onAdLeave event also uses.
            AdListenerBridge.this.onAdLeave2();
        }

        @Override
        public void onAdLoaded() {
            AdListenerBridge.this.onAdLoaded2();
        }

        @Override
        public void onAdOpened() {
            AdListenerBridge.this.onAdOpened2();
        }

        public void callSuperOnAdClicked() {
            super.onAdClicked();
        }

        public void callSuperOnAdClosed() {
            super.onAdClosed();
        }

        /**
         * Named after the HMS form so that onAdFailed2 can call one method name on either inner
         * class; it runs the GMS base onAdFailedToLoad.
         */
        public void callSuperOnAdFailed(int param0) {
            super.onAdFailedToLoad(param0);
        }

        public void callSuperOnAdImpression() {
            super.onAdImpression();
        }

        public void callSuperOnAdLeave() {
            // Keeps the shared name in the same way while running the GMS base
            // onAdLeftApplication.
            super.onAdLeftApplication();
        }

        public void callSuperOnAdLoaded() {
            super.onAdLoaded();
        }

        public void callSuperOnAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            // The click event goes to onAdClicked2 like the other events.
            AdListenerBridge.this.onAdClicked2();
        }
    }
}
