/*
 * Broadcast receiver that exposes the holder accessors over two public fields. onReceive always
 * throws RuntimeException, so any broadcast delivered to it fails.
 */
package org.norvevik.f.iid;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import compat.bridge.core.util.InstanceHolder;

public final class ExtensionInstanceIdReceiver extends WakefulBroadcastReceiver implements InstanceHolder {
    
    /**
     * Nothing in this class assigns either field, so both stay null unless set from outside.
     */
    public Object gInstance;
    public Object hInstance;
    
    @Override
    public Object getGInstance() {
        return gInstance;
    }
    
    @Override
    public Object getHInstance() {
        return hInstance;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        throw new RuntimeException("Not Supported");
    }
}
