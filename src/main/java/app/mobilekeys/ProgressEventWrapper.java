/*
 * Takes a ProgressEvent when constructed but keeps no state from it.
 */
package app.mobilekeys;

import com.assaabloy.mobilekeys.api.ProgressEvent;

public class ProgressEventWrapper {

    public ProgressEventWrapper(ProgressEvent progressEvent) {
    }
}
