/*
 * Parcelable push message that routes parceling to the HMS or Firebase message type, chosen by
 * IapAvailability.isHmsAvailable() on each call. CREATOR rebuilds the chosen library's message
 * with that library's own CREATOR and wraps it in an InstanceWrapper, with the Firebase object
 * first and the HMS object second. writeToParcel asks the same question and writes through the
 * same side. The answer must therefore match when a parcel is written and read; otherwise one
 * library's creator reads bytes the other library wrote.
 */
package org.norvevik.f.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import compat.bridge.core.util.BridgeObject;
import compat.bridge.core.util.IapAvailability;
import compat.bridge.core.util.InstanceWrapper;
import compat.bridge.core.util.RouterLogger;

public final class RemoteMessage extends BridgeObject implements Parcelable {
    
    private final static String TAG = "XMSRouter";
    
    /**
     * Raw Creator type, so the inner createFromParcel results need the explicit casts below.
     */
    public final static Creator CREATOR = new Creator() {
        @Override
        public RemoteMessage createFromParcel(Parcel parcel) {
            if (IapAvailability.isHmsAvailable()) {
                Creator creator = com.huawei.hms.push.RemoteMessage.CREATOR;
                com.huawei.hms.push.RemoteMessage remoteMessage = (com.huawei.hms.push.RemoteMessage) creator.createFromParcel(parcel);
                InstanceWrapper wrap = new InstanceWrapper(null, remoteMessage);
                return new RemoteMessage(wrap);
            } else {
                Creator creator2 = com.google.firebase.messaging.RemoteMessage.CREATOR;
                com.google.firebase.messaging.RemoteMessage remoteMessage2 = (com.google.firebase.messaging.RemoteMessage) creator2.createFromParcel(parcel);
                InstanceWrapper wrap2 = new InstanceWrapper(remoteMessage2, null);
                return new RemoteMessage(wrap2);
            }
        }
        
        @Override
        public RemoteMessage[] newArray(int i) {
            // Returns an array of i null entries for the Parcelable framework to fill.
            return new RemoteMessage[i];
        }
    };
    
    /**
     * The wrapper decides which backend object the getHInstance and getGInstance casts below will
     * see.
     */
    public RemoteMessage(InstanceWrapper wrapper) {
        super(wrapper);
    }
    
    @Override
    public int describeContents() {
        // Throws on both backends, so any code that asks for content flags fails.
        throw new RuntimeException("Not Supported");
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (IapAvailability.isHmsAvailable()) {
            // Logged only; param0 and param1 stand for parcel and flags.
            String expression = "((com.huawei.hms.push.RemoteMessage) this.getHInstance()).writeToParcel(param0, param1)";
            RouterLogger.log(TAG, expression);
            final com.huawei.hms.push.RemoteMessage instance = (com.huawei.hms.push.RemoteMessage) getHInstance();
            instance.writeToParcel(parcel, flags);
        } else {
            String expression = "((com.google.firebase.messaging.RemoteMessage) this.getGInstance()).writeToParcel(param0, param1)";
            RouterLogger.log(TAG, expression);
            final com.google.firebase.messaging.RemoteMessage instance = (com.google.firebase.messaging.RemoteMessage) getGInstance();
            instance.writeToParcel(parcel, flags);
        }
    }
}
