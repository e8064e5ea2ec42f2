// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): upload
// settings; only the zone is set, and it is not kept: it does not change where uploads go.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public class Configuration {

    private Configuration() {
    }

    public static class Builder {

        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
