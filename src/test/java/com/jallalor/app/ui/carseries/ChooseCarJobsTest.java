/*
 * Drives the car-choosing screens end to end under Robolectric, against the backend reached
 * through the inherited `backend` field. It covers the brand list on the main screen's 选车 tab, a
 * brand's series, a series page with its models, the picture screens, a model page with its
 * dealers, a dealer's page and map, the phone permission for calls and the navigation picker. Each
 * test taps a view by its text, takes the intent that tap started with next(...), and hands it to
 * open, which checks that the intent names the expected activity before building it. beijing runs
 * before every test because the screens, and the dealer and price texts asserted here, depend on
 * the static city in MyApplication. audiA4L and audiA4LModel open series 1419 and model 21365 and
 * return only once their rows have loaded, which the later taps and asserts rely on.
 */
package com.jallalor.app.ui.carseries;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.imagebrowser.MNImageBrowserActivity;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.carseries.fragment.PictureDetailsFragment;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.jallalor.app.Screens.settle;
import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.next;
import static com.jallalor.app.Screens.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 选车 tab's jobs against the backend stand-in, in Beijing: a brand's series, a series'
 * details and models, its pictures, a model with its dealers (call, navigate, map) and its
 * configuration. Each screen is opened with the intent its caller started.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ChooseCarJobsTest extends AppTest {

    /**
     * Runs before every test, so each one starts from the same city whatever an earlier test left
     * in these static fields; the dealer rows and local prices asserted below are the Beijing
     * ones.
     */
    @Before
    public void beijing() {
        // The same code, 110100, is sent as cityId by the enquiry in
        // aMembersLatestQuoteShowsOnTheChooseTab, so the tab and the enquiry agree on the city.
        MyApplication.CITY_CODE = "110100";
        MyApplication.CITY_NAME = "北京";
    }

    // 选车 lists the brands A to Z; a brand shows its series on sale, a series opens
    @Test
    public void theChooseTabListsTheBrandsAndABrandItsSeries() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab bar is laid out before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tabs), "选车");
        RecyclerView brands = main.findViewById(R.id.mBrand_recycler);
        // More than one child means brand rows have been bound, not just a lone first row.
        settle(() -> brands.getChildCount() > 1);
        // Only the rows from the first "A" header on are compared, so whatever the list shows
        // above that header stays out of the assertion; with no "A" row indexOf gives -1 and
        // subList throws.
        List<String> rows = Screens.texts(brands).subList(Screens.texts(brands).indexOf("A"), Screens.texts(brands).size());
        // A letter header precedes each letter's brands, so "B" is followed by 宝马, 本田 and 比亚迪
        // before "D".
        assertEquals(Arrays.asList("A", "奥迪", "B", "宝马", "本田", "比亚迪", "D", "大众", "F", "丰田"), rows);

        View hot = main.findViewById(R.id.mHead_series_recy);
        // the hot series come with their own request, after the brands
        settle(() -> find(hot, "奥迪Q5L") != null);
        // The hot-series strip is a separate view from the brand list, so this tap cannot hit a
        // brand row.
        tap(hot, "奥迪Q5L");
        // getIntExtra falls back to 0, so a tap that sent no SERIES_ID fails here instead of
        // matching by accident.
        assertEquals(1420, next(main).getIntExtra("SERIES_ID", 0));
        // The tap is searched for inside the list's second child only, so this relies on that
        // child holding the 奥迪 row.
        tap(brands.getChildAt(1), "奥迪");
        // open first checks that the started intent names SelectVehiclesActivity, so a tap that
        // opened another screen fails here rather than at a later assert.
        Activity series = open(SelectVehiclesActivity.class, next(main));
        settle(() -> Screens.text(series).contains("奥迪A4L"));
        // Each series contributes three texts (name, price range, on-sale count), for example
        // 奥迪A4L with 27.68万-35.68万 and 3 models; the title 选择车系 comes first.
        assertEquals(Arrays.asList("选择车系", "奥迪A4L", "27.68万-35.68万", "共3款在售车型 > ", "奥迪Q5L", "36.5万-41.98万",
                "共2款在售车型 > ", "奥迪A8", "89.5万-89.5万", "共1款在售车型 > "), Screens.texts(series.getWindow().getDecorView()));
        tap(series.getWindow().getDecorView(), "奥迪A4L");
        Intent intent = next(series);
        // A series row opens CarSeriesActivity with an int SERIES_ID; the A4L is 1419, while the
        // Q5L above sent 1420.
        assertEquals(CarSeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1419, intent.getIntExtra("SERIES_ID", 0));
    }

    // a member's latest enquiry shows on the tab; its model opens
    @Test
    public void aMembersLatestQuoteShowsOnTheChooseTab() {
        // The member is logged in through the app's own API object, with each call blocked on:
        // request a code, read it back from the backend by phone, then send phone and code to log
        // in.
        ISignBaseModelImpl api = new ISignBaseModelImpl();
        Map<String, String> phone = new HashMap<>();
        phone.put("phone", "13900000002");
        api.getVerificationCode(phone).toBlocking().first();
        // The code is taken from the backend because the login call compares it with the one last
        // sent to this phone.
        phone.put("code", backend.smsCode("13900000002"));
        // The login reply's data goes under MINE_USERINFO as JSON before MainActivity is built, so
        // the tab finds a member when it loads.
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(api.getLogin(phone).toBlocking().first().getData()));
        String ask = "{\"specId\":\"21365\",\"name\":\"王先生\",\"mobilePhone\":\"13900000002\",\"cityId\":\"110100\",\"cityName\":\"北京\"}";
        // The body is raw JSON with a UTF-8 media type; blocking on first() makes sure the enquiry
        // exists before the main screen asks for the latest one.
        api.askEnquiry(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ask)).toBlocking().first();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tabs), "选车");
        // The whole joined line must appear in this order, so a change to any field's text, or to
        // the order the tab lays them out, breaks this wait.
        settle(() -> Screens.text(main).contains("我的询价 | 2019款 40 TFSI 时尚型 | 北京奥之杰奥迪4S店 | 2 | 27.98 | 报价中"));
        // The tap is looked up inside the enquiry row's container, so a model name shown elsewhere
        // on the tab cannot be hit.
        tap(main.findViewById(R.id.mQuote_motorcycle_liner), "2019款 40 TFSI 时尚型");
        Intent intent = next(main);
        assertEquals(CarModelActivity_V3.class.getName(), intent.getComponent().getClassName());
        // specId travels as a String extra, unlike SERIES_ID, which is an int.
        assertEquals("21365", intent.getStringExtra("specId"));
    }

    /**
     * Opens the 奥迪A4L series page (1419) directly rather than through a tap, and returns once its
     * first model row is shown; the detail and picture tests both start from here.
     */
    private CarSeriesActivity audiA4L() {
        // This intent has no component, which open accepts.
        CarSeriesActivity series = open(CarSeriesActivity.class, new Intent().putExtra("SERIES_ID", 1419));
        settle(() -> Screens.text(series).contains("2019款 40 TFSI 时尚型"));
        return series;
    }

    // the series' prices, its models grouped by engine under year tabs, and a model opens
    @Test
    public void aSeriesShowsItsDetailsAndItsModelsByYear() {
        CarSeriesActivity series = audiA4L();
        // The first argument of assertTrue is the whole screen text, so a failure prints what was
        // actually rendered.
        assertTrue(Screens.text(series), Screens.text(series).startsWith("20张图 | 奥迪A4L | 本地均价(万) ⓘ  | 27.98-35.98 | 厂商指导价(万)  | 30.98-38.98 | 中型车   2.0T"));
        // Models sit under 全部 and year tabs, grouped by engine; 140KW is 190 马力 × 0.7355 = 139.7
        // rounded. Only the first row carries 购买.
        assertTrue(Screens.text(series), Screens.text(series).contains("车型报价 | 全部 | 2019款 | 2.0L 140KW | 2019款 40 TFSI 时尚型 | 指导价  | 30.98万 | 参考价  | 27.98万 | 对比 | 购买 | 询底价 | "
                + "2019款 40 TFSI 进取型 | 指导价  | 32.38万 | 参考价  | 29.38万 | 对比 | 询底价 | 2.0L 185KW | 2019款 45 TFSI quattro 运动型"));
        tap(series.getWindow().getDecorView(), "2019款 40 TFSI 时尚型");
        Intent intent = next(series);
        assertEquals(CarModelActivity_V3.class.getName(), intent.getComponent().getClassName());
        assertEquals("21365", intent.getStringExtra("specId"));
        // carName is the tapped row's model name, passed on so the model page can title itself
        // before its data arrives.
        assertEquals("2019款 40 TFSI 时尚型", intent.getStringExtra("carName"));
    }

    // a series whose engines come as 1.5 litres lists its models too
    @Test
    public void aSeriesWithAFractionalDisplacementListsItsModels() {
        CarSeriesActivity series = open(CarSeriesActivity.class, new Intent().putExtra("SERIES_ID", 3001));
        // Only the arrival of a model row is checked: the test fails if a list with fractional
        // displacements such as 1.5 never shows 2019款 260TURBO 精英版.
        settle(() -> Screens.text(series).contains("2019款 260TURBO 精英版"));
    }

    // "共N款在售车型" lists the series' models, one opens
    @Test
    public void aSeriesModelListOpensAModel() {
        // seriesId goes as a String here, and CARSERIRES_ISCONTRAST_type is 0.
        Activity models = open(SelectCarModelActivity.class, new Intent().putExtra("seriesId", "1419").putExtra("CARSERIRES_ISCONTRAST_type", 0));
        settle(() -> Screens.text(models).contains("2019款 40 TFSI 时尚型"));
        // Each row pairs the model name with its guide price and reference price in 万.
        assertTrue(Screens.text(models), Screens.text(models).contains("2019款 40 TFSI 时尚型 | 指导价 30.98万   参考价 27.98万"));
        tap(models.getWindow().getDecorView(), "2019款 40 TFSI 时尚型");
        Intent intent = next(models);
        assertEquals(CarModelActivity_V3.class.getName(), intent.getComponent().getClassName());
        assertEquals("21365", intent.getStringExtra("specId"));
    }

    // the series' header opens its pictures, one tab per body type; a picture opens full screen
    @Test
    public void aSeriesPicturesComeByType() {
        CarSeriesActivity series = audiA4L();
        click(series.findViewById(R.id.rl_top));
        Intent intent = next(series);
        // The series header sends an empty specId, so the picture screen is asked for the series
        // as a whole, not for one model.
        assertEquals("", intent.getStringExtra("specId"));
        PictureDetailsActivity pictures = open(PictureDetailsActivity.class, intent);
        // A TreeMap keyed by body id, so the counts print in id order.
        Map<String, GridView> grids = new TreeMap<>();
        // Each pass collects the grids that already have rows; fragments with no view yet, or with
        // an empty grid, are skipped until a later pass.
        settle(() -> {
            for (Fragment f : pictures.getSupportFragmentManager().getFragments()) {
                GridView grid = f.getView() == null ? null : f.getView().findViewById(R.id.mPicture_gridView);
                if (f instanceof PictureDetailsFragment && grid != null && grid.getChildCount() > 0) {
                    // A body id seen again replaces its grid, so the map keeps one grid per type.
                    grids.put(f.getArguments().getString("bodyId"), grid);
                }
            }
            // Done once a grid of each of the four body types has rows.
            return grids.size() == 4;
        });
        assertTrue(Screens.text(pictures), Screens.text(pictures).startsWith("奥迪A4L | 车系 | 颜色 | 外观 | 中控 | 座椅 | 细节"));
        // the seed's pictures of the series' four models, per body type (外观, 中控, 座椅, 细节)
        Map<String, Integer> counts = new TreeMap<>();
        // GridView.getCount() is the adapter's item count, not the rows laid out on screen, so a
        // type with more pictures than fit still counts in full.
        grids.forEach((body, grid) -> counts.put(body, grid.getCount()));
        // Body 1 has 12 pictures, body 2 has 5, body 3 has 4 and body 4 has 2, 23 in all.
        assertEquals("{1=12, 2=5, 3=4, 4=2}", counts.toString());

        // Body id 1 is 外观, the type with 12 pictures.
        GridView outside = grids.get("1");
        // the browser opens once the series' pictures of every type have come too
        Intent[] opened = new Intent[1];
        settle(() -> {
            // The click is retried on every pass, since one made too early starts nothing and
            // next(pictures) stays null; position 1 is the second picture.
            outside.performItemClick(outside.getChildAt(1), 1, 1);
            opened[0] = next(pictures);
            return opened[0] != null;
        });
        Activity browser = open(MNImageBrowserActivity.class, opened[0]);
        ViewPager pager = browser.findViewById(R.id.mImage_pager);
        // The browser pages through all 12 pictures of the clicked type and opens on the clicked
        // one, index 1.
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    // a model's header opens the pictures of that model alone: this one has no seat pictures
    @Test
    public void aModelsPicturesComeInItsOwnTypes() {
        // Model 21368 is opened by its specId alone, with no carName.
        CarModelActivity_V3 model = open(CarModelActivity_V3.class, new Intent().putExtra("specId", "21368"));
        // The header image is only found once the screen has laid it out.
        settle(() -> model.findViewById(R.id.mMode_img) != null);
        click(model.findViewById(R.id.mMode_img));
        PictureDetailsActivity pictures = open(PictureDetailsActivity.class, next(model));
        // 中控 showing means the type tabs of this model have arrived.
        settle(() -> Screens.text(pictures).contains("中控"));
        assertTrue(Screens.text(pictures), Screens.text(pictures).startsWith("2018款 35 TFSI 进取型 | 车系 | 颜色 | 外观 | 中控 | "));
        // This model has no 座椅 pictures, so no tab of that name is shown, although the series page
        // above had one.
        assertFalse(Screens.text(pictures), Screens.text(pictures).contains("座椅"));
    }

    /**
     * Opens 2019款 40 TFSI 时尚型 (21365) with its name and returns once the second Beijing dealer is
     * listed, so both dealer rows exist for the asserts and taps that follow.
     */
    private CarModelActivity_V3 audiA4LModel() {
        Intent intent = new Intent().putExtra("carName", "2019款 40 TFSI 时尚型").putExtra("specId", "21365");
        CarModelActivity_V3 model = open(CarModelActivity_V3.class, intent);
        settle(() -> Screens.text(model).contains("北京运通博奥奥迪4S店"));
        return model;
    }

    // the model, its Beijing dealers (the recommended one first) and its configuration
    @Test
    public void aModelShowsItsDealersAndItsConfiguration() {
        CarModelActivity_V3 model = audiA4LModel();
        // The lowest dealer price, 27.98万, comes above the guide price of 30.98万, followed by the
        // engine summary.
        assertTrue(Screens.text(model), Screens.text(model).contains("2019款 40 TFSI 时尚型 | 27.98万 | 指导价 30.98万 | +对比 | 参数配置 | 2.0T 190马力 | 2.0L | 7挡双离合 | 前置前驱"));
        // The recommended dealer leads with the 推荐 mark; here it is also the cheaper one (27.98万
        // against 28.38万), so recommendation order and price order agree.
        assertTrue(Screens.text(model), Screens.text(model).contains("北京奥之杰奥迪4S店 | 推荐 | 北京市朝阳区东四环北路88号  导航 > | 27.98万 | 电话 | 4S | "
                + "北京运通博奥奥迪4S店 | 北京市海淀区西四环北路19号  导航 > | 28.38万 | 电话"));

        tap(model.getWindow().getDecorView(), "参数配置");
        // 参数配置 opens the configuration screen with the intent the model page started.
        Activity config = open(CarConfigurationActivity.class, next(model));
        settle(() -> Screens.text(config).contains("7挡双离合"));
        // Parameters read as name/value pairs, for example 排量 then 2.0T.
        assertTrue(Screens.text(config), Screens.text(config).contains("排量 | 2.0T | 最大马力(Ps) | 190 | 进气形式 | 涡轮增压"));
    }

    // a dealer's page lists its series; its map shows the dealer's place
    @Test
    public void aDealerShowsItsSeriesAndItsPlaceOnTheMap() {
        CarModelActivity_V3 model = audiA4LModel();
        // Tapping the dealer's name opens its detail page with dealerId as an int; 12 is this
        // dealer's id.
        tap(model.getWindow().getDecorView(), "北京奥之杰奥迪4S店");
        Intent intent = next(model);
        assertEquals(12, intent.getIntExtra("dealerId", 0));
        Activity dealer = open(CarDealerDetailActivity.class, intent);
        // 奥迪A8 appearing means the dealer's series list has loaded.
        settle(() -> Screens.text(dealer).contains("奥迪A8"));
        assertTrue(Screens.text(dealer), Screens.text(dealer).startsWith("经销商详情 | 北京奥之杰奥迪4S店 | 在东四环商务大厦附近  > | 北京市朝阳区东四环北路88号 | 地图 > | "
                + "在售车系 | 奥迪A4L | 27.98万-35.98万 | 奥迪Q5L"));

        // ll_toAddress is the 地图 > row, which opens the map screen.
        click(dealer.findViewById(R.id.ll_toAddress));
        Activity map = open(CarDealerMapActivity.class, next(dealer));
        MapView view = map.findViewById(R.id.mv_car_dealer);
        // Waits until the map has been given a centre.
        settle(() -> view.getMap().getCenter() != null);
        // The centre is the dealer's own point (latitude 39.9691, longitude 116.4905),
        // unconverted, unlike the navigation intent further down.
        assertEquals("39.9691,116.4905", view.getMap().getCenter().toString());
        // The only text in the map view is the dealer's location label.
        assertEquals(Arrays.asList("在东四环商务大厦附近  >"), Screens.texts(view));
    }

    // calling a dealer asks for the phone permission; only a granted one dials
    @Test
    public void aDealerCallAsksForThePhonePermissionFirst() {
        CarModelActivity_V3 model = audiA4LModel();
        tap(model.getWindow().getDecorView(), "电话");
        // The tap starts a permission request first; the helper consumes it and answers it.
        answerPhonePermission(model, PackageManager.PERMISSION_DENIED);
        // A denied answer must leave no further activity started.
        assertNull(next(model));

        // The same button asks again, since the first answer was a denial.
        tap(model.getWindow().getDecorView(), "电话");
        answerPhonePermission(model, PackageManager.PERMISSION_GRANTED);
        Intent call = next(model);
        // ACTION_CALL dials at once, which is why the CALL_PHONE grant has to come first.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-64000012", call.getDataString());
    }

    /** The system's permission dialog, asked for the phone permission alone, answered by the user. */
    private static void answerPhonePermission(Activity activity, int answer) {
        // requestPermissions starts an activity for result with the REQUEST_PERMISSIONS action, so
        // the request shows up here; taking it off the queue leaves next(...) to see only what the
        // answer starts.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PERMISSIONS_ASKED, asked.getAction());
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The request must be for CALL_PHONE alone; any extra permission fails here.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(names));
        // Only a grant changes the app's permissions; a denial leaves them as they were and is
        // reported in the result alone.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The answer goes back as the result of the request intent, with the names and one result
        // per name in the same order.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        // Runs the work the answer posted to the main looper, so the caller sees any call intent
        // it started.
        shadowOf(getMainLooper()).idle();
    }

    // navigating to a dealer offers the installed map app and opens it at the converted point
    @Test
    public void navigatingToADealerOpensTheInstalledMapApp() {
        // Registering a package named com.autonavi.minimap makes AMap count as installed; it is
        // the only map app the picker then offers.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        CarModelActivity_V3 model = audiA4LModel();
        tap(model.getWindow().getDecorView(), "北京市朝阳区东四环北路88号  导航 >");
        // The picker is the latest dialog shown.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("高德地图"), Screens.texts(picker.findViewById(R.id.rv_navigation)));
        tap(picker, "高德地图");
        // The map intent is started only after the converted point comes back, so the test waits
        // for a started activity.
        settle(() -> shadowOf(model).peekNextStartedActivity() != null);
        Intent open = next(model);
        assertEquals("com.autonavi.minimap", open.getPackage());
        // the dealer's BD-09 point (39.9691, 116.4905) as the backend's geoconv turns it for AMap
        assertEquals("北京奥之杰奥迪4S店", open.getData().getQueryParameter("poiname"));
        // The conversion takes the offsets 0.0065 and 0.006 off (116.4905 − 0.0065 = 116.4840,
        // 39.9691 − 0.006 = 39.9631) and adds a small further correction; the delta of 0.0001
        // absorbs that.
        assertEquals(39.9632, Double.parseDouble(open.getData().getQueryParameter("lat")), 0.0001);
        assertEquals(116.4840, Double.parseDouble(open.getData().getQueryParameter("lon")), 0.0001);
    }

    /** The activity started with the caller's intent, created, started and resumed. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // An intent built in the test has no component and passes; one started by a tap must name
        // the very screen about to be opened, so a wrong screen fails here.
        assertEquals(screen.getName(), intent.getComponent() == null ? screen.getName() : intent.getComponent().getClassName());
        // The intent is passed to buildActivity unchanged, so the screen reads the caller's own
        // extras; setup() runs it up to resumed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The action Android puts on the intent that requestPermissions starts; answerPhonePermission
     * checks for it.
     */
    private static final String PERMISSIONS_ASKED = "android.content.pm.action.REQUEST_PERMISSIONS";
}
