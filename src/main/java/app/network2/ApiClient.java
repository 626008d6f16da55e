/*
 * Each instance builds one HTTP client for a base URL produced at runtime by decodeString, with
 * fixed timeouts and a certificate pin list tied to that URL's host. The static initializer fills
 * keyTable and keyColumns before any decodeString call can run. decodeString keeps its loop state
 * in shared CipherState fields and holds CipherState.lock while it runs. The constructor works in
 * a fixed order: decode the base URL, take its host (or an empty host after logging a malformed
 * URL), configure the builder, attach the pins, then build client from the finished builder.
 */
package app.network2;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.popup.TaggedHolder;

import cipher.CipherState;

import galois.ModUtil;

import http.HttpClient;
import http.VehicleAddCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mapUtils.CollectionUtils;

import util.NullChecks;

public final class ApiClient {
    public static final String LOG_TAG;

    public static int index = 1;
    public static int seed = 0;

    // Instance
    public static ApiClient instance;

    // Character grid and row width used by decodeString
    public static char[] keyTable;
    /**
     * decodeString reads a char c as row c / keyColumns and column c % keyColumns, then indexes
     * keyTable at row * keyColumns + column, so keyTable needs a cell for every row the input can
     * produce.
     */
    public static char keyColumns;

    /**
     * Sets 8 columns, so a char value 19 maps to row 2, column 3.
     */
    public static void initKeys() {
        ApiClient.keyTable = new char[] { };
        ApiClient.keyColumns = 8;
    }

    // Members
    public String baseUrl;
    /**
     * Assigned once, at the end of the constructor, from the fully configured builder.
     */
    public final HttpClient client;

    // Interfaces
    public interface Listener {

    }

    static {
        // Must come before any decodeString call, because that method reads keyTable and
        // keyColumns directly.
        ApiClient.initKeys();
        LOG_TAG = ApiClient.class.getSimpleName();

        // Static field initializers and blocks run in textual order, so seed is already 0 here and
        // index becomes 113.
        index = (113 + seed) % 128;
        if (index % 2 == 0) {
            throw null;
        }
    }

    public ApiClient()  {
        decodeString("", 22 - View.combineMeasuredStates(0, 0), (byte) (99 - Color.alpha(0))).intern();

        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // MeasureSpec.getSize(0) is 0, so the URL is decoded to 34 chars; with a positive
        // action-key timeout Long.signum gives 1 and the shift is 88.
        baseUrl = decodeString("", 34 - View.MeasureSpec.getSize(0), (byte) (89 - Long.signum(actionKeyTimeout))).intern();

        String address;
        try {
            // Only the host is used for pinning, so the scheme, port and path of baseUrl do not
            // change which host the pin applies to.
            address = new URL(baseUrl).getHost();
        }
        catch (MalformedURLException e)  {
            // For any fading-edge length below 65536 the shift right by 16 is 0, giving a 26-char
            // prefix decoded with shift 54, followed by the exception message.
            StringBuilder message = new StringBuilder().append(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 26, (byte) (54 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern()).append(e.getMessage());
            Log.e(LOG_TAG, message.toString());
            // An empty host lets construction go on after a bad URL, and the pin below is then
            // registered for the empty host.
            address = "";
        }

        HttpClient.Builder builder = new HttpClient().newBuilder();

        builder.listener = new TaggedHolder(14);
        // Connecting may take up to 6 s, each read up to 5 s and each write up to 15 s.
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);

        ArrayList<VehicleAddCallback.Pin> pinnings  = new ArrayList<>();

        int i = 0;
        // Thread priorities run from -20 to 19, so priority + 20 is at most 39 and the shift right
        // by 6 gives 0; the pin string is 51 chars, decoded with shift 77.
        String[] strings = new String[] { decodeString("", 51 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (byte) (77 - KeyEvent.normalizeMetaState(0))).intern() };

        NullChecks.checkNotNull(address, "");
        // The bound 1 matches the one entry in strings, so exactly one pin pairs the host with
        // that string.
        while (i < 1) {
            String str = strings[i];
            pinnings.add(new VehicleAddCallback.Pin(address, str));
            i++;
        }

        VehicleAddCallback vehicleAddCallback = new VehicleAddCallback(CollectionUtils.toSet(pinnings), null, 2);
        builder.certificatePinner(vehicleAddCallback);
        client = new HttpClient(builder);
    }

    // Decodes character pairs through the key grid, then XORs every character with a fixed mask
    public static String decodeString(String encoded, int length, byte shift) {
        // Each output position reads the same position of input, so length must not exceed
        // encoded's length.
        String decoded;
        // The loop index and the current pair live in static CipherState fields, so concurrent
        // decodes would overwrite each other's state without this lock.
        synchronized (CipherState.lock) {
            int pairEnd;
            char[] input = encoded.toCharArray();
            char[] table = ApiClient.keyTable;
            char columns = ApiClient.keyColumns;
            char[] output = new char[length];

            int i = 0;
            // With an odd length, the last char is decoded alone as input minus shift. For
            // example, length 5 gives pairEnd 4: output[4] is taken from input[4] and the pair
            // loop covers positions 0 to 3.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (((char) (input[pairEnd] - shift)) ^ 0);
            }
            else {
                pairEnd = length ^ 0;
            }

            // Lengths 0 and 1 leave pairEnd at 0 and skip the pair loop.
            if (pairEnd > 1) {
                CipherState.index = 0;
                // The loop position is reread from CipherState.index, which the body advances by
                // 2.
                for (int pos = CipherState.index; pos < pairEnd; pos = CipherState.index) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    char first = CipherState.first;
                    char second = CipherState.second;
                    // Two equal chars skip the grid, and each is shifted down like the odd tail
                    // char.
                    if (first == second) {
                        output[CipherState.index] = (char) ((((char) (input[CipherState.index] - shift)) ^ 0) & 65535);
                        output[CipherState.index + 1] = (char) ((((char) (input[CipherState.index + 1] - shift)) ^ 0) & 65535);
                    }
                    else {
                        // With 8 columns, chars 65 and 67 both fall in row 8, at columns 1 and 3,
                        // so they take the same-row branch.
                        CipherState.firstRow = first / columns;
                        CipherState.firstCol = CipherState.first % columns;
                        CipherState.secondRow = CipherState.second / columns;
                        CipherState.secondCol = CipherState.second % columns;
                        if (CipherState.firstCol == CipherState.secondCol) {
                            // Same column: both rows are moved through ModUtil.addSubMod with step
                            // 1 and the column count before the table is read.
                            CipherState.firstRow = (char) (ModUtil.addSubMod(CipherState.firstRow, columns, 1, columns) & '\uffff');
                            CipherState.secondRow = (char) (ModUtil.addSubMod(CipherState.secondRow, columns, 1, columns) & '\uffff');

                            int firstRow = CipherState.firstRow;
                            int firstIndex = (firstRow * columns) + CipherState.firstCol;
                            int secondRow = CipherState.secondRow;
                            int secondIndex = (secondRow * columns) + CipherState.secondCol;

                            // i is still 0 during the pair loop, so XOR with i leaves the table
                            // char unchanged.
                            output[CipherState.index] = (char) ((table[firstIndex] ^ i) & 65535);
                            output[CipherState.index+1] = (char) ((table[secondIndex] ^ i) & 65535);
                        }
                        else {
                            if (CipherState.firstRow == CipherState.secondRow) {
                                // Same row: the columns are moved in the same way, and the rows
                                // stay as they are.
                                CipherState.firstCol = (char) (ModUtil.addSubMod(CipherState.firstCol, columns, 1, columns) & '\uffff');
                                CipherState.secondCol = (char) (ModUtil.addSubMod(CipherState.secondCol, columns, 1, columns) & '\uffff');

                                int firstRow = CipherState.firstRow;
                                int firstIndex = (firstRow * columns) + CipherState.firstCol;
                                int secondRow = CipherState.secondRow;
                                int secondIndex = (secondRow * columns) + CipherState.secondCol;

                                output[CipherState.index] = (char) ((table[firstIndex] ^ i) & 65535);
                                output[CipherState.index+1] = (char) ((table[secondIndex] ^ i) & 65535);
                            }
                            else {
                                // Different row and column: each char takes the cell in its own
                                // row and in the other char's column.
                                int firstIndex = (CipherState.firstRow * columns) + CipherState.secondCol;
                                int secondIndex = (CipherState.secondRow * columns) + CipherState.firstCol;

                                output[CipherState.index] = (char) ((table[firstIndex] ^ i) & 65535);
                                output[CipherState.index+1] = (char) ((table[secondIndex] ^ i) & 65535);
                            }
                        }
                    }
                    CipherState.index += 2;
                }
            }
            // i starts here at 0, so every output char, including the odd tail, gets the final XOR
            // with 13722.
            while (i < length) {
                output[i] = (char) ((((char) (output[i] ^ 13722)) ^ 0) & 65535);
                i++;
            }

            decoded = new String(output);
        }
        return decoded;
    }
}
