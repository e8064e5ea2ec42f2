/*
 * Looks through the network interfaces for the one named wlan0 and formats its hardware address as
 * colon-separated upper-case hex pairs, such as AA:BB:CC:DD:EE:FF.
 */
package com.jallalor.app.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The Wi-Fi MAC address; Android's placeholder 02:00:00:00:00:00 when it can't be read.
 */
public class DeviceUtils {

    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // A missing or empty address ends the search and falls through to the placeholder.
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X keeps a leading zero, so 5 prints as 05, and a negative byte prints as
                    // its unsigned value, so -1 prints as FF.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // This is also reached when listing the interfaces throws or no wlan0 exists.
        return "02:00:00:00:00:00";
    }
}
