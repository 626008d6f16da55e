/*
 * Wraps an engine taken from a ChannelKeys session and picks how that engine is composed from the
 * mode byte given at construction. Callers initialize through start, which passes the key plus a
 * copied data block, or through begin, which passes the key only. Both build a new cipher via
 * setupCipher and set initialized. update and finish then feed data through the cipher, and both
 * fail with code 4 until an initialization has succeeded. In start, modes 1 to 4 need exactly 8
 * bytes of data and modes 5 to 8 are rejected, so those four modes can only be initialized through
 * begin.
 */
package app.api.params;

import bg.b_2;

import cg.d_2;
import cg.e_2;

import dg.q_2;

import org.bouncycastle.crypto.c_2;

public class CipherChannel extends SecureChannelBase {
    /**
     * setupCipher and start read this on each call, so changing it after construction changes the
     * engine that the next initialization builds.
     */
    public byte mode;
    /**
     * Set only after cipher.d has returned in start or begin; update and finish check it.
     */
    public boolean initialized;

    public c_2 cipher;

    public CipherChannel(byte mode) {
        this.mode = mode;
    }
    /**
     * The checks run in the order null, validity, type, with codes 2, 2 and 1, so the cast to
     * ChannelKeys comes only after the instanceof check.
     */
    private void setupCipher(ApduCommand session) {
        // Basic argument validation
        if (session == null) {
            ApduException.fail((short) 0x0002);
        }
        if (!session.isValid()) {
            ApduException.fail((short) 0x0002);
        }
        if (!(session instanceof ChannelKeys)) {
            ApduException.fail((short) 0x0001);
        }

        ChannelKeys keys = (ChannelKeys) session;

        c_2 engine;
        byte cipherMode = mode;

        // Mode-specific engine selection; mode 0x0E stores its engine but still fails
        if (cipherMode == 0x0D) {

            // Mode 0x0D builds the same composition as mode 1: a c_2 around keys.getEngine()
            // wrapped in b_2.
            engine = new c_2(
                    new b_2(keys.getEngine())
            );

        } else if (cipherMode == 0x0E) {

            this.cipher = new c_2(
                    keys.getEngine()
            );
            ApduException.fail((short) 0x0003);
            return;

        } else {

            // Modes 1 to 4 wrap the key engine in b_2 and modes 5 to 8 use it directly. In each
            // group the first mode uses c_2 alone, and the other three put the engine into d_2
            // with e_2, cg.b_2 or cg.c_2 in turn. d_2 is assignable to c_2, so every result fits
            // the cipher field.
            switch (cipherMode) {

                case 1:
                    engine = new c_2(
                            new b_2(keys.getEngine())
                    );
                    break;

                case 2:
                    engine = new d_2(
                            new b_2(keys.getEngine()),
                            new e_2()
                    );
                    break;

                case 3:
                    engine = new d_2(
                            new b_2(keys.getEngine()),
                            new cg.b_2()
                    );
                    break;

                case 4:
                    engine = new d_2(
                            new b_2(keys.getEngine()),
                            new cg.c_2()
                    );
                    break;

                case 5:
                    engine = new c_2(
                            keys.getEngine()
                    );
                    break;

                case 6:
                    engine = new d_2(
                            keys.getEngine(),
                            new e_2()
                    );
                    break;

                case 7:
                    engine = new d_2(
                            keys.getEngine(),
                            new cg.b_2()
                    );
                    break;

                case 8:
                    engine = new d_2(
                            keys.getEngine(),
                            new cg.c_2()
                    );
                    break;

                default:
                    // An unknown mode returns before assigning, so cipher keeps whatever an
                    // earlier setup stored.
                    ApduException.fail((short) 0x0003);
                    return;
            }
        }

        this.cipher = engine;
    }

    @Override
    public byte getMode() {
        return mode;
    }

    @Override
    public void start(ApduCommand channel, byte direction, byte[] data, short offset, short length) throws ApduException {
        // Example: mode 2 with length 8 passes; mode 2 with length 16 fails with code 1; mode 6
        // fails with code 1 at any length; mode 0x0D passes at any length.
        if (mode == 0x01 ||
                mode == 0x02 ||
                mode == 0x03 ||
                mode == 0x04) {
            if (length != 8) {
                ApduException.fail((short) 1);
            }
        } else if (mode == 0x05 ||
                mode == 0x06 ||
                mode == 0x07 ||
                mode == 0x08) {
            ApduException.fail((short) 1);
        }
        setupCipher(channel);

        // length bytes from data at offset are copied into temp, and q_2 pairs temp, not data,
        // with the key bytes.
        byte[] temp = BlockFactory.createBlock(length, (byte) 1);
        BufferUtil.copy(data, offset, temp, (short) 0, length);

        // Only direction 2 gives true; every other value passes false.
        boolean encrypt = direction == 2;
        q_2 params =
                new q_2(
                        ((ChannelKeys) channel).getKeyBytes(),
                        temp
                );

        cipher.d(encrypt, params);
        initialized = true;
    }

    @Override
    public short finish(byte[] inData, short inOffset, short inLength, byte[] outData, short outOffset) throws ApduException {
        if (!initialized) {
            ApduException.fail((short) 4);
        }

        // Output from e starts at outOffset, and a then writes directly after it, at outOffset
        // plus written.
        short written = (short) cipher.e(
                inData,
                inOffset,
                inLength,
                outData,
                outOffset
        );


        int finished;
        try {
            finished = cipher.a(
                    outData,
                    outOffset + written
            );
        } catch (Exception e) {
            // An exception from a is reported with code 5; the -1 return is reached only if fail
            // returns normally.
            ApduException.fail((short) 5);
            return -1;
        }

        // Example: written 16 and finished 8 return 24; the sum is cast to short.
        return (short) (written + finished);
    }

    @Override
    public short update(byte[] inData, short inOffset, short inLength, byte[] outData, short outOffset) throws ApduException {
        if (!initialized) {
            ApduException.fail((short) 4);
        }

        // Unlike finish, this calls only e and not a, and it returns e's count cast to short.
        return (short) cipher.e(
                inData,
                inOffset,
                inLength,
                outData,
                outOffset
        );
    }

    @Override
    public void begin(ApduCommand session, byte direction) throws ApduException {

        // No length or mode check comes before setupCipher here, so modes 5 to 8, which start
        // rejects, can be initialized this way.
        setupCipher(session);

        boolean encrypt = (direction == 2);

        // Gets the key bytes alone, without the data block that start adds.
        cipher.d(encrypt,
                ((ChannelKeys) session).getKeyBytes()
        );

        initialized = true;
    }
}
