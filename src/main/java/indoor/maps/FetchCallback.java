package indoor.maps;

/**
 * Told when fetching the indoor-location application (and its maps) has finished, with the state
 * to report.
 */
public interface FetchCallback {
    void onFetchComplete(String state);
}
