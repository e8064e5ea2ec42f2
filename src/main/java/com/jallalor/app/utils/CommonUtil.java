package com.jallalor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared helpers: the absolute backend addresses the screens post to, prices (the server sends
 * yuan, the screens show 万 = 10 000 yuan), a phone call, tip texts and small string jobs.
 */
public class CommonUtil {

    /**
     * This is read once when the class loads, so mUrl and titleUrl are fixed from then on; without
     * the property they point at the local host.
     */
    private static final String BACKEND = System.getProperty("jallalor.backend", "http://127.0.0.1:8089");
    /**
     * Order creation and payment (getToPay). Retrofit resolves this path against CareRetrofit's
     * base URL when the call is made, so it follows the backend setting as it is then.
     */
    public static final String mShopUrl = "/app/shopOrder/toPay";
    /** Legacy lead submission; the one-time token from /app/token/index is appended. */
    public static final String mUrl = BACKEND + "/app/token/create/";
    /** The personal-information statement page. */
    public static final String titleUrl = BACKEND + "/pages/privacy.html";

    /** A date as "yyyy-MM-dd". */
    public static String getTime(Date date) {
        // A new formatter is made per call because a shared SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getNetworkStr() {
        return "网络连接失败，请检查网络设置";
    }

    /** The tip after a refresh: how many new items arrived. */
    public static String getContentStr(int num) {
        return num > 0 ? "为您推荐了" + num + "条新内容" : "暂无新内容，休息一下吧";
    }

    /** source without one comma-list entry: getString("17,7,8,", "7,") gives "17,8,". */
    public static String getString(String source, String remove) {
        // The added leading comma makes matches start at an entry boundary. So removing "7," from
        // "17,7,8," matches ",7," rather than the "7," inside "17,", the match becomes a single
        // comma, and substring(1) drops the added one. An absent entry leaves source unchanged.
        return ("," + source).replaceFirst(Pattern.quote("," + remove), ",").substring(1);
    }

    /** Scrolls root so that the focused field stays above the soft keyboard. */
    public static void controlKeyboardLayout(final ScrollView root, Context context) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                View focus = root.findFocus();
                // Nothing happens unless a field has focus and more than 100 px of the window lies
                // below the visible frame, which is taken as the keyboard being up.
                if (focus == null || root.getRootView().getHeight() - rect.bottom <= 100) {
                    return;
                }
                int[] location = new int[2];
                focus.getLocationInWindow(location);
                // This is how many pixels of the focused view lie below the visible bottom; a
                // field ending at 1500 with rect.bottom 1200 scrolls by 300.
                int covered = location[1] + focus.getHeight() - rect.bottom;
                if (covered > 0) {
                    root.smoothScrollBy(0, covered);
                }
            }
        });
    }

    public static void callPhone(String phone, Context context) {
        // ACTION_CALL needs the caller to hold CALL_PHONE, and NEW_TASK allows a non-activity
        // context.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A text file from the assets. */
    public static String getJson(String fileName, Context context) {
        return new GetJsonDataUtil().getJson(context, fileName);
    }

    /** Yuan to 万, rounded half up to two places: 123456 gives 12.35. */
    public static double getPrice(double yuan) {
        // Dividing by 10 000 always terminates, so the unscaled divide can't throw; setScale then
        // does the rounding.
        return new BigDecimal(yuan).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getPrice(String yuan) {
        return String.valueOf(getPrice(toDouble(yuan)));
    }

    /** Guide minus sale price (yuan, as numbers or numeric strings), in 万. */
    public static String sub(Object guidePrice, Object price) {
        // String.valueOf lets numbers and numeric strings share one parse, and null becomes
        // "null", which reads as 0. For example, 150000 and 120000 give "3.0".
        return String.valueOf(getPrice(toDouble(String.valueOf(guidePrice)) - toDouble(String.valueOf(price))));
    }

    /** A number without trailing zeros: 12.50 gives "12.5", 20.0 gives "20". */
    public static String getDoubleNum(double num) {
        // Going through String.valueOf keeps the short decimal form, so 0.1 stays 0.1 instead of
        // the long binary expansion new BigDecimal(double) would give.
        return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
    }

    public static String getDoubleNum(String num) {
        return getDoubleNum(toDouble(num));
    }

    private static double toDouble(String s) {
        try {
            // Catching Exception also covers a null string, whose trim throws, so such input reads
            // as 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
