/*
 * Keeps a config and a keys object as public final fields set at construction. Each invoke call
 * builds a new session from the keys and the context that SessionConfig.resolveContext derives
 * from the config, starts it, and returns it.
 */
package app.api.params;

import com.assaabloy.mobilekeys.api.MobileKeys;

import nd.a_2;

import od.h_2;

/**
 * Creates and starts a KeysSession for the given keys.
 */
public final class KeysSessionTask extends h_2<KeysSession> implements a_2<KeysSession> {

    public final SessionConfig config;
    public final MobileKeys keys;

    public KeysSessionTask(SessionConfig config, MobileKeys keys) {
        super(0);
        this.config = config;
        this.keys = keys;
    }

    @Override
    public KeysSession invoke() {
        KeysSession session = new KeysSession(keys, SessionConfig.resolveContext(config));
        session.start();
        return session;
    }
}
