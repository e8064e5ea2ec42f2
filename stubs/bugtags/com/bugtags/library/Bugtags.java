// Stand-in for the Bugtags crash/feedback SDK (not served by any registry): start() only logs that
// it was called; nothing is reported anywhere.
package com.bugtags.library;

import android.app.Application;
import android.util.Log;

public class Bugtags {

    /**
     * appKey and invocationEvent are ignored here; the SDK needs them.
     */
    public static void start(String appKey, Application application, int invocationEvent) {
        Log.d("Bugtags", "start (stand-in, logs only)");
    }
}
