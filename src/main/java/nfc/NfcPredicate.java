package nfc;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/**
 * The app's NFC attempt rule, handed to the mobile-keys SDK through NfcSettings.
 */
public interface NfcPredicate extends AttemptNfcPredicate {
}
