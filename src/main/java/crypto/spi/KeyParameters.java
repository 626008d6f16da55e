package crypto.spi;

/**
 * Marker for the key material a signer or key agreement is initialised with.
 */
public interface KeyParameters {
}
