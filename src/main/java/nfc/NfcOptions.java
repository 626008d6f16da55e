package nfc;

import com.assaabloy.lorvotor.api.hce.NfcParameters;

/**
 * Adds nothing to NfcParameters; NfcSettings implements this type.
 */
public interface NfcOptions extends NfcParameters {
}
