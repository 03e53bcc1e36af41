package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: k_2,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Runs the callable directly, or else on the dispatcher carried by the context,
            // falling back to one picked from the database
            return if (db.r() && db.n()) {
                // Runs on the calling coroutine's thread, with no dispatcher switch.
                callable.call()
            } else {
                // An s element in the context wins over both database fallbacks; without one, this
                // is null.
                val transactionDispatcher = coroutineContext[s]?.a()
                withContext(transactionDispatcher ?: if (inTransaction) b.b(db) else b.a(db)) {
                    callable.call()
                }
            }
        }
    }
}
