/*
 * Adds to ValueStore an accessor for a single pattern string.
 */
package app.store;

public interface WildcardValueStore extends ValueStore {
	String getPattern();
}
