package location;

/**
 * The indoor-location manager as the app holds it (MainActivity.locationProvider).
 */
public interface LocationProvider {
    void dispose();
}
