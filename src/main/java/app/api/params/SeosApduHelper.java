/*
 * Turns smart-card APDU commands and responses into one-line readable descriptions for logging.
 * Command bytes are parsed into an ApduCommand and passed through describeCommand to describeApdu;
 * response bytes are wrapped in an ApduResult and passed through describeApduResult to
 * describeResult. describeApdu builds template commands from SeosApduFactory using fixed static
 * parameters and compares their headers with the incoming command in a fixed order. The first
 * match picks the label and decides how the data field is rendered. Each public entry point
 * catches exceptions and returns a text holding the exception description and the input, so
 * callers always receive a string.
 */
package app.api.params;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.BitOperation;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import nd.UnaryFunction;

import nh.LoggerInterface;
import nh.LoggerProvider;

import od.LambdaBase;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import ud.FilteredSequence;
import ud.ItemClickListener;
import ud.MappedSequence;
import ud.Postman;
import ud.SequenceFactory;
import ud.SequenceJoiner;

import vd.StringUtils;
import vd.StringsKt;

/**
 * Singleton with no instance state. The static methods are the entry points, and the private
 * instance methods do the work behind them.
 */
public final class SeosApduHelper {
    public static final SeosApduHelper INSTANCE;
    private static final LoggerInterface LOG;
    /**
     * ADF id passed to every factory call below that takes one. It is only read after the static
     * block runs, so each template uses the value 1.
     */
    private static byte adfId;
    /**
     * Empty list of ADF ids used to build the select-ADF and admin-select templates. Only their
     * headers are compared, because the templates are stripped of data first, so no real ids are
     * needed.
     */
    private static final byte[][] ADF_IDS;
    /**
     * OID over an empty byte array, used only to build the remove, activate and deactivate
     * templates whose headers are compared.
     */
    private static final Oid APP_OID;
    /**
     * First data byte that selects the first get-data rendering. 92 is 0x5C, and its rendering
     * skips two bytes before the hex dump.
     */
    private static int TAG_FIRST;
    /**
     * First data byte that selects the second get-data rendering. 77 is 0x4D, and its rendering
     * skips one byte before the hex dump.
     */
    private static int TAG_SECOND;
    private static final byte[] EMPTY_DATA;

    static {
        // After this block the values in force are adfId 1, TAG_FIRST 92 and TAG_SECOND 77, empty
        // ADF ids, an empty OID and empty data. INSTANCE is created before LOG is set, and the
        // private constructor reads no static field.
        adfId = 1;
        TAG_SECOND = 77;
        TAG_FIRST = 92;
        INSTANCE = new SeosApduHelper();
        LOG = LoggerProvider.forClass(SeosApduHelper.class);
        adfId = (byte) 1;
        ADF_IDS = new byte[0][];
        APP_OID = new Oid(new byte[]{});
        TAG_FIRST = 92;
        TAG_SECOND = 77;
        EMPTY_DATA = new byte[0];
    }

    /** Maps each object read from a SEOS stream to its OID text; other objects map to null. */
    private static final class OidNameMapper extends LambdaBase<String>
            implements UnaryFunction<SeosObject, String> {
        /**
         * Shared stateless instance reused by every describeSeosBytes call.
         */
        public static final OidNameMapper INSTANCE = new OidNameMapper();

        public OidNameMapper() {
            super(1);
        }

        /**
         * Oid objects become the text from describeOid. Any other object yields null, and that
         * null is passed on to the filtering stage in describeSeosBytes.
         */
        @Override
        public final String invoke(SeosObject object) {
            String s;
            if (object instanceof Oid) {
                s = SeosApduHelper.accessDescribeOid(SeosApduHelper.INSTANCE, (Oid) object);
            } else {
                SeosApduHelper.getHostClass(SeosApduHelper.INSTANCE);
                StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682f1d), (char) (XorKeyC.key() ^ 0x6e682fe4));
                ObjectDescriber.describe(object);
                s = null;
            }
            return s;
        }
    }

    /**
     * Reads the bytes as a run of SEOS objects, maps each one through OidNameMapper, filters the
     * mapped values and joins what remains with a decoded separator. An IOException while building
     * the sequence or while joining gives the same fixed text, so a truncated or malformed data
     * field still produces a description.
     */
    private final String describeSeosBytes(byte[] bArr) {
        FilteredSequence filteredSequence;
        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            // Reading starts at the first byte. The objects are pulled one at a time through
            // SeosStreamAdapter as the sequence is consumed.
            SeosInputStream seosInputStream = new SeosInputStream(bArr);
            ItemClickListener sequence = SequenceFactory.fromIterator(new SeosStreamAdapter(seosInputStream));
            OidNameMapper mapper = OidNameMapper.INSTANCE;
            MappedSequence mappedSequence = new MappedSequence<>(sequence, mapper);
            Postman postman = Postman.INSTANCE;
            filteredSequence = new FilteredSequence<>(mappedSequence, false, postman);
        } catch (IOException e) {
            return StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d238), (char) (XorKeyB.key() ^ 0x26bf2760));
        }
        String separator = StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d2ed), (char) (XorKeyD.key() ^ 0x13f10fc8));
        try {
            // Joining is where the objects are actually consumed, which is why this call has its
            // own IOException handler.
            return SequenceJoiner.join(filteredSequence, separator, null, null, 0, null, null, 62);
        } catch (IOException e2) {
            // falls through to the fallback text
        }
        return StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d238), (char) (XorKeyB.key() ^ 0x26bf2760));
    }

    /**
     * TLV-encodes the OID and parses the encoding back into a BouncyCastle ASN.1 object
     * identifier. Its field H is returned as the OID's text.
     */
    private final String describeOid(Oid oid) {
        ASN1ObjectIdentifier identifier = ASN1ObjectIdentifier.n(oid.tlvEncode());
        String str = identifier.H;
        return str;
    }

    /**
     * Ignores its argument and always returns the class logger.
     */
    public static final LoggerInterface getHostClass(SeosApduHelper seosApduHelper) {
        return LOG;
    }

    /**
     * Static bridge that lets the nested OidNameMapper reach the private describeOid through the
     * singleton.
     */
    public static final String accessDescribeOid(SeosApduHelper seosApduHelper, Oid oid) {
        return seosApduHelper.describeOid(oid);
    }

    private SeosApduHelper() {
    }

    /**
     * Result text is the status name, a separator, the status word in hex, a further decoded
     * piece, and then the data-length text when the response carries data. Example: a response
     * with 12 data bytes passes Integer 12 to the format string, while a response without data
     * ends with an empty string.
     */
    private final String describeResult(ApduResult apduResult) {
        String str;
        if (apduResult.hasData()) {
            str = String.format(StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10f4a), (char) (XorKeyB.key() ^ 0x26bf276f), (char) (XorKeyD.key() ^ 0x13f10fcf)), Arrays.copyOf(new Object[]{Integer.valueOf(apduResult.data().length)}, 1));
        } else {
            str = "";
        }
        // The readable status name is cut out of the StatusWord's toString text between two
        // positions found by StringsKt.Q. If either position is out of range, substring throws,
        // and describeApduResult turns that into its error text.
        String statusWord = apduResult.status().toString();
        int start = StringsKt.Q(statusWord, StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fb9), (char) (XorKeyC.key() ^ 0x6e682fe1)), 0, false, 6);
        int end = StringsKt.Q(statusWord, StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10fff), (char) (0x26bf2761 ^ XorKeyB.key())), 0, false, 6);
        String substring = statusWord.substring(start, end);
        // Three replacements applied in turn to the cut-out name: two decoded fragments are
        // removed and a third is replaced by another decoded text.
        String statusName = StringUtils.replace(StringUtils.replace(StringUtils.replace(substring,
                StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d29a), (char) (XorKeyB.key() ^ 0x26bf2765)), "", false, 4),
                StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fba), (char) (XorKeyA.key() ^ 0x4199d288)), "", false, 4),
                StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d256), (char) (XorKeyA.key() ^ 0x4199d28b)),
                StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10f0d), (char) (XorKeyD.key() ^ 0x13f10fc6), (char) (XorKeyD.key() ^ 0x13f10fcc)), false, 4);
        StringBuilder sb = new StringBuilder();
        sb.append(statusName);
        sb.append(StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10fb8), (char) (XorKeyB.key() ^ 0x26bf272f), (char) (XorKeyD.key() ^ 0x13f10fca)));
        sb.append(apduResult.status().toHexString());
        sb.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f02), (char) (XorKeyA.key() ^ 0x4199d289)));
        sb.append(str);
        return sb.toString();
    }

    /**
     * True only when the command has a non-null data field of at least one byte. A null field and
     * a zero-length field both give false.
     */
    private final boolean hasData(ApduCommand apduCommand) {
        byte[] data = apduCommand.getData();
        boolean z = false;
        if (data != null) {
            byte[] data2 = apduCommand.getData();
            // Same as data2.length != 0.
            if (true ^ (data2.length == 0)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns only the first SEOS object in the data field. Null means there was no data or the
     * first object could not be read.
     */
    private final SeosObject readSeosObject(ApduCommand apduCommand) {
        if (hasData(apduCommand)) {
            try {
                return new SeosInputStream(apduCommand.getData()).readObject();
            } catch (IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Any exception from TlvParser, not only IOException, is reported as null. Callers treat null
     * as having no decodable TLV.
     */
    private final Tlv readTlv(ApduCommand apduCommand) {
        if (hasData(apduCommand)) {
            try {
                return TlvParser.parse(apduCommand.getData());
            } catch (Exception unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Strict comparison: the template is stripped of data and rebuilt with the actual command's
     * secure-messaging and chaining flags, so those flags cannot cause a mismatch. All header
     * bytes, including P2, must then be equal.
     */
    private final boolean headersEqual(ApduCommand apduCommand, ApduCommand apduCommand2) {
        ApduCommand copyWithoutData = apduCommand.copyWithoutData(apduCommand2.usesSecureMessaging(), apduCommand2.isChained());
        byte[] header = copyWithoutData.getHeader();
        return Arrays.equals(apduCommand2.getHeader(), header);
    }

    /**
     * Formats the first SEOS object as its tag number plus its data in hex. Returns an empty
     * string when there is none, which the put-data branch checks.
     */
    private final String readSeosObjectDescription(ApduCommand apduCommand) {
        SeosObject readSeosObject = readSeosObject(apduCommand);
        if (readSeosObject != null) {
            Object[] objArr = {Integer.valueOf(readSeosObject.seosTag().tag()), HexUtils.toHex(readSeosObject.seosData())};
            String format = String.format(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d209), (char) (XorKeyC.key() ^ 0x6e682fe4)), Arrays.copyOf(objArr, objArr.length));
            return format;
        }
        String str = "";
        return str;
    }

    /**
     * Loose comparison. Like headersEqual, but when the full headers differ it still accepts a
     * match on the first three bytes. Example: headers 00 A4 04 00 and 00 A4 04 0C differ only in
     * P2 and still match. A header shorter than three bytes throws here, and describeCommand
     * catches that.
     */
    private final boolean headersMatch(ApduCommand apduCommand, ApduCommand apduCommand2) {
        ApduCommand copyWithoutData = apduCommand.copyWithoutData(apduCommand2.usesSecureMessaging(), apduCommand2.isChained());
        byte[] header = copyWithoutData.getHeader();
        byte[] header2 = apduCommand2.getHeader();
        // The fallback only matters when the headers differ. The first three bytes are then
        // compared, which lets P2 vary, so several branches below print header byte 3 themselves.
        if (!Arrays.equals(header2, header)) {
            // fall back to comparing CLA, INS and P1 only
            byte b = header[0];
            byte b2 = header[1];
            byte b3 = header[2];
            if (!Arrays.equals(new byte[]{b, b2, b3}, new byte[]{header2[0], header2[1], header2[2]})) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Checks the command against known templates in a fixed order and returns at the first match,
     * so order matters. Since headersMatch ignores P2, an earlier template sharing CLA, INS and P1
     * with a later one wins. str2 starts empty and is only filled inside a branch that returns, so
     * no branch sees text left by another.
     */
    private final String describeApdu(ApduCommand apduCommand) {
        String str;
        String str2 = "";
        // Prefix chosen from the flags: secure and chained, chained only, neither (empty), or
        // secure only. The combined case has to be tested first because the chained-only test
        // would also accept it.
        if (apduCommand.usesSecureMessaging() && apduCommand.isChained()) {
            str = StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d2fe), (char) (XorKeyA.key() ^ 0x4199d2f1), (char) (0x4199d28f ^ XorKeyA.key()));
        } else if (apduCommand.isChained()) {
            str = StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fc0), (char) (XorKeyB.key() ^ 0x26bf2760));
        } else if (!apduCommand.usesSecureMessaging()) {
            str = "";
        } else {
            str = StringDecoder.decodeB("", (char) (XorKeyC.key() ^ 0x6e682f46), (char) (XorKeyD.key() ^ 0x13f10f67), (char) (XorKeyC.key() ^ 0x6e682fe2));
        }
        // Select by AID: the data field is the AID, shown in hex after the prefix and label.
        ApduCommand selectAidCommand = SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid());
        if (headersMatch(selectAidCommand, apduCommand)) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f14), (char) (XorKeyC.key() ^ 0x6e682fe3)));
            sb.append(HexUtils.toHex(apduCommand.getData()));
            return sb.toString();
        }
        byte adf = adfId;
        byte[][] adfIds = ADF_IDS;
        // Select ADF: the data field is rendered as SEOS objects through describeSeosBytes, so
        // embedded OIDs appear as text.
        ApduCommand selectAdfCommand = SeosApduFactory.selectAdfCommand(adf, adfIds);
        if (headersMatch(selectAdfCommand, apduCommand)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f0a), (char) (XorKeyB.key() ^ 0x26bf276d)));
            byte[] data = apduCommand.getData();
            sb2.append(describeSeosBytes(data));
            return sb2.toString();
        }
        ApduCommand apduCommand2 = SeosApduFactory.listAdfCommand(false, false);
        if (headersMatch(apduCommand2, apduCommand)) {
            // List mode comes from bits 0 and 1 of P2 as BitOperation.isBitSet numbers them. Both
            // bits set gives the first text, bit 0 alone the second, bit 1 alone the third, and
            // neither gives an empty string.
            byte b = apduCommand.getHeader()[3];
            String listMode = BitOperation.isBitSet(b, 0) && BitOperation.isBitSet(b, 1)
                    ? StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf2716), (char) (XorKeyA.key() ^ 0x4199d28b))
                    : BitOperation.isBitSet(b, 0)
                    ? StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f5c), (char) (XorKeyA.key() ^ 0x4199d289))
                    : BitOperation.isBitSet(b, 1)
                    ? StringDecoder.decodeB("", (char) (XorKeyB.key() ^ 0x26bf27b0), (char) (XorKeyC.key() ^ 0x6e682f1f), (char) (XorKeyB.key() ^ 0x26bf2760))
                    : str2;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str);
            sb3.append(StringDecoder.decodeB("", (char) (XorKeyB.key() ^ 0x26bf2779), (char) (XorKeyD.key() ^ 0x13f10fc4), (char) (XorKeyC.key() ^ 0x6e682fe6)));
            sb3.append(listMode);
            return sb3.toString();
        }
        ApduCommand selectGlobalAdfWithResponseCommand = SeosApduFactory.selectGlobalAdfWithResponseCommand(adf);
        if (headersMatch(selectGlobalAdfWithResponseCommand, apduCommand)) {
            // Global ADF select with response: the prefix and the raw P2 byte are passed to the
            // decoded format string.
            Object[] objArr = {str, Byte.valueOf(apduCommand.getHeader()[3])};
            String format = String.format(StringDecoder.decodeB("", (char) (XorKeyB.key() ^ 0x26bf27be), (char) (XorKeyD.key() ^ 0x13f10f64), (char) (XorKeyD.key() ^ 0x13f10fcb)), Arrays.copyOf(objArr, objArr.length));
            return format;
        }
        ApduCommand selectGlobalAdfCommand = SeosApduFactory.selectGlobalAdfCommand();
        if (headersMatch(selectGlobalAdfCommand, apduCommand)) {
            return str + StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d2af), (char) (XorKeyA.key() ^ 0x4199d2cf), (char) (XorKeyB.key() ^ 0x26bf2765));
        }
        ApduCommand challengeCommand = SeosApduFactory.getChallengeCommand(adf, new byte[0]);
        if (headersMatch(challengeCommand, apduCommand)) {
            // Challenge: TAG_A is checked before TAG_B, so data holding both reports TAG_A. Data
            // that is missing or not TLV leaves the text empty, but the hex of the data is still
            // included.
            Tlv readTlv = readTlv(apduCommand);
            if (readTlv != null) {
                if (readTlv.contains(TlvParser.TAG_A)) {
                    str2 = StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d25b), (char) (XorKeyD.key() ^ 0x13f10f10), (char) (XorKeyD.key() ^ 0x13f10fce));
                } else if (readTlv.contains(TlvParser.TAG_B)) {
                    str2 = StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f51), (char) (XorKeyA.key() ^ 0x4199d286));
                }
            }
            Object[] objArr2 = {str, str2, Byte.valueOf(apduCommand.getHeader()[3]), HexUtils.toHex(apduCommand.getData())};
            String format2 = String.format(StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d293), (char) (XorKeyA.key() ^ 0x4199d299), (char) (XorKeyD.key() ^ 0x13f10fc8)), Arrays.copyOf(objArr2, objArr2.length));
            return format2;
        }
        ApduCommand dataCommand = SeosApduFactory.getDataCommand(EMPTY_DATA);
        if (headersMatch(dataCommand, apduCommand)) {
            // Get data: the first data byte chooses the rendering. 92 dumps bytes from index 2 and
            // 77 dumps from index 1. Example: data 5C 02 AA BB shows the hex of AA BB. Any other
            // first byte leaves the text empty. A one-byte field starting with 92 makes
            // copyOfRange throw, and describeCommand reports that.
            if (hasData(apduCommand)) {
                byte[] data2 = apduCommand.getData();
                if (data2[0] == TAG_FIRST) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d243), (char) (0x6e682fe2 ^ XorKeyC.key())));
                    sb4.append(HexUtils.toHex(Arrays.copyOfRange(data2, 2, data2.length)));
                    str2 = sb4.toString();
                } else if (data2[0] == TAG_SECOND) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf27c7), (char) (XorKeyB.key() ^ 0x26bf2761)));
                    sb5.append(HexUtils.toHex(Arrays.copyOfRange(data2, 1, data2.length)));
                    str2 = sb5.toString();
                }
            }
            StringBuilder sb6 = new StringBuilder();
            sb6.append(str);
            sb6.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fb1), (char) (XorKeyA.key() ^ 0x4199d28e)));
            sb6.append(str2);
            return sb6.toString();
        }
        ApduCommand putDataCommand = SeosApduFactory.putDataCommand();
        if (headersMatch(putDataCommand, apduCommand)) {
            // Put data: the first SEOS object, if readable, follows a decoded label. Otherwise
            // only the branch label is shown.
            String readSeosObjectDescription = readSeosObjectDescription(apduCommand);
            String objectText = readSeosObjectDescription.length() != 0
                    ? StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d20b), (char) (XorKeyC.key() ^ 0x6e682fe7)) + readSeosObjectDescription
                    : str2;
            StringBuilder sb7 = new StringBuilder();
            sb7.append(str);
            sb7.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d29d), (char) (XorKeyD.key() ^ 0x13f10fcc)));
            sb7.append(objectText);
            return sb7.toString();
        }
        ApduCommand amrCommand = SeosApduFactory.amrCommand();
        if (headersMatch(amrCommand, apduCommand)) {
            StringBuilder sb8 = new StringBuilder();
            sb8.append(str);
            sb8.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f5f), (char) (XorKeyB.key() ^ 0x26bf2767)));
            sb8.append(HexUtils.toHex(apduCommand.getData()));
            return sb8.toString();
        }
        Oid oid = APP_OID;
        ApduCommand removeApplicationCommand = SeosApduFactory.removeApplicationCommand(oid);
        if (headersMatch(removeApplicationCommand, apduCommand)) {
            StringBuilder sb9 = new StringBuilder();
            sb9.append(str);
            sb9.append(StringDecoder.decodeB("", (char) (XorKeyC.key() ^ 0x6e682f7e), (char) (XorKeyC.key() ^ 0x6e682f51), (char) (XorKeyA.key() ^ 0x4199d28f)));
            byte[] data3 = apduCommand.getData();
            sb9.append(describeSeosBytes(data3));
            return sb9.toString();
        }
        // Get response: Le is included through the format only when the command carries one.
        // Otherwise the label stands alone.
        ApduCommand responseCommand = SeosApduFactory.getResponseCommand(StatusWord.BYTES_REMAINING);
        if (headersMatch(responseCommand, apduCommand)) {
            if (apduCommand.getLe() != null) {
                Object[] objArr3 = {apduCommand.getLe()};
                String format3 = String.format(StringDecoder.decodeB("", (char) (XorKeyC.key() ^ 0x6e682fd7), (char) (XorKeyB.key() ^ 0x26bf276b), (char) (XorKeyB.key() ^ 0x26bf2765)), Arrays.copyOf(objArr3, objArr3.length));
                str2 = format3;
            }
            StringBuilder sb10 = new StringBuilder();
            sb10.append(str);
            sb10.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10fb3), (char) (XorKeyC.key() ^ 0x6e682fef)));
            sb10.append(str2);
            return sb10.toString();
        }
        // Activate, deactivate and the global variants use headersEqual, so these are told apart
        // by their full header, including P2.
        ApduCommand activateAdfCommand = SeosApduFactory.activateAdfCommand(oid.seosData(), false);
        if (headersEqual(activateAdfCommand, apduCommand)) {
            StringBuilder sb11 = new StringBuilder();
            sb11.append(str);
            sb11.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f18), (char) (XorKeyA.key() ^ 0x4199d288)));
            byte[] data4 = apduCommand.getData();
            sb11.append(describeSeosBytes(data4));
            return sb11.toString();
        }
        ApduCommand activateGlobalCommand = SeosApduFactory.activateGlobal();
        if (headersEqual(activateGlobalCommand, apduCommand)) {
            return str + StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f74), (char) (XorKeyD.key() ^ 0x13f10fcb));
        }
        ApduCommand activateGlobalOneTimeCommand = SeosApduFactory.activateGlobalOneTime();
        if (headersEqual(activateGlobalOneTimeCommand, apduCommand)) {
            return str + StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f9e), (char) (XorKeyD.key() ^ 0x13f10fc6));
        }
        ApduCommand deactivateAdfCommand = SeosApduFactory.deactivateAdfCommand(oid.seosData(), false);
        if (headersEqual(deactivateAdfCommand, apduCommand)) {
            StringBuilder sb12 = new StringBuilder();
            sb12.append(str);
            sb12.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682f18), (char) (XorKeyA.key() ^ 0x4199d28c)));
            byte[] data5 = apduCommand.getData();
            sb12.append(describeSeosBytes(data5));
            return sb12.toString();
        }
        ApduCommand deactivateGlobalCommand = SeosApduFactory.deactivateGlobalCommand();
        if (headersEqual(deactivateGlobalCommand, apduCommand)) {
            return str + StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10f2c), (char) (XorKeyC.key() ^ 0x6e682f5f), (char) (XorKeyA.key() ^ 0x4199d28a));
        }
        // AKE: text is added only when the TLV holds both tag 160 (0xA0) and TAG_A. Each value is
        // shown as its first 16 hex characters, the first eight bytes. A value shorter than eight
        // bytes makes substring throw, and describeCommand catches that.
        ApduCommand akeCommand = SeosApduFactory.akeCommand(adf);
        if (headersMatch(akeCommand, apduCommand)) {
            Tlv readTlv2 = readTlv(apduCommand);
            if (readTlv2 != null) {
                SeosTag seosTag = new SeosTag(160);
                if (readTlv2.contains(seosTag) && readTlv2.contains(TlvParser.TAG_A)) {
                    byte[] bArr = readTlv2.get(seosTag);
                    byte[] bArr2 = readTlv2.get(TlvParser.TAG_A);
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(StringDecoder.decodeB("", (char) (XorKeyB.key() ^ 0x26bf27eb), (char) (XorKeyB.key() ^ 0x26bf27aa), (char) (XorKeyD.key() ^ 0x13f10fcd)));
                    String hex = HexUtils.toHex(bArr);
                    String substring = hex.substring(0, 16);
                    sb13.append(substring);
                    sb13.append(StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf2791), (char) (XorKeyB.key() ^ 0x26bf276d)));
                    sb13.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d263), (char) (XorKeyB.key() ^ 0x26bf2766)));
                    String hex2 = HexUtils.toHex(bArr2);
                    String substring2 = hex2.substring(0, 16);
                    sb13.append(substring2);
                    sb13.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d208), (char) (XorKeyC.key() ^ 0x6e682fe6)));
                    str2 = sb13.toString();
                }
            }
            // Prefix, the optional tag text and the raw P2 byte fill the format string.
            Object[] objArr4 = {str, str2, Byte.valueOf(apduCommand.getHeader()[3])};
            String format4 = String.format(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d289), (char) (XorKeyC.key() ^ 0x6e682fe1)), Arrays.copyOf(objArr4, objArr4.length));
            return format4;
        }
        // ECC authenticate: TAG_A is checked before TAG_C, and each is cut to 16 hex characters
        // like the AKE branch. With neither tag, only the prefix and P2 are shown.
        ApduCommand generalAuthenticateEcc = SeosApduFactory.generalAuthenticateEcc(adf);
        if (headersMatch(generalAuthenticateEcc, apduCommand)) {
            Tlv readTlv3 = readTlv(apduCommand);
            if (readTlv3 != null) {
                if (readTlv3.contains(TlvParser.TAG_A)) {
                    StringBuilder sb14 = new StringBuilder();
                    sb14.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d2b3), (char) (XorKeyD.key() ^ 0x13f10fce)));
                    String hex3 = HexUtils.toHex(readTlv3.get(TlvParser.TAG_A));
                    String substring3 = hex3.substring(0, 16);
                    sb14.append(substring3);
                    sb14.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d21c), (char) (XorKeyB.key() ^ 0x26bf2762)));
                    str2 = sb14.toString();
                } else if (readTlv3.contains(TlvParser.TAG_C)) {
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d21f), (char) (XorKeyC.key() ^ 0x6e682f4f), (char) (XorKeyB.key() ^ 0x26bf2767)));
                    String hex4 = HexUtils.toHex(readTlv3.get(TlvParser.TAG_C));
                    String substring4 = hex4.substring(0, 16);
                    sb15.append(substring4);
                    sb15.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682f9d), (char) (XorKeyC.key() ^ 0x6e682fe3)));
                    str2 = sb15.toString();
                }
            }
            Object[] objArr5 = {str, str2, Byte.valueOf(apduCommand.getHeader()[3])};
            String format5 = String.format(StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf27db), (char) (XorKeyA.key() ^ 0x4199d28a)), Arrays.copyOf(objArr5, objArr5.length));
            return format5;
        }
        // Terminal-mode ECC authenticate: the whole data field in hex is first compared with one
        // fixed decoded string, and an exact match gives a fixed label. The comparison is
        // case-sensitive on HexUtils output. Otherwise TAG_A and then TAG_C are rendered as in the
        // previous branch.
        ApduCommand generalAuthenticateEccTerminalMode = SeosApduFactory.generalAuthenticateEccTerminalMode(adf);
        if (headersMatch(generalAuthenticateEccTerminalMode, apduCommand)) {
            Tlv readTlv4 = readTlv(apduCommand);
            if (readTlv4 != null) {
                String hex5 = HexUtils.toHex(apduCommand.getData());
                if (Objects.equals(StringDecoder.decodeB("", (char) (XorKeyB.key() ^ 0x26bf2782), (char) (XorKeyB.key() ^ 0x26bf27f1), (char) (0x4199d28e ^ XorKeyA.key())), hex5)) {
                    str2 = StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf2763), (char) (XorKeyC.key() ^ 0x6e682fe6));
                } else {
                    if (readTlv4.contains(TlvParser.TAG_A)) {
                        StringBuilder sb16 = new StringBuilder();
                        sb16.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d23c), (char) (XorKeyD.key() ^ 0x13f10fcc)));
                        String hex6 = HexUtils.toHex(readTlv4.get(TlvParser.TAG_A));
                        String substring5 = hex6.substring(0, 16);
                        sb16.append(substring5);
                        sb16.append(StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10fa2), (char) (XorKeyA.key() ^ 0x4199d28d), (char) (0x6e682fe2 ^ XorKeyC.key())));
                        str2 = sb16.toString();
                    } else if (readTlv4.contains(TlvParser.TAG_C)) {
                        StringBuilder sb17 = new StringBuilder();
                        sb17.append(StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf27d1), (char) (XorKeyD.key() ^ 0x13f10fcd)));
                        String hex7 = HexUtils.toHex(readTlv4.get(TlvParser.TAG_C));
                        String substring6 = hex7.substring(0, 16);
                        sb17.append(substring6);
                        sb17.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fb5), (char) (XorKeyA.key() ^ 0x4199d28a)));
                        str2 = sb17.toString();
                    }
                }
            }
            Object[] objArr6 = {str, str2, Byte.valueOf(apduCommand.getHeader()[3])};
            String format6 = String.format(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682fea), (char) (XorKeyD.key() ^ 0x13f10fca)), Arrays.copyOf(objArr6, objArr6.length));
            return format6;
        }
        // Admin select ADF: the data field is decoded as SEOS objects, as in the select-ADF
        // branch.
        ApduCommand adminSelectAdfCommand = SeosApduFactory.adminSelectAdfCommand(adfIds);
        if (headersMatch(adminSelectAdfCommand, apduCommand)) {
            StringBuilder sb18 = new StringBuilder();
            sb18.append(str);
            sb18.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682f87), (char) (XorKeyD.key() ^ 0x13f10fcf)));
            byte[] data6 = apduCommand.getData();
            sb18.append(describeSeosBytes(data6));
            return sb18.toString();
        }
        ApduCommand clearFileSystemCommand = SeosApduFactory.clearFileSystemCommand();
        if (headersMatch(clearFileSystemCommand, apduCommand)) {
            return str + StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f75), (char) (XorKeyA.key() ^ 0x4199d28d));
        }
        // Last check. An initialize-file-system match shows its data in hex. Any command matching
        // no template gets a generic label followed by the full command in hex, so every command
        // produces some text.
        ApduCommand initializeFileSystemCommand = SeosApduFactory.initializeFileSystemCommand(new byte[0]);
        boolean isInitialize = headersMatch(initializeFileSystemCommand, apduCommand);
        StringBuilder sb19 = new StringBuilder();
        sb19.append(str);
        String tail;
        if (isInitialize) {
            sb19.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d2ac), (char) (XorKeyC.key() ^ 0x6e682fe1)));
            tail = HexUtils.toHex(apduCommand.getData());
        } else {
            sb19.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d26b), (char) (XorKeyD.key() ^ 0x13f10fcf)));
            tail = apduCommand.toHexString();
        }
        sb19.append(tail);
        return sb19.toString();
    }

    /**
     * Parsing and describing share one handler, so a malformed byte array and a failure inside
     * describeApdu both give the same form of text: the exception description plus the input bytes
     * in hex between decoded fragments.
     */
    public static final String describeCommandBytes(byte[] bArr) {
        String str;
        try {
            ApduCommand apduCommand = ApduCommand.parse(bArr);
            str = describeCommand(apduCommand);
        } catch (Exception e) {
            HexUtils.toHex(bArr);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d2ef), (char) (XorKeyB.key() ^ 0x26bf27a0), (char) (XorKeyC.key() ^ 0x6e682fe5)));
            sb.append(ObjectDescriber.describe(e));
            sb.append(StringDecoder.decodeB("", (char) (XorKeyC.key() ^ 0x6e682f5e), (char) (XorKeyD.key() ^ 0x13f10faf), (char) (XorKeyB.key() ^ 0x26bf2760)));
            sb.append(HexUtils.toHex(bArr));
            sb.append(StringDecoder.decodeB("", (char) (XorKeyC.key() ^ 0x6e682f91), (char) (XorKeyA.key() ^ 0x4199d25d), (char) (XorKeyB.key() ^ 0x26bf2764)));
            str = sb.toString();
        }
        return str;
    }

    /**
     * Catches any exception from describeApdu, such as out-of-range substring or array access on
     * short fields, and returns it with the command's hex in place of a description.
     */
    public static final String describeCommand(ApduCommand apduCommand) {
        try {
            return INSTANCE.describeApdu(apduCommand);
        } catch (Exception e) {
            apduCommand.toHexString();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeA("", (char) (XorKeyD.key() ^ 0x13f10f87), (char) (XorKeyB.key() ^ 0x26bf2766)));
            sb.append(ObjectDescriber.describe(e));
            sb.append(StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10f50), (char) (XorKeyB.key() ^ 0x26bf274f), (char) (XorKeyA.key() ^ 0x4199d288)));
            sb.append(apduCommand.toHexString());
            sb.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d2f8), (char) (XorKeyD.key() ^ 0x13f10fca)));
            return sb.toString();
        }
    }

    /**
     * An exception from constructing ApduResult, for example on input it cannot take, gives the
     * exception description with the response bytes in hex.
     */
    public static final String describeResponseBytes(byte[] bArr) {
        try {
            return describeApduResult(new ApduResult(bArr));
        } catch (Exception e) {
            HexUtils.toHex(bArr);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeA("", (char) (XorKeyA.key() ^ 0x4199d2f9), (char) (XorKeyC.key() ^ 0x6e682fee)));
            sb.append(ObjectDescriber.describe(e));
            sb.append(StringDecoder.decodeB("", (char) (XorKeyD.key() ^ 0x13f10f9b), (char) (XorKeyA.key() ^ 0x4199d2b9), (char) (XorKeyA.key() ^ 0x4199d28c)));
            sb.append(HexUtils.toHex(bArr));
            sb.append(StringDecoder.decodeA("", (char) (XorKeyC.key() ^ 0x6e682f67), (char) (XorKeyA.key() ^ 0x4199d28b)));
            return sb.toString();
        }
    }

    /**
     * Exceptions from describeResult, such as the status-name substring going out of range, become
     * a decoded prefix plus the exception description.
     */
    public static final String describeApduResult(ApduResult apduResult) {
        try {
            return INSTANCE.describeResult(apduResult);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder(StringDecoder.decodeB("", (char) (XorKeyA.key() ^ 0x4199d2ae), (char) (XorKeyD.key() ^ 0x13f10f5c), (char) (XorKeyB.key() ^ 0x26bf2761)));
            sb.append(ObjectDescriber.describe(e));
            sb.append(StringDecoder.decodeA("", (char) (XorKeyB.key() ^ 0x26bf27b1), (char) (XorKeyB.key() ^ 0x26bf2763)));
            return sb.toString();
        }
    }
}
