package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Element] carrying the dispatcher that [CoroutinesRoom.execute] runs its
 * callable on.
 */
class s(private val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {

    /**
     * The companion is its own key, so coroutineContext[s] finds this element.
     */
    companion object a : CoroutineContext.Key<s>

    override val key: CoroutineContext.Key<s>
        get() = a

    fun a(): ContinuationInterceptor = dispatcher

}
