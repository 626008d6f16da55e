/*
 * Minimal statistics event that passes the KEY_UPDATED type to its base class and adds nothing
 * else.
 */
package statistics.events;

import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.OrigoStatisticsEvent;

public final class KeyUpdatedStatistics extends OrigoStatisticsEvent {

    public KeyUpdatedStatistics() {
        super(StatisticsEvent.EventType.KEY_UPDATED);
    }
}
