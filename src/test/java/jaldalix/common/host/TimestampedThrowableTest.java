/*
 * Checks that TimestampedThrowable sorts by the time given to its constructor, earliest first, and
 * that compareByTime ranks any instance above null by returning 1.
 */
package jaldalix.common.host;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TimestampedThrowableTest
{
    @Test
    public void sortsByTime()
    {
        TimestampedThrowable late = new TimestampedThrowable(new RuntimeException("late"), 30);
        TimestampedThrowable early = new TimestampedThrowable(new RuntimeException("early"), 10);
        TimestampedThrowable middle = new TimestampedThrowable(new RuntimeException("middle"), 20);
        // The copy into an ArrayList is needed because List.of is immutable and Collections.sort
        // would throw; the order 30, 10, 20 makes the sort move every element.
        List<TimestampedThrowable> throwables = new ArrayList<>(List.of(late, early, middle));
        Collections.sort(throwables);
        assertEquals(List.of(early, middle, late), throwables);
        assertEquals(1, early.compareByTime(null));
    }
}
