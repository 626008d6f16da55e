package params;

import crypto.spi.KeyParameters;

/**
 * One half of a key pair, tied to the group it lives in.
 */
public class Key implements KeyParameters {
    public final boolean isPrivate;
    public final GroupParameters parameters;

    public Key(boolean isPrivate, GroupParameters parameters) {
        this.isPrivate = isPrivate;
        this.parameters = parameters;
    }
}
