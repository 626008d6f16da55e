package location;

import java.util.List;

/**
 * A named zone of an indoor map (lobby, car-park lot, transition zone ...), with its tags.
 */
public interface Zone {
    int getId();

    String getName();

    List<String> getTags();
}
