/*
 * Mutable holder for two Key references set together at construction.
 */
package crypto.spi;

public class KeyPair
{
    public params.Key first;
    public params.Key second;

    public KeyPair(params.Key first, params.Key second)
    {
        this.first = first;
        this.second = second;
    }
}
