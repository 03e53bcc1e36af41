/*
 * Wraps the push-messaging client of whichever platform IapAvailability reports. getInstance fills
 * only that platform's slot of the InstanceBox, and each topic call asks isHms again to choose
 * which slot to cast and call. Huawei results are converted, so callers always get a Google Task.
 */
package org.norvevik.f.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.push.HmsMessaging;

import xms.bridge.core.utils.IapAvailability;
import xms.bridge.core.utils.InstanceBox;
import xms.bridge.core.utils.InstanceWrapper;

/**
 * Push topics through Firebase messaging or Huawei push, whichever platform is active. Both give
 * their result as a Google Task.
 */
public final class ExtensionMessaging extends InstanceWrapper {

    private ExtensionMessaging(InstanceBox box) {
        super(box);
    }

    public static ExtensionMessaging getInstance(Context context) {
        // The later methods rely on isHms answering the same way as it does here, because only one
        // slot holds a client.
        if (IapAvailability.isHms()) {
            return new ExtensionMessaging(new InstanceBox(null, HmsMessaging.getInstance(context)));
        }
        return new ExtensionMessaging(new InstanceBox(FirebaseMessaging.getInstance(), null));
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (IapAvailability.isHms()) {
            return fromHms(((HmsMessaging) getHInstance()).subscribe(topic));
        }
        return ((FirebaseMessaging) getGInstance()).subscribeToTopic(topic);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        if (IapAvailability.isHms()) {
            return fromHms(((HmsMessaging) getHInstance()).unsubscribe(topic));
        }
        return ((FirebaseMessaging) getGInstance()).unsubscribeFromTopic(topic);
    }

    private static Task<Void> fromHms(com.huawei.hmf.tasks.Task<Void> hmsTask) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Bridges completion: success sets a null result, since the task carries Void, and failure
        // passes on the Huawei task's exception.
        hmsTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                source.setResult(null);
            } else {
                source.setException(task.getException());
            }
        });
        return source.getTask();
    }
}
