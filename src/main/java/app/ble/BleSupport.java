package app.ble;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;

public class BleSupport  {
	
	// Counters stepped on every call; they do not affect the result.
	public static int seed = 0x00000001;
	public static int cursor = 0x00000000;
	
    private BleSupport() { }

    /**
     * From zero counters, seed becomes 15 and cursor becomes 44.
     */
    public static boolean isBleEnabled(Context context) {
    	
		seed = (cursor + 0x0000000f) % 128;

		boolean enabledAgain=  BleSupportHelper.isBleEnabled(context);

		cursor = (seed + 0x0000001d) % 128;
		
		return enabledAgain;
    
    }
}
