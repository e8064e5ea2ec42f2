/*
 * Tests the member's screens (login, profile, avatar, enquiries, collections, history, messages,
 * settings and the 我的 tab), each built on its own with Robolectric. They are driven by setting
 * text and clicking views, while the backend is prepared and checked through ISignBaseModelImpl's
 * blocking calls. Login state is the member JSON cached under MINE_USERINFO: login() writes it,
 * member() reads it back, and a null from member() means logged out. tap() calls Screens.waitFor
 * before every click, and resetStatics re-enables ButterKnife's debounce before each test. Screens
 * a click starts are read with getNextStartedActivity, and their results are returned with
 * receiveResult.
 */
package com.jallalor.app.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.carseries.CarSeriesActivity;
import com.jallalor.app.ui.common.VideoAtricleDetailsActivity;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.ui.shop.ShopDetailsActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.widget.SwipeLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's jobs: login, profile, enquiries, collections, history, messages, settings, and the 我的 tab. */
public class MineJobsTest extends AppTest {

    /**
     * ButterKnife's click debounce is a static that outlives a test's main looper: a click left
     * disabled.
     */
    @Before
    public void resetStatics() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so reflection sets it with a null target.
        enabled.setBoolean(null, true);
    }

    static MemberLoginBean member() {
        // The tests expect null here when nothing is cached, which is how a logout is checked.
        return GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
    }

    static Map<String, String> phone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    /** Logs the phone in through the app's own client (no screens) and caches the member. */
    static MemberLoginBean login(com.jallalor.backend.Backend backend, String phone) {
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        Map<String, String> map = phone(phone);
        // The code is requested first, so that backend.smsCode returns the one sent to this phone.
        api.getVerificationCode(map).toBlocking().first();
        map.put("code", backend.smsCode(phone));
        map.put("equipmenttype", "0");
        MemberLoginBean member = api.getLogin(map).toBlocking().first().getData();
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(member));
        return member;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        // Calls waitFor with a condition that always holds, so whatever waitFor processes while
        // checking is done before the click; performClick then runs the listener directly, without
        // touch events.
        Screens.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    // phone, code by SMS, logged in
    @Test
    public void phoneCodeLogin() {
        Activity one = Robolectric.buildActivity(LoginOneActivity.class).setup().get();
        type(one, R.id.et_phone_num, "13812345678");
        tap(one, R.id.ll_get_code);
        // The next screen starts only after the code request returns, hence the wait.
        Screens.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(LoginTwoActivity.class.getName(), next.getComponent().getClassName());

        Activity two = Robolectric.buildActivity(LoginTwoActivity.class, next).setup().get();
        // The second screen shows the phone with the +86 prefix.
        assertTrue(Screens.text(two).contains("+86 13812345678"));
        // Types the code the backend actually sent.
        type(two, R.id.et_code_num, backend.smsCode("13812345678"));
        tap(two, R.id.ll_get_code);
        // Login is done once the member is cached; both login screens then finish.
        Screens.waitFor(() -> member() != null);
        assertEquals("13812345678", member().getPhone());
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
    }

    @Test
    public void theCodeIsAskedOnlyForElevenDigits() {
        Activity one = Robolectric.buildActivity(LoginOneActivity.class).setup().get();
        // Ten digits only: no screen starts and no code is sent, so smsCode returns null for that
        // number.
        type(one, R.id.et_phone_num, "1381234567");
        tap(one, R.id.ll_get_code);
        Screens.waitFor(() -> true);
        assertNull(shadowOf(one).getNextStartedActivity());
        assertNull(backend.smsCode("1381234567"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        new ISignBaseModelImpl().getVerificationCode(phone("13812345678")).toBlocking().first();
        // Picks a code that cannot match: "0000", or "1111" if the sent code happens to be "0000".
        String wrong = backend.smsCode("13812345678").equals("0000") ? "1111" : "0000";
        // Carries only the phone extra, which is all the second screen is given here.
        Intent intent = new Intent().putExtra("phone", "13812345678");
        Activity two = Robolectric.buildActivity(LoginTwoActivity.class, intent).setup().get();
        type(two, R.id.et_code_num, wrong);
        tap(two, R.id.ll_get_code);
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(member());
        assertFalse(two.isFinishing());
    }

    // the nickname picked on its own screen is saved as the profile closes
    @Test
    public void editProfile() {
        login(backend, "13812345678");
        ActivityController<PersonInfoActivity> info = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        // A new member's profile shows 用户 followed by the phone's last four digits.
        assertTrue(Screens.text(info.get()).contains("用户5678"));
        tap(info.get(), R.id.ll_username);
        Intent ask = shadowOf(info.get()).getNextStartedActivity();
        Activity nick = Robolectric.buildActivity(NicknameActivity.class, ask).setup().get();
        type(nick, R.id.mNick_name, "Tom_88");
        tap(nick, R.id.mNick_save_tv);
        assertTrue(nick.isFinishing());
        // Hands the nickname back; the profile shows it at once, but it is not saved yet.
        shadowOf(info.get()).receiveResult(ask, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertTrue(Screens.text(info.get()).contains("Tom_88"));

        // The save happens as the profile is torn down, so the cached member only changes after
        // destroy.
        info.pause().stop().destroy();
        Screens.waitFor(() -> "Tom_88".equals(member().getNickName()));
        assertEquals("13812345678", member().getPhone());
    }

    @Test
    public void aNicknameNeedsTwoOrMoreWordCharacters() {
        Activity nick = Robolectric.buildActivity(NicknameActivity.class).setup().get();
        // Each entry breaks the rule differently: "T" is one character, "Tom 88" holds a space,
        // and "车友88" holds non-word characters.
        for (String bad : new String[]{"T", "Tom 88", "车友88"}) {
            type(nick, R.id.mNick_name, bad);
            tap(nick, R.id.mNick_save_tv);
            assertEquals(nick.getString(R.string.nickname_error), ShadowToast.getTextOfLatestToast());
            // The screen stays open after each refusal, so the same screen takes the next try.
            assertFalse(nick.isFinishing());
        }
    }

    // a new avatar goes up to the picture store and the profile keeps it
    @Test
    public void changeTheAvatar() throws Exception {
        login(backend, "13812345678");
        // Grants the permissions and mounts storage so the photo screen goes ahead with the
        // gallery and crop steps.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckPhotoActivity photo = Robolectric.buildActivity(CheckPhotoActivity.class).setup().get();
        // The screen fetches an upload token on start; the test waits until it is cached before
        // picking a photo.
        Screens.waitFor(() -> !SharePCach.loadStringCach("QINIUTOKEN").isEmpty());

        photo.openphoto();
        Intent gallery = shadowOf(photo).getNextStartedActivity();
        // The gallery's answer is a content URI, which makes the screen start the crop.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(photo).getNextStartedActivity();
        File cropped = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        // No crop app runs, so the test writes a 48×48 black JPEG to the crop file itself and
        // keeps its bytes for the comparison below.
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        byte[] picture = Files.readAllBytes(cropped.toPath());
        // The crop result carries no data; the screen takes the picture from the file.
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, null);
        Screens.waitFor(() -> member().getPic() != null && member().getPic().contains("/up/"));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The bytes downloaded from the stored URL equal the file's, so the cropped file was
        // uploaded unchanged.
        assertArrayEquals(picture, readAll(new URL(member().getPic())));
    }

    private static byte[] readAll(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads until read returns -1, at the end of the stream.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    // an enquiry with new quotes, opened, then all marked read on leaving
    @Test
    public void myEnquiries() {
        login(backend, "13812345678");
        String ask = "{\"specId\":\"21365\",\"name\":\"王先生\",\"mobilePhone\":\"13812345678\",\"cityId\":\"110100\",\"cityName\":\"北京\"}";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        // askEnquiry answers with the new enquiry's id, which appears later in the detail URL.
        String id = api.askEnquiry(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ask)).toBlocking().first().getData();

        Activity list = Robolectric.buildActivity(MyInquiryActivity.class).setup().get();
        Screens.waitFor(() -> Screens.text(list).contains("购车城市: 北京"));
        // The unread count is read after the list loads, and the list must show that same number.
        int unread = api.getEnquiryMessage().toBlocking().first().getData();
        assertTrue(unread > 0);
        assertTrue(Screens.text(list).contains(unread + "个新报价"));

        RecyclerView rows = list.findViewById(R.id.mRecycler);
        // Opening a row starts the web detail page for that enquiry, and the new-quote tag then
        // disappears from the list.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("WEBVIEW_TITLE_URL").endsWith("/pages/myEnquiryDetail.html?id=" + id + "&type=app"));
        Screens.waitFor(() -> !Screens.text(list).contains(unread + "个新报价"));

        list.onBackPressed();
        // Going back returns code 2 with isInquiry true; theMineTab shows the main screen clearing
        // its badge on that answer.
        assertEquals(2, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("isInquiry", false));
        // The backend's unread count falls to 0 once the enquiries have been viewed.
        Screens.waitFor(() -> api.getEnquiryMessage().toBlocking().first().getData() == 0);
    }

    // about, then logging out after the confirm dialog
    @Test
    public void settingsAboutAndLogout() {
        login(backend, "13812345678");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(Screens.text(settings).contains("1.2.4"));
        tap(settings, R.id.mSettiing_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        tap(settings, R.id.mLogin_tv);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirms the dialog's positive button, which clears the cached member and closes
        // settings.
        dialog.findViewById(R.id.mDialog_pos_Lin).performClick();
        assertNull(member());
        assertTrue(settings.isFinishing());
    }

    private static Map<String, String> of(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Takes keys and values in turn, so of("mId", "7", "type", "1") gives {mId=7, type=1}; an
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /** The shown row of the list that holds the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches inside the joined texts of the row, so part of a longer text is enough, such
            // as the start of a message.
            if (Screens.texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + Screens.texts(list));
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at (20, 20), 50 ms apart, reach the row through its touch handling
        // instead of performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    // a collected series listed under 车系, opened, then deleted
    @Test
    public void myCollections() {
        String mId = login(backend, "13812345678").getId() + "";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        // Type 1 collects series 1419 for this member before the screen is opened.
        api.getInsertCollection(of("mId", mId, "targetId", "1419", "type", "1")).toBlocking().first();

        FragmentActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(Screens.text(collect).contains("车系"));
        RecyclerView series = null;
        for (Fragment page : collect.getSupportFragmentManager().getFragments()) {
            // The 车系 page is the fragment whose index argument is 1; fragments without arguments
            // are skipped.
            if (page.getArguments() != null && page.getArguments().getInt("index") == 1) series = page.getView().findViewById(R.id.mRecycler);
        }
        // Copied into a variable that is never reassigned, so the lambda below can use it.
        RecyclerView list = series;
        Screens.waitFor(() -> Screens.texts(list).contains("奥迪A4L"));
        touch(row(list, "奥迪A4L"));
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(CarSeriesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1419, open.getIntExtra("SERIES_ID", 0));

        ((ViewGroup) ((SwipeLayout) row(list, "奥迪A4L")).getDeleteView()).getChildAt(0).performClick();
        Screens.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.texts(list).contains("奥迪A4L"));
        // The backend's total for type 1 drops to 0, so the delete reached the server.
        assertEquals(0, api.getCollectList(of("mId", mId, "type", "1", "pageNum", "1", "pageSize", "10")).toBlocking().first().getData().getTotal());
    }

    // an on-sale car seen in the shop is listed, opened, then the history cleared
    @Test
    public void browseHistory() {
        String mId = login(backend, "13812345678").getId() + "";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        // Viewing sale 88 with m_id records it in this member's browse history.
        api.getOnSalesDetails(of("salesId", "88", "m_id", mId)).toBlocking().first();

        Activity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        Screens.waitFor(() -> Screens.text(browse).contains("12人购买"));
        RecyclerView list = browse.findViewById(R.id.mRecycler);
        row(list, "12人购买").performClick();
        Intent open = shadowOf(browse).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The sale id is passed as the string "88".
        assertEquals("88", open.getStringExtra("SHOP_SCALES_ID"));

        tap(browse, R.id.mBrowse_clear);
        Screens.waitFor(() -> Screens.text(browse).contains("暂无浏览历史"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api.getHistoryList(of("mId", mId, "pageNum", "1", "pageSize", "10")).toBlocking().first().getData().getList().isEmpty());
    }

    // clearing a history already cleared elsewhere tells so and lets the screen go again
    @Test
    public void aFailedClearClosesItsLoadingDialog() {
        String mId = login(backend, "13812345678").getId() + "";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        api.getOnSalesDetails(of("salesId", "88", "m_id", mId)).toBlocking().first();
        Activity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        Screens.waitFor(() -> Screens.text(browse).contains("12人购买"));
        // Clears the history through the API while the screen still shows it, so the screen's own
        // clear then fails.
        api.getDelHistory(of("mId", mId)).toBlocking().first();

        tap(browse, R.id.mBrowse_clear);
        Screens.waitFor(() -> "没有浏览记录".equals(ShadowToast.getTextOfLatestToast()));
        // Even on failure the loading dialog is closed, so the screen can be used again.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    // the member's messages; a reply opens its article, a notice opens nothing; all read after
    @Test
    public void myMessages() {
        String mId = login(backend, "13900000002").getId() + "";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        // Seeded member 2 starts with 2 unread messages.
        assertEquals(2, api.getUnredMessage(of("mId", mId)).toBlocking().first().getData().getCount());

        Activity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        Screens.waitFor(() -> Screens.text(messages).contains("欢迎使用，选车、询价、团购一站搞定。"));
        RecyclerView list = messages.findViewById(R.id.mRecycler);
        row(list, "欢迎使用").performClick();
        // A notice row starts nothing.
        assertNull(shadowOf(messages).getNextStartedActivity());
        Screens.waitFor(() -> true);
        row(list, "回复了你").performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(VideoAtricleDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("ATRICLE_ID", 0));
        // ISMESSAGE marks the article as opened from a message.
        assertTrue(open.getBooleanExtra("ISMESSAGE", false));
        // Listing the messages marks them all read on the backend.
        assertEquals(0, api.getUnredMessage(of("mId", mId)).toBlocking().first().getData().getCount());
    }

    /** The 我的 tab of the main screen. */
    private static View mineTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // contentEquals compares with the tab's CharSequence without converting it to a
            // String.
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) return tabs.getChildAt(i);
        }
        throw new AssertionError("no 我的 tab");
    }

    // the 我的 tab: login prompt, then the member's header and unread badges, cleared on leaving the enquiries
    @Test
    public void theMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).performClick();
        Screens.waitFor(() -> Screens.text(main).contains("登录/注册"));
        // While logged out, the enquiry entry leads to LoginOneActivity.
        tap(main, R.id.mMine_inquiry);
        assertEquals(LoginOneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(backend, "13900000002");
        String ask = "{\"specId\":\"21365\",\"name\":\"王先生\",\"mobilePhone\":\"13900000002\",\"cityId\":\"110100\",\"cityName\":\"北京\"}";
        new ISignBaseModelImpl().askEnquiry(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ask)).toBlocking().first();
        int quotes = new ISignBaseModelImpl().getEnquiryMessage().toBlocking().first().getData();
        // Posting this event makes the tab reload for the member who was just cached.
        EventBus.getDefault().post("ACTIVITY_LOGIN_SUCCESS");
        TextView inquiries = main.findViewById(R.id.mMine_inquiry_num), messages = main.findViewById(R.id.mMine_message_num);
        Screens.waitFor(() -> inquiries.isShown() && messages.isShown());
        assertTrue(Screens.text(main).contains("车友小王"));
        // The enquiry badge shows the backend's quote count, and the message badge shows the
        // seeded 2.
        assertEquals(quotes + "", inquiries.getText().toString());
        assertEquals("2", messages.getText().toString());

        tap(main, R.id.mMine_inquiry);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInquiryActivity.class.getName(), open.getComponent().getClassName());
        // Answering with code 2 and isInquiry true hides the enquiry badge at once.
        shadowOf(main).receiveResult(open, 2, new Intent().putExtra("isInquiry", true));
        assertFalse(inquiries.isShown());

        MyApplication.getInstance().clear();
        // Clearing the app state and then posting the logout event brings back the login prompt
        // and hides the message badge.
        EventBus.getDefault().post("ACTIVITY_LOGIN_OUT_MSG");
        assertTrue(Screens.text(main).contains("登录/注册"));
        assertFalse(messages.isShown());
    }
}
