// Stand-in for the Bugtags crash/feedback SDK (not served by any registry): start() only records
// that it was called (and logs it); nothing is reported anywhere.
package com.bugtags.library;

import android.app.Application;
import android.util.Log;

public class Bugtags {

    /** The invocation event given to the last start() call, or -1 before any. */
    public static volatile int startedWith = -1;

    public static void start(String appKey, Application application, int invocationEvent) {
        startedWith = invocationEvent;
        Log.d("Bugtags", "start (stand-in, records only)");
    }
}
