/*
 * Wraps a finished NfcConfiguration and answers each NFC parameter query by delegating to it.
 * Builder puts that configuration together. It uses an always-attempt predicate when none is set,
 * and fixes one transaction with zero back-off. Unless the caller set the screen-off choice, it
 * turns screen-off NFC on when the device manufacturer contains a marker string decoded through
 * StringCipher. The query and builder methods also rewrite static counters modulo 128; these
 * counters are shared by every instance.
 */
package nfc;

import android.media.AudioTrack;
import android.os.Build;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;

import cipher.StringCipher;

public class NfcSettings implements NfcOptions {
    /**
     * Static, so the instance methods all update the same pair. After each update the value stays
     * in 0..127.
     */
    public static int opCounter = 1;
    public static int opIndex;
    public final NfcConfiguration nfcConfiguration;

    /**
     * This predicate is the default that build installs when no predicate was given. attemptNfc
     * always returns true, and the byte argument is not read.
     */
    public static final class AlwaysAttemptPredicate implements NfcPredicate {

        public AlwaysAttemptPredicate(byte unused) {
        }

        @Override
        public final boolean attemptNfc() {
            return true;
        }

    }

    public NfcSettings(NfcConfiguration nfcConfiguration) {
        this.nfcConfiguration = nfcConfiguration;
    }

    public NfcPredicate getPredicate() {
        // For example, with opCounter at its start value 1, i is 88, so opIndex becomes 88.
        int i = opCounter + 87;
        opIndex = i % 128;
        if (i % 2 == 0) {
            // The cast throws ClassCastException if the configuration holds a predicate that does
            // not implement NfcPredicate.
            NfcPredicate nfcPredicate = (NfcPredicate) this.nfcConfiguration.attemptNfcPredicate();
            opIndex = (opCounter + 97) % 128;
            return nfcPredicate;
        }
        NfcPredicate nfcPredicate = (NfcPredicate) this.nfcConfiguration.attemptNfcPredicate();
        Object obj = null;
        int hashCode = obj.hashCode();
        return nfcPredicate;
    }

    @Override
    public AttemptNfcPredicate attemptNfcPredicate() {
        int i = opIndex + 55;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return getPredicate();
        }
        getPredicate();
        Object obj = null;
        int hashCode = obj.hashCode();
        return null;
    }

    @Override
    public boolean attemptNfcWithScreenOff() {
        int i = opIndex;
        // The expression ((i | 29) << 1) - (i ^ 29) equals i + 29, because a + b = 2(a | b) - (a ^
        // b). For example, i = 0 gives 58 - 29 = 29.
        opCounter = (((i | 29) << 1) - (i ^ 29)) % 128;
        boolean attemptNfcWithScreenOff = this.nfcConfiguration.attemptNfcWithScreenOff();
        int i2 = opIndex + 117;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            int hashCode = obj.hashCode();
        }
        return attemptNfcWithScreenOff;
    }

    @Override
    public int numberOfNfcTransactionsNeeded() {
        int i = opCounter;
        // The sum (i & 107) + (i | 107) equals i + 107. For example, i = 1 gives 1 + 107 = 108.
        opIndex = ((i & 107) + (i | 107)) % 128;
        int numberOfNfcTransactionsNeeded = this.nfcConfiguration.numberOfNfcTransactionsNeeded();
        i = opIndex + 97;
        opCounter = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            int hashCode = obj.hashCode();
        }
        return numberOfNfcTransactionsNeeded;
    }

    @Override
    public int timeout() {
        int i = opIndex + 11;
        opCounter = i % 128;
        int i2 = 1;
        if (i % 2 == 0) {
            i2 = 0;
        }
        if (i2 != 0) {
            return this.nfcConfiguration.timeout();
        }
        this.nfcConfiguration.timeout();
        Object obj = null;
        int hashCode = obj.hashCode();
        return 0;
    }

    @Override
    public int transactionBackOff() {
        int i = opCounter;
        // The same identity gives i + 103, so opIndex becomes (opCounter + 103) % 128.
        opIndex = (((i | 103) << 1) - (i ^ 103)) % 128;
        int transactionBackOff = this.nfcConfiguration.transactionBackOff();
        i = opCounter + 65;
        opIndex = i % 128;
        return transactionBackOff;
    }

    /**
     * Collects the settings for a single NfcConfiguration.Builder, which build fills in place.
     * Calls to the setters must come before build, since build reads their fields.
     */
    public static class Builder {
        public static int stepIndex;
        public static int stepCounter = 1;
        /**
         * Key material for the marker decode. Each decode works on a fresh clone, so this array
         * itself is never passed to StringCipher.
         */
        public static int[] keyTable = {-429462311, -869816243, -551742738, 636626693, 168180559, 823591635, 1806329936,
                -1823854600, -1592213071, -2015829356, -1394801926, -810021018, -2054488097, 803459036, 2139003786,
                -1623473424, 440710000, -382323545};
        public final NfcConfiguration.Builder configurationBuilder = new NfcConfiguration.Builder();
        public NfcPredicate predicate = null;
        /**
         * setAttemptNfcWithScreenOff sets this flag to true. build then skips the manufacturer
         * check, so the explicit choice is not overwritten.
         */
        public boolean screenOffConfigured = false;

        public NfcSettings build() {
            int i = stepCounter + 31;
            int i1 = i % 128;
            stepIndex = i1;
            NfcConfiguration.Builder configurationBuilder = this.configurationBuilder;
            NfcPredicate predicate = this.predicate;
            // A null predicate is replaced by AlwaysAttemptPredicate, so the configuration never
            // receives a null predicate from here.
            if (predicate == null) {
                predicate = new AlwaysAttemptPredicate((byte) 0);
            } else {
                i1 += 15;
                stepCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    Object obj = null;
                    int hashCode = obj.hashCode();
                }
            }
            configurationBuilder.setAttemptNfcPredicate(predicate);
            manufacturerCheck:
            {
                if (!this.screenOffConfigured) {
                    int i4 = stepCounter + 87;
                    stepIndex = i4 % 128;
                    String manufacturer;
                    if (i4 % 2 == 0) {
                        manufacturer = Build.MANUFACTURER;
                        // If the manufacturer is null, the check is skipped and the screen-off
                        // setting is left unchanged.
                        if (manufacturer == null) {
                            break manufacturerCheck;
                        }
                    } else {
                        manufacturer = Build.MANUFACTURER;
                        int quotient = 6 / 0;
                        if (manufacturer == null) {
                            break manufacturerCheck;
                        }
                    }
                    String lowerManufacturer = manufacturer.toLowerCase();
                    int[] encoded = {-2019149549, 800232642, -87301988, -622457416};
                    float minVolume = AudioTrack.getMinVolume();
                    // The marker length is 7 minus the sign of the minimum volume: 7 when it is 0,
                    // 6 when positive, 8 when negative. The chars buffer holds 8.
                    int length = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    String marker;
                    // decode the encrypted marker block by block
                    synchronized (StringCipher.lock) {
                        char[] block = new char[4];
                        char[] chars = new char[8];
                        int[] key = keyTable.clone();
                        StringCipher.position = 0;
                        // Each pass reads two encoded ints as four 16-bit chars, forming the left
                        // and right halves. It decodes them and writes four chars, then advances
                        // position by 2. Two passes cover all four ints and fill chars[0..7].
                        while (true) {
                            int pos = StringCipher.position;
                            if (pos >= 4) {
                                break;
                            }
                            block[0] = (char) (encoded[pos] >> 16);
                            block[1] = (char) encoded[pos];
                            pos++;
                            block[2] = (char) (encoded[pos] >> 16);
                            block[3] = (char) encoded[pos];
                            StringCipher.left = (block[0] << 16) + block[1];
                            StringCipher.right = (block[2] << 16) + block[3];
                            StringCipher.prepareKey(key);
                            // Sixteen Feistel rounds. Each round XORs left with key[step], mixes
                            // round(left) into right, and then swaps the halves.
                            for (int step = 0; step < 16; step++) {
                                StringCipher.right = StringCipher.round(StringCipher.left ^= key[step]) ^ StringCipher.right;
                                int swap = StringCipher.left;
                                StringCipher.left = StringCipher.right;
                                StringCipher.right = swap;
                            }
                            // This undoes the last round's swap, then applies the two final key
                            // words: key[16] to right and key[17] to left.
                            int swap = StringCipher.left;
                            StringCipher.left = StringCipher.right;
                            StringCipher.right = swap;
                            StringCipher.right = swap ^ key[16];
                            StringCipher.left ^= key[17];
                            int left = StringCipher.left;
                            block[0] = (char) (left >>> 16);
                            block[1] = (char) left;
                            int right = StringCipher.right;
                            block[2] = (char) (right >>> 16);
                            block[3] = (char) right;
                            StringCipher.prepareKey(key);
                            int current = StringCipher.position;
                            // Each encoded int gives two chars, so the output offset is position
                            // times 2: 0 on the first pass and 4 on the second.
                            int offset = current << 1;
                            chars[offset] = block[0];
                            chars[offset + 1] = block[1];
                            chars[offset + 2] = block[2];
                            chars[offset + 3] = block[3];
                            StringCipher.position = current + 2;
                        }
                        marker = new String(chars, 0, length);
                    }
                    // The match is a case-sensitive substring test against the lowercased
                    // manufacturer. A match turns on screen-off NFC attempts.
                    if (lowerManufacturer.contains(marker.intern())) {
                        this.configurationBuilder.unsafe_setAttemptNfcWithScreenOff(true);
                        int i6 = stepIndex + 109;
                        stepCounter = i6 % 128;
                    }
                }
            }
            // The transaction count and back-off are always forced to 1 and 0. build returns null
            // only if the configuration builder returns null.
            NfcConfiguration configuration = this.configurationBuilder.setNumberOfNfcTransactionsNeeded(1).setTransactionBackOff(0).build();
            if (configuration != null) {
                return new NfcSettings(configuration);
            }
            return null;
        }

        /**
         * Stores the predicate for build. Passing null brings back the always-attempt default.
         */
        public Builder setPredicate(NfcPredicate predicate) {
            int i = stepCounter + 77;
            int i1 = stepIndex = i % 128;
            this.predicate = predicate;
            int i3 = i1 + 25;
            stepCounter = i3 % 128;
            return this;
        }

        /**
         * Sets the screen-off choice at once and marks it as explicit, so build will not change
         * it.
         */
        public Builder setAttemptNfcWithScreenOff(boolean attempt) {
            int i = stepIndex + 119;
            stepCounter = i % 128;
            this.screenOffConfigured = true;
            this.configurationBuilder.unsafe_setAttemptNfcWithScreenOff(attempt);
            int i2 = stepIndex + 71;
            stepCounter = i2 % 128;
            return this;
        }
    }
}
