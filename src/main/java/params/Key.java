package params;

import org.bouncycastle.crypto.CipherParameters;

/**
 * One half of a key pair, tied to the group it lives in.
 */
public class Key implements CipherParameters {
    public final boolean isPrivate;
    public final GroupParameters parameters;

    public Key(boolean isPrivate, GroupParameters parameters) {
        this.isPrivate = isPrivate;
        this.parameters = parameters;
    }
}
