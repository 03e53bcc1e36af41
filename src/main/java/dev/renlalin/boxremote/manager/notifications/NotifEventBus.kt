/*
 * Process-wide LiveData that both push services post notification events to.
 */
package dev.renlalin.boxremote.manager.notifications

import androidx.lifecycle.MutableLiveData

object NotifEventBus {
    val events: MutableLiveData<NotifEvent> by lazy { MutableLiveData() }
}
