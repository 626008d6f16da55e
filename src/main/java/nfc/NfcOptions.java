/*
 * Declares no members of its own and only adds a local name for the NFC parameters type.
 */
package nfc;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public interface NfcOptions extends NfcParameters {
}
