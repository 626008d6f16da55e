/*
 * Subclasses q_2 so that constructing it calls super with 1 and then passes six classes from
 * app.credential to b, one call per class, in alphabetical order.
 */
package app.registry;

import androidx.lifecycle.q_2;

import app.credential.AccessCredential;
import app.credential.BadgeCredential;
import app.credential.CardCredential;
import app.credential.DigitalCredential;
import app.credential.EmployeeCredential;
import app.credential.FacilityCredential;

public class CredentialClassRegistry extends q_2 {

    public CredentialClassRegistry() {
        super(1);
        b(AccessCredential.class);
        b(BadgeCredential.class);
        b(CardCredential.class);
        b(DigitalCredential.class);
        b(EmployeeCredential.class);
        b(FacilityCredential.class);
    }
}
