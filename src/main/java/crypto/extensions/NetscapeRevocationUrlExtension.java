/*
 * Copies the text of the given IA5 string and prints it after the label "NetscapeRevocationURL: ".
 */
package crypto.extensions;

import org.bouncycastle.asn1.DERIA5String;

public class NetscapeRevocationUrlExtension extends DERIA5String {
    public NetscapeRevocationUrlExtension(DERIA5String l) {
        super(l.getString());
    }

    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }
}
