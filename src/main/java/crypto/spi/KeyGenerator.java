/*
 * Contract for producing a KeyPair, configured through init with RandomParameters.
 */
package crypto.spi;

public interface KeyGenerator
{
    void init(RandomParameters parameters);

    KeyPair generateKeyPair();
}
