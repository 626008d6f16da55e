/*
 * Copies the text of an IA5 string and prints it after the label "VerisignCzagExtension: ".
 */
package crypto.extensions;

import org.bouncycastle.asn1.DERIA5String;

public class VerisignCzagExtension extends DERIA5String {
    public VerisignCzagExtension(DERIA5String l) {
        super(l.getString());
    }

    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
