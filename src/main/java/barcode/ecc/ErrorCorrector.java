package barcode.ecc;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

/**
 * Reed-Solomon error correction over a byte array of codewords.
 */
public final class ErrorCorrector {
    public final ReedSolomonDecoder
            decoder;

    public ErrorCorrector() {
        decoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    /**
     * @param codewordBytes     data and correction codes
     * @param codeOffset        offset of the first codeword in the array
     * @param numDataCodewords  number of codewords that are data bytes
     * @param numEcCodewords    number of correction codes
     * @param side              0 for all codewords, otherwise 1 or 2 for every other codeword
     * @throws ChecksumException if decoding fails
     */
    public void decode(byte[] codewordBytes,
                       int codeOffset,
                       int numDataCodewords,
                       int numEcCodewords,
                       int side) throws ChecksumException {
        int codewordsInUse = numDataCodewords + numEcCodewords;
        int step = side == 0 ? 1 : 2;
        int[] codewordsInts = new int[codewordsInUse / step];
        for (int i = 0; i < codewordsInUse; i++) {
            if (side == 0 || i % 2 == (side - 1)) {
                codewordsInts[i / step] = codewordBytes[i + codeOffset] & 0xFF;
            }
        }
        try {
            decoder.decode(codewordsInts, numEcCodewords / step);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < numDataCodewords; i++) {
            if (side == 0 || i % 2 == side - 1) {
                codewordBytes[i + codeOffset] = (byte) codewordsInts[i / step];
            }
        }
    }

}
