/*
 * Checks durations in milliseconds as text: 3,725,000 ms is 1 h 2 min 5 s, negatives get a minus
 * sign, and Long.MIN_VALUE + 1 reads as zero.
 */
package ag.sportradar.avvplayer.util

import org.junit.Assert.assertEquals
import org.junit.Test

class AVVExtensionsTest {

    @Test
    fun durationsReadAsMinutesAndSecondsAndTheUnsetTimeAsZero() {
        assertEquals("1:02:05", 3_725_000L.fromMillisToReadableDuration())
        assertEquals("-00:30", (-30_000L).fromMillisToReadableDuration())
        assertEquals("00:00", (Long.MIN_VALUE + 1).fromMillisToReadableDuration())
    }
}
