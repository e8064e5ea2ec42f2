// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): upload
// settings; only the zone is set, and it does not change where uploads go.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public class Configuration {

    public final Zone zone;

    private Configuration(Builder builder) {
        zone = builder.zone;
    }

    public static class Builder {

        private Zone zone = Zone.httpAutoZone;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
