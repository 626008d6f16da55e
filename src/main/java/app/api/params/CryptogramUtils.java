/*
 * Builds and checks the 16-byte cryptograms of a Seos authentication exchange using a
 * SymmetricKeyPair. encryptCryptogram joins its parts and encrypts them with a zero-filled IV one
 * block long. It appends an 8-byte truncated CMAC of the ciphertext and wraps the result under the
 * response template tag. decryptResponse reverses this: it checks the MAC before decrypting.
 * verifyResponse and verifyResponseWithCounter then compare the two 8-byte halves of the plaintext
 * with expected values, or with a cryptogram rebuilt from a counter, and throw on any mismatch.
 */
package app.api.params;

import com.assaabloy.seos.access.crypto.SymmetricKeyPair;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.InvalidCounterException;
import com.assaabloy.seos.access.util.SeosException;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

public final class CryptogramUtils {
    public static final int CRYPTOGRAM_LENGTH = 16;
    /**
     * Also used in decryptResponse as the length of the trailing MAC, which equals
     * MacUtils.MAC_LENGTH.
     */
    public static final int HALF_LENGTH = 8;
    /**
     * Returned in place of fresh randomness when callers ask for static values, so the output can
     * be repeated.
     */
    private static final byte[] FIXED_RANDOM_16 = HexUtils.toBytes("");
    private static final byte[] FIXED_RANDOM_8 = HexUtils.toBytes("");

    private CryptogramUtils() {
    }

    /**
     * Both halves are compared with Arrays.equals, so a null expected half always fails. Plaintext
     * past 16 bytes is not compared but is still returned in full.
     */
    public static byte[] verifyResponse(byte[] response, SymmetricKeyPair symmetricKeyPair, byte[] expectedFirstHalf, byte[] expectedSecondHalf) {
        byte[] decryptResponse = decryptResponse(response, symmetricKeyPair);
        checkEqual(Arrays.copyOfRange(decryptResponse, 0, HALF_LENGTH), expectedFirstHalf, "");
        checkEqual(Arrays.copyOfRange(decryptResponse, HALF_LENGTH, CRYPTOGRAM_LENGTH), expectedSecondHalf, "");
        return decryptResponse;
    }

    public static byte[] generateRandom16(boolean useStaticValues) {
        return randomOrCopy(useStaticValues, FIXED_RANDOM_16, CRYPTOGRAM_LENGTH);
    }

    // The response value is the encrypted data followed by a truncated CMAC over it.
    public static byte[] decryptResponse(byte[] response, SymmetricKeyPair symmetricKeyPair) {
        ResponseTemplate template = CryptogramResult.parse(response);
        SeosTag responseTemplateTag = CryptogramResult.RESPONSE_TEMPLATE_TAG;
        if (template.hasTag(responseTemplateTag)) {
            byte[] value = template.getValue(responseTemplateTag);
            // The last 8 bytes of the value are the received tag, and the CMAC is computed over
            // everything before them. For example, a 24-byte value gives 16 bytes of ciphertext
            // and an 8-byte tag. A value shorter than 8 bytes makes copyOf throw
            // NegativeArraySizeException.
            MacUtils.verifyMac(MacUtils.truncateMac(symmetricKeyPair.macKey().cmac(Arrays.copyOf(value, value.length - HALF_LENGTH))), Arrays.copyOfRange(value, value.length - HALF_LENGTH, value.length));
            // Decryption only runs after verifyMac passes, because verifyMac throws on a mismatch.
            return symmetricKeyPair.encryptionKey().decrypt(Arrays.copyOf(value, value.length - HALF_LENGTH), new byte[symmetricKeyPair.encryptionAlgorithm().blockSize()], false);
        }
        throw new SeosException("Invalid response, expected response tag in the authentication template");
    }

    public static CryptogramResult encryptCryptogram(SymmetricKeyPair symmetricKeyPair, byte[] firstPart, byte[] secondPart, byte[] thirdPart) {
        // Parts are written in the order first, second, third. The zero-filled, block-sized IV
        // matches the one decryptResponse uses.
        byte[] encrypt = symmetricKeyPair.encryptionKey().encrypt(new FluentOutputStream().write(firstPart).write(secondPart).write(thirdPart).toByteArray(), new byte[symmetricKeyPair.encryptionAlgorithm().blockSize()], false);
        // The layout, ciphertext followed by the truncated CMAC, is the one decryptResponse splits
        // apart.
        return new CryptogramResult(CryptogramResult.RESPONSE_TEMPLATE_TAG, new FluentOutputStream().write(encrypt).write(MacUtils.truncateMac(symmetricKeyPair.macKey().cmac(encrypt))).toByteArray());
    }

    // Distinguishes a wrong counter (reported with the card's counter) from otherwise invalid data.
    public static void verifyCounter(SymmetricKeyPair symmetricKeyPair, byte[] cryptogram, short counter, String message) {
        if (!Arrays.equals(cryptogram, CryptogramFactory.createCryptogram(symmetricKeyPair, counter).getBytes())) {
            // Suppose the expected counter is 5 but the cryptogram was built with 7. The first
            // comparison fails, and the first two bytes read big-endian give 7. The rebuilt
            // cryptogram matches, so InvalidCounterException(7) is thrown. A cryptogram shorter
            // than 2 bytes makes getShort throw.
            short receivedCounter = ByteBuffer.wrap(cryptogram).getShort();
            if (Arrays.equals(cryptogram, CryptogramFactory.createCryptogram(symmetricKeyPair, receivedCounter).getBytes())) {
                throw new InvalidCounterException(receivedCounter);
            }
            throw new SeosException("Cryptogram data validation failed: " + message);
        }
    }

    public static byte[] verifyResponseWithCounter(byte[] response, SymmetricKeyPair symmetricKeyPair, short counter, byte[] expectedSecondHalf) {
        byte[] decryptResponse = decryptResponse(response, symmetricKeyPair);
        // Only the first half is checked against the counter-based cryptogram.
        verifyCounter(symmetricKeyPair, Arrays.copyOfRange(decryptResponse, 0, HALF_LENGTH), counter, "");
        checkEqual(Arrays.copyOfRange(decryptResponse, HALF_LENGTH, CRYPTOGRAM_LENGTH), expectedSecondHalf, "");
        return decryptResponse;
    }

    public static byte[] generateRandom8(boolean useStaticValues) {
        return randomOrCopy(useStaticValues, FIXED_RANDOM_8, 8);
    }

    // Returns a copy of the fixed value when requested, otherwise fresh random bytes.
    private static byte[] randomOrCopy(boolean useFixed, byte[] fixedValue, int length) {
        if (useFixed) {
            return ArrayUtils.copy(fixedValue);
        }
        byte[] random = new byte[length];
        // A new SecureRandom is created on each call. The random path honours length, while the
        // fixed path returns a copy of the fixed value at its own length.
        new SecureRandom().nextBytes(random);
        return random;
    }

    private static void checkEqual(byte[] actual, byte[] expected, String message) {
        if (!Arrays.equals(actual, expected)) {
            throw new SeosException("Cryptogram data validation failed: " + message);
        }
    }
}
