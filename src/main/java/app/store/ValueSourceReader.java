/*
 * Adds to ValueStore an accessor that returns one stored string value.
 */
package app.store;

public interface ValueSourceReader extends ValueStore {
	String getValue();
}
