/*
 * Measures and empties the internal and external cache folders by walking them recursively.
 * folderSize sums file lengths, deleteFile removes children depth-first, and formatSize renders a
 * byte count in K, M or G with two decimals. clear keeps the two cache roots themselves, while
 * delete also removes the given path. A null or missing file counts as zero bytes or nothing to
 * delete.
 */
package com.jallalor.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The size of the app's caches, clearing them, and deleting one file or folder.
 */
public class CleanCatcheUtils {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, and folderSize
        // counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clear(Context context) {
        deleteFile(context.getCacheDir(), false);
        deleteFile(context.getExternalCacheDir(), false);
    }

    public static void delete(String path) {
        if (path != null) {
            deleteFile(new File(path), true);
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that can't be listed, so such a folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteFile(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete only removes a folder once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child, true);
            }
        }
        // self is false only for the cache roots passed by clear, which stay in place while their
        // contents go.
        if (self) {
            file.delete();
        }
    }

    static String formatSize(long size) {
        // For example, 1536 bytes gives kb 1.5, so "1.50K", and 5 242 880 bytes gives mb 5, so
        // "5.00M". Anything under 1024 bytes shows "0K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
