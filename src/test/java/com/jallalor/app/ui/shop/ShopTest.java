/*
 * Shared helpers for Robolectric tests of the shop screens. Before each test the city is set to
 * Beijing, login() writes a member into the SharePCach cache, and start() builds and shows a
 * screen from an intent. The static helpers then drive that screen through Screens (tapping shown
 * text, waiting on dialogs, filling the order form) and read the outcome from toasts and from the
 * next started activity. The instance helpers reach the backend over plain HTTP at backend.url(),
 * to place an unpaid order and to read back the member's orders, and any reply code other than 0
 * fails the test.
 */
package com.jallalor.app.ui.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.utils.SharePCach;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.tap;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tests' support: a member logged in as the login screens leave one (the member's JSON in
 * MINE_USERINFO), Beijing as the city, taps on what a screen shows, and the backend's own answers
 * for what it now holds.
 */
public abstract class ShopTest extends AppTest {

    /** The seed's member 2 and an Audi A4L on sale in Beijing (sales id 88, deposit 5000). */
    static final int MEMBER = 2;
    static final String PHONE = "13900000002";
    static final int SALES_ID = 88;

    @Before
    public void beijing() throws Exception {
        // Runs before every test, so each screen sees Beijing. The code 110100 is also the cityId
        // that placeOrder sends.
        MyApplication.CITY_CODE = "110100";
        MyApplication.CITY_NAME = "北京";
    }

    static void login() {
        // The JSON is built by concatenation, so PHONE and the nickname must contain no quote. A
        // screen started after this call finds a member in the cache.
        SharePCach.saveStringCach("MINE_USERINFO", "{\"id\":" + MEMBER + ",\"phone\":\"" + PHONE + "\",\"nickName\":\"车友小王\"}");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible, so the
        // screen it returns is already laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a shown dialog offering text (a picker's 确定, an alert's 确认) and taps it. */
    static void tapInDialog(String text) {
        // waitFor keeps only a yes or no, so the dialog is looked up again before its decor view
        // is tapped.
        Screens.waitFor(() -> dialogWith(text) != null);
        tap(dialogWith(text).getWindow().getDecorView(), text);
    }

    private static Dialog dialogWith(String text) {
        // getShownDialogs also keeps dismissed dialogs, hence the isShowing check. The first
        // showing dialog whose window holds the text is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** The order form filled (a name typed, the pickers' region and today's pick-up day), a pay channel chosen and submitted. */
    static void fillAndPay(OrderSureActivity screen, String channel) {
        ((EditText) screen.findViewById(R.id.mOrder_name)).setText("王先生");
        View region = screen.findViewById(R.id.mOrder_address_liner);
        // the region picker opens once the provinces have come
        Screens.waitFor(() -> {
            // A click made before the provinces arrive opens no picker, so the row is clicked
            // again on each poll until the 城市选择 dialog shows. The check before the click keeps a
            // second picker from opening.
            if (dialogWith("城市选择") == null) click(region);
            return dialogWith("城市选择") != null;
        });
        // Accepts the picker's preselected region. The next 确定 accepts the time picker's
        // preselected day.
        tapInDialog("确定");
        click(screen.findViewById(R.id.mOrder_time_liner));
        tapInDialog("确定");
        // The pay channel is chosen by its shown text, such as the channel's label.
        tap(screen.getWindow().getDecorView(), channel);
        click(screen.findViewById(R.id.mOrder_pay_price));
    }

    static String toast() {
        // Null while no toast has been shown. waitForToast calls text.equals, so null simply does
        // not match.
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(toast()));
    }

    static Intent next(Activity activity) {
        // Each call takes an intent off the queue, so a second call gives the next started
        // activity or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The member's orders with the status (0 待支付 .. 4 交易完成), as the backend answers them. */
    JsonArray orders(int status) {
        JsonObject page = post("/app/shopOrder/getOrderPage", "mId", MEMBER, "orderStatus", status, "pageNum", 1, "pageSize", 10)
                .getAsJsonObject("data");
        // A page with no list array is read as empty instead of failing on getAsJsonArray.
        return page.has("list") && page.get("list").isJsonArray() ? page.getAsJsonArray("list") : new JsonArray();
    }

    /** An unpaid order of the Audi placed straight at the backend, as the order screen sends it; its id. */
    long placeOrder() {
        // LinkedHashMap keeps the key order in the JSON that Gson writes.
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("skuId", SALES_ID);
        line.put("cityId", 110100);
        line.put("payType", 1);
        line.put("outColor", "冰川白");
        line.put("innerColor", "黑色");
        line.put("number", 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("mId", MEMBER);
        order.put("name", "王先生");
        order.put("phone", PHONE);
        order.put("cityId", 110100);
        order.put("pickDate", "2030-01-01");
        order.put("address", "北京北京");
        order.put("orderPayType", "2");
        order.put("orderCarInfoBeanList", new Object[]{line});
        // This is sent as JSON rather than through post(), because the nested order lines can't
        // travel in a form body.
        call(backend.url() + "/app/shopOrder/toPay", "application/json", new Gson().toJson(order));
        // The id is taken from the first unpaid order listed. This relies on the newest order
        // coming first and on no newer unpaid order of MEMBER.
        return orders(0).get(0).getAsJsonObject().get("orderId").getAsLong();
    }

    JsonObject post(String path, Object... keyValues) {
        StringBuilder form = new StringBuilder();
        try {
            // Arguments alternate key and value, and only values are URL-encoded. For example,
            // ("mId", 2, "pageNum", 1) gives mId=2&pageNum=1. An odd count throws on the last key.
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
            }
        } catch (Exception e) {
            // Turning the exception into an AssertionError makes the test fail rather than forcing
            // callers to declare it.
            throw new AssertionError(e);
        }
        return call(backend.url() + path, "application/x-www-form-urlencoded", form.toString());
    }

    private static JsonObject call(String url, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type + "; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            JsonObject reply = new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
            // Callers only ever see envelopes with code 0. A reply without a code field throws
            // NullPointerException here.
            if (reply.get("code").getAsInt() != 0) throw new AssertionError(url + ": " + reply);
            return reply;
        } catch (java.io.IOException e) {
            // getInputStream also throws IOException on an HTTP error status, so a 404 or 500
            // fails the test here.
            throw new AssertionError(e);
        }
    }
}
