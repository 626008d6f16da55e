package crypto.extensions;

import asn1.StringValue;

import org.bouncycastle.asn1.l_2;

/**
 * Holds the value passed from l.c(); toString prefixes it with the extension label.
 */
public class NetscapeRevocationUrlExtension extends StringValue {
    public NetscapeRevocationUrlExtension(l_2 l) {
        super(l.c());
    }

    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }
}
