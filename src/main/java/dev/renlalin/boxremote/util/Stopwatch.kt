package dev.renlalin.boxremote.util

import java.util.concurrent.TimeUnit

/**
 * An object that measures elapsed time in nanoseconds, using [System.nanoTime] as its time source.
 *
 * This class is not thread-safe.
 */
class Stopwatch {

    private var isRunning: Boolean = false
    private var elapsedNanos: Long = 0
    private var startTick: Long = 0
    private val ticker: Ticker = object : Ticker() {
        override fun read(): Long {
            return System.nanoTime()
        }
    }

    /**
     * Throws an [IllegalStateException] carrying [message] if [isValid] is false.
     */
    private fun checkState(isValid: Boolean, message: Any?) {
        // A null message still throws, because Kotlin's toString on null gives "null".
        if (!isValid) {
            throw IllegalStateException(message.toString())
        }
    }

    /**
     * Returns the current elapsed time shown on this `Stopwatch`, in the
     * given time unit, with (possibly lossy) rounding toward zero.
     */
    fun elapsed(desiredUnit: TimeUnit = TimeUnit.MILLISECONDS): Long {
        // TimeUnit.convert truncates toward zero, so 1,999,999 ns reads as 1 ms by default.
        return desiredUnit.convert(elapsedNanos(), TimeUnit.NANOSECONDS)
    }

    private fun elapsedNanos(): Long {
        return if (isRunning) {
            // While running, the stored total is added to the ticks since start. For example, a
            // stored 2,000 plus a tick moving from 5,000 to 8,000 gives 5,000 ns.
            elapsedNanos + (ticker.read() - startTick)
        } else {
            elapsedNanos
        }
    }


    /**
     * Sets the elapsed time for this stopwatch to zero,
     * and places it in a stopped state.
     *
     * @return this `Stopwatch` instance
     */
    fun reset(): Stopwatch {
        // startTick is left as is because it is only read while running, and start overwrites it.
        elapsedNanos = 0
        isRunning = false
        return this
    }


    /**
     * Starts the stopwatch.
     *
     * @return this `Stopwatch` instance
     * @throws IllegalStateException if the stopwatch is already running.
     */
    fun start(): Stopwatch {
        checkState(!isRunning, "This stopwatch is already running.")
        isRunning = true
        startTick = ticker.read()
        return this
    }

    /**
     * A time source; returns a time value representing the number of nanoseconds elapsed since some
     * fixed but arbitrary point in time.
     */
    abstract class Ticker protected constructor() {

        /** Returns the number of nanoseconds elapsed since this ticker's fixed point of reference.  */
        abstract fun read(): Long
    }

}
