/*
 * Pairs a throwable with a time value and orders instances by ascending time. For example, times 5
 * and 9 compare as -1. A null other counts as smaller and yields 1.
 */
package jaldalix.common.host

import java.io.Serializable

class TimestampedThrowable(val throwable: Throwable, val time: Long) : Serializable, Comparable<TimestampedThrowable> {

    override fun compareTo(other: TimestampedThrowable): Int {
        return compareByTime(other)
    }

    fun compareByTime(other: TimestampedThrowable?): Int {
        return other?.let {
            compare(time, it.time)
        } ?: 1
    }

    companion object {
        fun compare(x: Long, y: Long): Int {
            return if (x < y) -1 else if (x == y) 0 else 1
        }
    }
}
