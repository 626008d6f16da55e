package statistics.events;

import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.a_2;

public final class KeyUpdatedStatistics extends a_2 {

    public KeyUpdatedStatistics() {
        super(StatisticsEvent.EventType.KEY_UPDATED);
    }
}
