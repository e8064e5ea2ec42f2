/*
 * Covers the series filter screens, the compare basket and its table, and the floor-price enquiry,
 * each started with the intent its caller would build. Every screen goes through start, which
 * records its controller so closeScreens can tear it down after the test. The DBUtils singleton is
 * cleared before and after each test. tap and waitForText wrap Screens with failure messages that
 * show the whole screen. The enquiry tests need a fixed order: login caches the member, then
 * enquiryForm opens the form, then pickBeijing answers the city picker.
 */
package com.jallalor.app.ui.carseries;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.SeriesSearchEven;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.common.CitySelectActivity;
import com.jallalor.app.ui.mine.MyInquiryActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.views.VHTableView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jallalor.app.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filter series, compare models, ask for a floor price. */
public class FilterCompareEnquiryTest extends AppTest {

    /**
     * The compare basket's database helper is a static that outlives a test's application. The city
     * is Beijing (110100), as the city picker would leave it.
     */
    @Before
    public void resetStatics() throws Exception {
        // Clearing the singleton first means this test's first DBUtils.getInstance opens a
        // database for the current application.
        forgetBasket();
        MyApplication.CITY_CODE = "110100";
    }

    /** DBUtils keeps the first database it opened: the next test, here or in another class, gets its own. */
    private static void forgetBasket() throws Exception {
        // A null receiver is allowed here because the field is static; setting it to null makes
        // the next getInstance open a new database.
        Field db = DBUtils.class.getDeclaredField("dbinstance");
        db.setAccessible(true);
        db.set(null, null);
    }

    /**
     * Controllers are kept in start order, so teardown follows the same order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen; it is closed after the test (the enquiry and filter screens stay on EventBus until then). */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume before the screen is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() throws Exception {
        // Each controller goes through the lifecycle in order, pause, then stop, then destroy.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // Cleared again, so a class run later does not inherit this test's basket.
        forgetBasket();
    }

    /** Logs the seed member in through the app's own client and caches it as the login screen does. */
    private void login() {
        String phone = "13900000002";
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        api.getVerificationCode(map).toBlocking().first();
        map.put("code", backend.smsCode(phone));
        // Unlike the plain phone-and-code login, this request also sends equipmenttype "0".
        map.put("equipmenttype", "0");
        MemberLoginBean member = api.getLogin(map).toBlocking().first().getData();
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(member));
    }

    /** The enquiry form as the series page opens it for the Audi A4L's dearest model. */
    private Activity enquiryForm() {
        ResponseSeriesDetails.HighestPriceSpecBean spec = new ResponseSeriesDetails.HighestPriceSpecBean();
        // The spec is 21365, the same model the enquiry should be recorded for.
        spec.setId(21365);
        spec.setModel("2019款 40 TFSI 时尚型");
        Intent intent = new Intent(MyApplication.getInstance(), CheckFloorPriceActivity_V3.class)
                .putExtra("PERMUTATION_FLAG_TYPE", 2).putExtra("HIGHT_DATA", spec).putExtra("seriesId", "1419");
        Activity form = start(CheckFloorPriceActivity_V3.class, intent);
        // The dealer's address appears only after the form's dealer request has returned.
        waitForText(form, "北京市朝阳区东四环北路88号");
        return form;
    }

    /** Picks Beijing in the city picker the form opens. */
    private static void pickBeijing(Activity form) {
        form.findViewById(R.id.ll_address).performClick();
        // The intent is taken with its request code, so receiveResult below can route the answer
        // back to it.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The picker's answer uses result code 2 and gives the city as name, comma, code.
        shadowOf(form).receiveResult(picker, 2, new Intent().putExtra("BLACK_CITY_DATA", "北京,110100"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the last dialog shown. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog, an empty string makes later contains checks fail cleanly instead of
        // throwing.
        return dialog == null ? "" : String.join(" | ", Screens.texts(dialog.getWindow().getDecorView()));
    }

    /** Taps the shown TextView (a tag, a row, a button) whose text is exactly this. */
    private static void tap(Activity activity, String text) {
        // A condition that is already true still lets one looper turn run.
        Screens.waitFor(() -> true); // ButterKnife re-enables clicks on the next main-looper turn
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in: " + Screens.text(activity));
        // a list row takes the tap on its own view, not on its texts
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static void waitForText(Activity activity, String text) {
        // On timeout, the plain error is replaced with one that lists what the screen did show.
        try {
            Screens.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in: " + Screens.text(activity));
        }
    }

    /**
     * Filled by onFilters only while this test object is registered on the bus.
     */
    private final List<SeriesSearchEven> posted = new ArrayList<>();

    /**
     * EventBus delivers on the posting thread by default, so an event is already in the list when
     * the posting tap returns.
     */
    @Subscribe
    public void onFilters(SeriesSearchEven even) {
        posted.add(even);
    }

    // the series in a price range, narrowed by a feature, and one of them opened
    @Test
    public void seriesFilteredByPriceAndFeatureAreListedAndOpen() {
        // as the choose-car tab's "15-25万" shortcut starts it
        Intent shortcut = new Intent(MyApplication.getInstance(), MoreConditionScreenActivity.class)
                .putExtra("minPrice", "150000").putExtra("maxPrice", "250000").putExtra("priceName", "15-25万").putExtra("type", 6);
        // The price range is given in yuan, 150000 to 250000, matching the 15-25万 label.
        Activity filter = start(MoreConditionScreenActivity.class, shortcut);
        waitForText(filter, "宋PLUS");
        String shown = Screens.text(filter);
        // Series inside the range are listed; one outside it is not.
        assertTrue(shown, shown.contains("雅阁") && shown.contains("帕萨特") && !shown.contains("汉兰达"));

        // 配置 opens the feature choices; one feature narrows the count button to a single series.
        tap(filter, "配置");
        tap(filter, "GPS导航");
        waitForText(filter, "共1个车系");
        tap(filter, "共1个车系");
        // After the count button is tapped, the list is rebuilt; the wait ends when a series left
        // out by the filter disappears.
        Screens.waitFor(() -> !Screens.text(filter).contains("雅阁"));
        shown = Screens.text(filter);
        // The remaining series is shown with the chips of both conditions.
        assertTrue(shown, shown.contains("宋PLUS") && shown.contains("GPS导航") && shown.contains("15-25万"));

        tap(filter, "宋PLUS");
        Intent series = shadowOf(filter).getNextStartedActivity();
        assertEquals(CarSeriesActivity.class.getName(), series.getComponent().getClassName());
        // The series screen gets the series id as an int SERIES_ID.
        assertEquals(4002, series.getIntExtra("SERIES_ID", 0));
    }

    // with one feature's chip taken off, a feature checked next narrows the ones left
    @Test
    public void aFeatureCheckedAfterAChipIsTakenOffNarrowsTheRest() {
        // as the choose-car tab's "更多筛选" starts it, with no filters
        Activity filter = start(MoreConditionScreenActivity.class, null);
        // GPS alone leaves 8 series, and adding cruise control leaves 2.
        tap(filter, "配置");
        tap(filter, "GPS导航");
        waitForText(filter, "共8个车系");
        tap(filter, "定速巡航");
        waitForText(filter, "共2个车系");
        tap(filter, "共2个车系");
        // After the list is shown, this tap removes the GPS chip, leaving cruise control as the
        // only feature.
        tap(filter, "GPS导航"); // its chip
        waitForText(filter, "雅阁");
        tap(filter, "配置");
        // The turbo choice must combine with cruise control alone, which gives 4 series.
        tap(filter, "涡轮增压");
        // cruise control and a turbo: A4L, 3系, 雅阁, 帕萨特
        waitForText(filter, "共4个车系");
    }

    // the full filter page counts the series meeting every condition and hands them back
    @Test
    public void theFilterPageCountsSeriesMeetingTheConditionsAndHandsThemBack() {
        // started as the home tab's "更多筛选" starts it, with no filters
        Activity page = start(ScreenConditionActivity.class, null);
        // 13 is every series in the data with no condition chosen.
        waitForText(page, "共13车系");
        tap(page, "日本");
        waitForText(page, "共4车系");
        tap(page, "油电混合");
        waitForText(page, "共2车系");

        // Registered only around the tap, so exactly the one post it triggers is captured. finally
        // unregisters even on failure, so the shared default bus does not keep this object.
        EventBus.getDefault().register(this);
        try {
            tap(page, "共2车系");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The button hands the conditions back and closes the page. The energy choice travels as
        // its id, "3".
        assertTrue(page.isFinishing());
        assertEquals(1, posted.size());
        assertEquals("日本", posted.get(0).country);
        assertEquals("3", posted.get(0).energyId);
    }

    // a level counts the series of that level: the seed's four SUVs, and no MPV
    @Test
    public void theFilterPageCountsTheSeriesOfALevel() {
        Activity page = start(ScreenConditionActivity.class, null);
        waitForText(page, "共13车系");
        tap(page, "SUV");
        waitForText(page, "共4车系");
        // A second tap on a level deselects it, restoring all 13.
        tap(page, "SUV");
        waitForText(page, "共13车系");
        tap(page, "MPV");
        // A level with no series gives a count of 0 rather than hiding the button.
        waitForText(page, "共0车系");
    }

    // the member's enquiry is confirmed with a countdown and listed in My enquiries
    @Test
    public void anEnquiryIsConfirmedAndComesBackInMyEnquiries() {
        login();
        Activity form = enquiryForm();
        // The phone field is filled in from the cached member.
        assertEquals("13900000002", ((EditText) form.findViewById(R.id.edt_phone)).getText().toString());
        pickBeijing(form);
        type(form, R.id.edt_name, "张三");
        tap(form, "立即询价");

        // The enquiry is sent asynchronously; the success screen starts only once the reply
        // arrives.
        Screens.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckPriceSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = start(CheckPriceSuccessActivity.class, done);
        waitForText(success, "查看详情");
        // the dealers' half hour to quote counts down
        String minutes = ((TextView) success.findViewById(R.id.ctv_countdown_minute)).getText().toString();
        // The countdown starts at 30 with a trailing space; 29 covers a minute tick before the
        // read.
        assertTrue(minutes, minutes.equals("30 ") || minutes.equals("29 "));

        Activity mine = start(MyInquiryActivity.class, null);
        // The new enquiry shows in the member's list with the city chosen on the form.
        waitForText(mine, "购车城市: 北京");
        assertTrue(Screens.text(mine).contains("40 TFSI 时尚型"));
    }

    // without a valid phone the form says so and sends nothing
    @Test
    public void anEnquiryWithoutAPhoneIsRefused() {
        login();
        Activity form = enquiryForm();
        pickBeijing(form);
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_phone, "");
        tap(form, "立即询价");
        // The form refuses in a dialog instead of sending.
        assertTrue(dialogText().contains("请输入11位正确的手机号~"));
        // One more looper turn, so a late start would be caught by the assertion below.
        Screens.waitFor(() -> true);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    // trade-in: the old car's brand lists its series to pick from, with no spinner over them
    @Test
    public void theOldCarsBrandListsItsSeries() {
        // as the brand picker started with type "brand" opens it
        Intent intent = new Intent(MyApplication.getInstance(), SelectSeriesActivity.class)
                .putExtra("type", "brand").putExtra("brandId", "1").putExtra("name", "奥迪");
        Activity series = start(SelectSeriesActivity.class, intent);
        waitForText(series, "奥迪A4L");
        // A visible ProgressBar anywhere would mean a spinner still covers the list.
        assertFalse(spinning(series.getWindow().getDecorView()));
    }

    /**
     * Searches depth-first; isShown is false when the bar or any ancestor is hidden.
     */
    private static boolean spinning(View view) {
        if (view instanceof ProgressBar) return view.isShown();
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinning(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    // models picked into the basket are compared side by side
    @Test
    public void modelsPickedIntoTheBasketAreComparedSideBySide() {
        Intent pick = new Intent(MyApplication.getInstance(), SelectMotorcycleType.class)
                .putExtra("seriesId", "1419").putExtra("name", "奥迪A4L").putExtra("type", "contantsActvity");
        Activity models = start(SelectMotorcycleType.class, pick);
        waitForText(models, "2019款 40 TFSI 时尚型");
        tap(models, "2019款 40 TFSI 时尚型");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CarTypeContantsActivity.class.getName(), shadowOf(models).getNextStartedActivity().getComponent().getClassName());
        tap(models, "2019款 40 TFSI 进取型");
        tap(models, "2019款 40 TFSI 时尚型");
        // Picking a model already in the basket is refused with a different toast.
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());

        // The basket screen lists what the picks stored in the database.
        Activity basket = start(CarTypeContantsActivity.class, null);
        tap(basket, "2019款 40 TFSI 时尚型");
        tap(basket, "2019款 40 TFSI 进取型");
        tap(basket, "开始对比");
        Intent compare = shadowOf(basket).getNextStartedActivity();
        assertEquals(CarModelContrastActivity.class.getName(), compare.getComponent().getClassName());

        Activity table = start(CarModelContrastActivity.class, compare);
        waitForText(table, "2019款 40 TFSI 进取型");
        String shown = Screens.text(table);
        assertTrue(shown, shown.contains("2019款 40 TFSI 时尚型"));
        // hiding the rows both models share, then showing them again, brings every row back
        ListView rows = ((VHTableView) table.findViewById(R.id.vht_table)).getListView();
        // Hiding the shared rows and then showing them again must restore this count.
        int all = rows.getAdapter().getCount();
        table.findViewById(R.id.mHide_check_box).performClick();
        table.findViewById(R.id.mHide_check_box).performClick();
        assertEquals(all, rows.getAdapter().getCount());
    }

    // a model added while same rows are hidden shows every row again, and the box says so
    @Test
    public void aModelAddedWhileHidingSameRowsShowsAllRowsWithTheBoxUnticked() {
        String[] models = {"2019款 40 TFSI 时尚型", "2019款 40 TFSI 进取型"};
        // Models are put straight into the basket database, skipping the picker.
        DBUtils.getInstance(MyApplication.getInstance()).insertMotoRcyDate("21365", models[0], "0", "0", "2019款");
        DBUtils.getInstance(MyApplication.getInstance()).insertMotoRcyDate("21366", models[1], "0", "0", "2019款");
        Activity basket = start(CarTypeContantsActivity.class, null);
        for (String model : models) tap(basket, model);
        tap(basket, "开始对比");
        // The controller is kept, rather than just the activity, so that a new intent can be
        // delivered to this same table later.
        ActivityController<CarModelContrastActivity> table = Robolectric.buildActivity(CarModelContrastActivity.class,
                shadowOf(basket).getNextStartedActivity()).setup();
        started.add(table);
        waitForText(table.get(), models[1]);
        ListView rows = ((VHTableView) table.get().findViewById(R.id.vht_table)).getListView();
        int all = rows.getAdapter().getCount();
        table.get().findViewById(R.id.mHide_check_box).performClick();
        // With the box ticked, the rows both models share are hidden.
        assertTrue(rows.getAdapter().getCount() < all);

        // "+" leads through brand and series to the series' models, where one is added
        Activity pick = start(SelectMotorcycleType.class, new Intent(MyApplication.getInstance(), SelectMotorcycleType.class)
                .putExtra("seriesId", "1419").putExtra("name", "奥迪A4L").putExtra("type", "modelContantsActvity"));
        waitForText(pick, "2019款 45 TFSI quattro 运动型");
        tap(pick, "2019款 45 TFSI quattro 运动型");
        // The pick's intent reaches the open table as a new intent, not as a new screen.
        table.newIntent(shadowOf(pick).getNextStartedActivity());
        waitForText(table.get(), "2019款 45 TFSI quattro 运动型");
        // The added model brings back every row, so the count is at least the full count from
        // before.
        assertTrue(rows.getAdapter().getCount() >= all);
        assertFalse(((CheckBox) table.get().findViewById(R.id.mHide_check_box)).isChecked());
    }

    // a comparison needs two models and takes at most five
    @Test
    @Config(qualifiers = "h1000dp") // the six rows on one screen
    public void theBasketComparesTwoToFiveModels() {
        String[][] specs = {{"21365", "2019款 40 TFSI 时尚型"}, {"21366", "2019款 40 TFSI 进取型"}, {"21367", "2019款 45 TFSI quattro 运动型"},
                {"21401", "2018款 40 TFSI 荣享进取型"}, {"21402", "2018款 45 TFSI 尊享豪华运动型"}, {"21501", "2019款 A8L 55 TFSI quattro 投放版"}};
        for (String[] spec : specs) {
            DBUtils.getInstance(MyApplication.getInstance()).insertMotoRcyDate(spec[0], spec[1], "0", "0", "2019款");
        }
        Activity basket = start(CarTypeContantsActivity.class, null);
        // A single ticked model is refused, and nothing is started.
        tap(basket, specs[0][1]);
        tap(basket, "开始对比");
        assertEquals("抱歉！请选择两款以上对比车型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(basket).getNextStartedActivity());

        // This ticks the second to sixth models; the sixth tick is refused, leaving five.
        for (int i = 1; i < 6; i++) tap(basket, specs[i][1]);
        assertEquals("最多只能有5个车型！", ShadowToast.getTextOfLatestToast());
        // The compare intent carries the ticked spec ids joined with commas.
        tap(basket, "开始对比");
        // the basket lists the newest first; the sixth model stayed unticked
        assertEquals("21402,21401,21367,21366,21365", shadowOf(basket).getNextStartedActivity().getStringExtra("specId"));
    }
}
