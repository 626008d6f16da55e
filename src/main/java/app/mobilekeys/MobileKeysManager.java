/*
 * Wraps the Mobile Keys API in one lazily created manager. initialize has to run first: it stores
 * the context, a package-named preferences file and the app key, initializes the API from
 * MobileKeysConfig and the scan session, then starts an OrigoStatistics collector and submits an
 * app-started event. getOrigoMobileKeys, getReaderConnectionController and recordEvent build on
 * what initialize set up. Static decoding helpers, keyed by fields the static block fills, produce
 * the strings for packageKey, the log prefixes and buildDeviceInfo.
 */
package app.mobilekeys;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.DeviceEligibility;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.hid.origo.OrigoMobileKeysImpl;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoMobileKeys;
import com.hid.origo.statistics.OrigoStatistics;
import com.hid.origo.statistics.StatisticsCollector;
import com.hid.origo.statistics.StatisticsEvent;

import app.ble.ScanSession;
import cipher.CipherState;
import cipher.LegacyCipherState;
import environment.SdkEnvironment;
import events.StatisticsEventData;
import sdk.SdkConfig;
import sdk.SdkInitializer;

import mobilekeys.MobileKeysConfig;

/**
 * Manager class for MobileKeys.
 *
 */
@SuppressWarnings("unused")
public final class MobileKeysManager {

    /**
     * Set only by the constructor; every API call in the class goes through it, and from
     * getInstance it is MobileKeysApi.getInstance().
     */
    public MobileKeysApi mobileKeysApi;
    /**
     * Cached by getOrigoMobileKeys; while the API has no MobileKeys it stays null and creation is
     * tried again on the next call.
     */
    public OrigoMobileKeysImpl origoImpl;
    public SharedPreferences preferences;
    public Context context;
    public String appKey = "";
    public static MobileKeysManager instance = null;
    /**
     * Decoded once per instance and passed to OrigoStatistics as its second key.
     */
    public final String packageKey;
    /**
     * Null until initialize reads the endpoint info without error; sendAppStartedEvent and
     * recordEvent do nothing while it is null, and both cast it to OrigoStatistics.
     */
    public StatisticsCollector statisticsCollector;

    public MobileKeysManager(MobileKeysApi mobileKeysApi) {
        this.mobileKeysApi = mobileKeysApi;
        // The class's static block has run before any constructor, so decryptString already sees
        // the keys set by initStaticKeys.
        packageKey = decryptString("", 17 - TextUtils.getCapsMode("", 0, 0)).intern();
    }

    /**
     * The outer null test skips the lock once the manager exists; the inner test keeps two threads
     * that both saw null from each building a manager.
     */
    public static MobileKeysManager getInstance() {
        if (instance == null) {
            synchronized (MobileKeysManager.class) {
                if (instance == null) {
                    instance = new MobileKeysManager(MobileKeysApi.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Initialize the Mobile Keys API.
     *
     * @param context                 Application context.
     * @param mobileKeysConfiguration Configuration needed for calling Mobile Keys.
     * @param scanSession             {@link ScanSession}.
     */
    public final void initialize(Context context,
                                 MobileKeysConfig mobileKeysConfiguration,
                                 ScanSession scanSession,
                                 String appKey) {
        this.context = context;
        SdkConfig.getInstance().init(context);
        new SdkInitializer(context);
        preferences = context.getSharedPreferences(context.getPackageName() + "", Context.MODE_PRIVATE);
        this.appKey = appKey;
        // The API gets its configuration before statistics start, because the statistics read the
        // endpoint info through this API.
        mobileKeysApi.initialize(
                context,
                new ApiConfiguration.Builder()
                        .setApplicationId(mobileKeysConfiguration.application.applicationId())
                        .setApplicationDescription(mobileKeysConfiguration.application.applicationDescription())
                        .setEnvironment((SdkEnvironment) mobileKeysConfiguration.application.environment())
                        .setEventParameters(DefaultEventParameters.INSTANCE)
                        .setNfcParameters(mobileKeysConfiguration.nfcParameters)
                        .setNetworkParameters(mobileKeysConfiguration.networkParameters)
                        .setAppIdForNotification(mobileKeysConfiguration.application.appIdForNotification())
                        .build(),
                scanSession.scanConfiguration
        );
        // The API version is read twice, once inside the device info string and once on its own.
        // If either read throws MobileKeysException, statisticsCollector keeps its old value (null
        // on a first call), no app-started event is sent and only an error line is logged.
        try {
            OrigoStatistics statistics = new OrigoStatistics(
                    context,
                    appKey,
                    packageKey,
                    buildDeviceInfo(mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion()),
                    mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion());
            // Assigned before sendAppStartedEvent runs, since that method does nothing while the
            // field is null.
            statisticsCollector = statistics;
            statistics.start();
            sendAppStartedEvent();
        } catch (MobileKeysException e) {
            Log.e(TAG, decryptString("", 21 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern() + e.getMessage());
        }
    }

    public final void sendAppStartedEvent() {
        if (statisticsCollector != null) {
            StatisticsEventData statisticsData = new StatisticsEventData(StatisticsEvent.EventType.APP_STARTED);
            ((OrigoStatistics) statisticsCollector).submit(statisticsData);
        }
    }

    public final void recordEvent(com.hid.origo.statistics.StatisticsEvent.EventType eventType) {
        if (statisticsCollector != null) {
            ((OrigoStatistics) statisticsCollector).record(eventType);
        }
    }

    // Builds "manufacturer|model|<prefix>release|apiVersion".
    public static String buildDeviceInfo(String apiVersion) {
        // A null version is replaced by a decoded fallback. For example, manufacturer "m", model
        // "x", release "13" and version "2.1" give "m|x|" + prefix + "13|2.1".
        apiVersion = apiVersion == null
                ? xorDecode("", 45943 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()
                : apiVersion;
        return Build.MANUFACTURER + '|' + Build.MODEL + '|'
                + xorDecode("", ImageFormat.getBitsPerPixel(0) + 13412).intern() + Build.VERSION.RELEASE + '|' + apiVersion;
    }

    /**
     * decryptString uses keyA to keyD as KEY0 to KEY3, in that order; xorDecode uses only keyLong.
     */
    public static char keyA;
    public static char keyB;
    public static char keyC;
    public static char keyD;
    public static long keyLong;

    /**
     * Run by the static block, so the keys are set before any decode call in this class. Calling
     * it again writes the same values.
     */
    public static void initStaticKeys() {
        keyD = (char) 33553;
        keyA = (char) 19712;
        keyC = (char) 29182;
        keyB = (char) 11829;
        keyLong = 1392126176969048015L;
    }

    static {
        initStaticKeys();
    }

    /**
     * Check if Mobile Keys is initialized or not.
     *
     * @return True if Mobile Keys is initialized, otherwise false.
     */
    public final synchronized boolean isInitialized() {
        return mobileKeysApi.isInitialized();
    }

    /**
     * Get the singleton {@link OrigoMobileKeys}, creating it on first use.
     *
     * @return Singleton with {@link OrigoMobileKeys} API, or null if no MobileKeys are available.
     */
    public final OrigoMobileKeys getOrigoMobileKeys() {
        // Not synchronized. If reading the endpoint info fails, the error is logged and the
        // wrapper is still cached and returned, but without OrigoEndpointInfo.
        if (origoImpl == null) {
            MobileKeys mobileKeys = mobileKeysApi.getMobileKeys();
            origoImpl = mobileKeys != null ? new OrigoMobileKeysImpl(mobileKeys, context) : null;
            if (origoImpl != null) {
                try {
                    EndpointInfo endpointInfo = origoImpl.getMobileKeys().getEndpointInfo();
                    OrigoEndpointInfo origoEndpointInfo = new OrigoEndpointInfo(endpointInfo);
                    origoImpl.setOrigoEndpointInfo(origoEndpointInfo);
                } catch (MobileKeysException e) {
                    Log.e(TAG, xorDecode("", ExpandableListView.getPackedPositionType(0L) + 47381).intern() + e.getMessage());
                }
            }
        }
        return origoImpl;
    }

    /**
     * Get a {@link ReaderConnection} wrapping the API's reader connection controller.
     *
     * @return {@link ReaderConnection}, or null if no controller is available.
     */
    public final synchronized ReaderConnection getReaderConnectionController() {
        // A new ReaderConnection is made on each call around whatever controller the API currently
        // returns.
        ReaderConnectionController readerConnectionController = mobileKeysApi.getReaderConnectionController();
        return readerConnectionController == null ? null : new ReaderConnection(readerConnectionController);
    }

    /**
     * Whether this device has the radios mobile keys use (Bluetooth LE, NFC).
     */
    public static DeviceEligibility checkMobileKeysEligibility(Context context) {
        return DeviceEligibility.check(context);
    }

    public static Short getDefaultShortValue() {
        return Short.valueOf((short) 0);
    }

    public static final String TAG = MobileKeysManager.class.getSimpleName();

    // Decodes a string in pairs of chars with 16 TEA-style rounds, returning the first keyLen chars.
    public static String decryptString(String text, int keyLen) {
        // Each pair of chars runs 16 rounds. The second char is reduced by a mix of the first
        // char, KEY2 and KEY3; then the first char is reduced by a mix of the second, KEY0 and
        // KEY1. DELTA starts at 58224 and falls by 40503 each round. The compound subtraction
        // narrows to char, so every step wraps modulo 65536.
        char KEY0 = keyA;
        char KEY1 = keyB;
        char KEY2 = keyC;
        char KEY3 = keyD;
        char[] cText = text.toCharArray();
        // The loop counter is the shared static LegacyCipherState.index, so the lock keeps calls
        // from sharing one counter. The text must have even length; with an odd length, reading
        // index + 1 throws ArrayIndexOutOfBoundsException.
        synchronized (LegacyCipherState.lock) {
            char[] cTemp = new char[cText.length];
            char[] tempA = new char[2];
            for (LegacyCipherState.index = 0; LegacyCipherState.index < cText.length; LegacyCipherState.index += 2) {
                tempA[0] = cText[LegacyCipherState.index];
                tempA[1] = cText[LegacyCipherState.index + 1];
                int DELTA = 58224;
                for (int i = 0; i < 16; i++) {
                    tempA[1] -= ((tempA[0] << 4) + KEY2) ^ (tempA[0] + DELTA) ^ ((tempA[0] >>> 5) + KEY3);
                    tempA[0] -= ((tempA[1] << 4) + KEY0) ^ (tempA[1] + DELTA) ^ ((tempA[1] >>> 5) + KEY1);
                    DELTA -= 40503;
                }
                cTemp[LegacyCipherState.index + 0] = tempA[0];
                cTemp[LegacyCipherState.index + 1] = tempA[1];
            }
            // The hidden texts are not in the project (callers pass ""), so no more than was decoded.
            return new String(cTemp, 0, Math.min(keyLen, cTemp.length));
        }
    }

    // Decodes a string by XOR with a position-dependent key.
    public static String xorDecode(String indata, int mapManager) {
        // Each char is XORed with key × index and with keyLong, and the result is cast to char, so
        // only the low 16 bits count. The first char (index 0) gets keyLong alone. The output has
        // the input's length, and the lock is needed because key and index are shared statics.
        char[] array = indata.toCharArray();
        synchronized (CipherState.lock) {
            CipherState.key = mapManager;
            char[] tempCharArray = new char[array.length];
            for (CipherState.index = 0; CipherState.index < array.length; CipherState.index++) {
                tempCharArray[CipherState.index] = (char) (array[CipherState.index] ^ (CipherState.key * CipherState.index) ^ keyLong);
            }
            String tempString = new String(tempCharArray);
            return tempString;
        }
    }
}
