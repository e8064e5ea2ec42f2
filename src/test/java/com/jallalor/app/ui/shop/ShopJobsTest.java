/*
 * Checks the 商城 tab and the screens it leads to: the city's car list and its sorting, searching,
 * the details screen, and the options sheet that orders an item or adds it to the cart. Tests open
 * MainActivity, ShopSearchActivity or ShopDetailsActivity and act through their views. They then
 * check the texts drawn, the intent the screen starts next, or the cart the backend returns. The
 * details screen fills its pickers only after its data arrives, so chooseOptions waits on two of
 * its fields, read by reflection, before opening them.
 */
package com.jallalor.app.ui.shop;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.ui.main.fragment.ShopFragment;
import com.jallalor.app.ui.mine.LoginOneActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.util.List;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cars on sale in the 商城 tab, an item's details and options, adding it to the cart. */
public class ShopJobsTest extends ShopTest {

    private View shopTab(MainActivity main) {
        // The shop fragment is looked up only after its tab is tapped. The test expects it among
        // the attached fragments by then and fails with an AssertionError otherwise.
        tap(main.findViewById(R.id.main_tabs), "商城");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) return f.getView();
        }
        throw new AssertionError("no shop tab");
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theShopTabListsTheCityCarsOnSaleAndSortsThemByPrice() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View shop = shopTab(main);
        tap(shop, "我知道了");
        Screens.waitFor(() -> Screens.texts(shop).contains("奥迪A4L2019款 40 TFSI 时尚型"));
        List<String> shown = Screens.texts(shop);
        // Besides the expected cars, the list must leave out the Q5 model, which the test expects
        // the city's sale list not to include.
        assertTrue(shown.toString(), shown.contains("北京") && shown.contains("27.68万") && shown.contains("12人购买")
                && shown.contains("汉2020款 EV 超长续航版豪华型") && !shown.contains("奥迪Q5L2019款 40 TFSI 荣享进取型"));

        tap(shop, "综合排序");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView sorts = menu.getContentView().findViewById(R.id.popwin_supplier_list_lv);
        // Picks the second entry of the sort menu: view child 1, position 1, id 1.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        String dearest = "奥迪A4L2019款 45 TFSI quattro 运动型", cheapest = "雅阁2019款 260TURBO 精英版";
        // Both names must be present, since indexOf gives -1 for a missing one. Once sorted, the
        // dearest car must come before the cheapest.
        Screens.waitFor(() -> Screens.texts(shop).indexOf(dearest) >= 0 && Screens.texts(shop).indexOf(dearest) < Screens.texts(shop).indexOf(cheapest));
        assertTrue(Screens.texts(shop).contains("价格最高"));

        tap(shop, "雅阁2019款 260TURBO 精英版");
        Intent details = next(main);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Opening an item hands its sales id on as a string extra; the Accord's is expected to be
        // 91.
        assertEquals("91", details.getStringExtra("SHOP_SCALES_ID"));
    }

    /** The term typed in the shop's search box, searched with the enter key. */
    private static void search(ShopSearchActivity screen, String term) {
        EditText box = screen.findViewById(R.id.mSearch_editText);
        box.setText(term);
        // Makes the box the activity's focused view before the enter key is sent to it, as the
        // search is run on that key.
        shadowOf(screen).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aNewSearchAfterPullingUpAtTheEndListsItsOwnResults() {
        ShopSearchActivity screen = start(ShopSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class));
        // An empty term lists every searchable car, eight of them, filling the list the drag then
        // pulls past.
        search(screen, "");
        RecyclerView list = screen.findViewById(R.id.mSearch_listView);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // A scroll far longer than the list reaches its last row whatever the row heights.
        list.scrollBy(0, 100000);
        SmartRefreshLayout layout = screen.findViewById(R.id.srl_refresh);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The same drag as load more: ten moves 30 px apart, 300 px up in all within 110 ms.
        for (int i = 1; i <= 10; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        // Waits until the refresh layout is idle again, so the new search starts after the load
        // more has finished.
        Screens.settle(() -> layout.getState() == RefreshState.None);

        search(screen, "雅阁");
        Screens.settle(() -> Screens.texts(list).contains("雅阁2019款 260TURBO 精英版"));
    }

    @Test
    public void theCartNeedsALogin() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tapping this view on the shop tab while logged out must open the login screen instead of
        // the cart.
        click(shopTab(main).findViewById(R.id.mMessage_relat));
        assertEquals(LoginOneActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private ShopDetailsActivity audi() {
        login();
        ShopDetailsActivity details = start(ShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("SHOP_SCALES_ID", "" + SALES_ID));
        Screens.waitFor(() -> Screens.text(details).contains("奥迪A4L2019款 40 TFSI 时尚型"));
        return details;
    }

    /** The sheet's four choices, each the first its picker offers, once the colours and cities have come. */
    private static void chooseOptions(ShopDetailsActivity details) {
        // a picker opened earlier would offer nothing: the screen builds the colour pickers from the
        // colours it holds, and the city picker when the provinces come
        Screens.waitFor(() -> field(details, "mFacadeColor") != null && field(details, "pvOptions") != null);
        // The sheet rows are tapped inside the slide layout, so a matching text elsewhere on the
        // screen is never hit.
        View sheet = details.findViewById(R.id.slide_layout);
        for (String row : new String[]{"付款方式", "外观颜色", "内饰颜色", "上牌城市"}) {
            tap(sheet, row);
            // Confirming without scrolling takes each picker's first entry, which the tests below
            // expect to be 全款, 冰川白 and 黑色.
            tapInDialog("确定");
        }
    }

    private static Object field(Object screen, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the screen's own class, not inherited
        // ones, and throws NoSuchFieldException for any other name.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    @Test
    public void anItemShowsItsPricesAndOrderingItHandsTheChosenOptionsOn() {
        ShopDetailsActivity details = audi();
        List<String> shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("27.68万") && shown.contains("30.98万") && shown.contains("3.3")
                && shown.contains("5000") && shown.contains("12人购买") && shown.contains("立即下单￥5000"));
        tap(details.getWindow().getDecorView(), "立即下单￥5000");
        // The sheet fills from the item's data, so the test waits for the car's name in it before
        // choosing options.
        Screens.waitFor(() -> Screens.texts(details.findViewById(R.id.slide_layout)).contains("奥迪A4L2019款 40 TFSI 时尚型"));
        chooseOptions(details);
        tap(details.findViewById(R.id.slide_layout), "确定");
        Intent order = next(details);
        assertEquals(OrderSureActivity.class.getName(), order.getComponent().getClassName());
        ShopCartBean chosen = (ShopCartBean) order.getSerializableExtra("ORDER_SPEC_BEAN");
        assertEquals("全款", chosen.getCtype());
        assertEquals("冰川白", chosen.getCoutcolor());
        assertEquals("黑色", chosen.getCincolor());
        // The chosen bean must keep the item's sales id, which the order screen later sends as
        // skuId.
        assertEquals(SALES_ID, chosen.getCskuid());
    }

    @Test
    public void theSheetWantsEveryOption() {
        ShopDetailsActivity details = audi();
        tap(details.getWindow().getDecorView(), "加入购物车");
        tap(details.findViewById(R.id.slide_layout), "确定");
        // Pressing confirm with no option chosen must only warn, and starts no order.
        assertEquals("请填写完整信息!", toast());
    }

    @Test
    public void anItemAddedToTheCartIsInTheCart() {
        ShopDetailsActivity details = audi();
        tap(details.getWindow().getDecorView(), "加入购物车");
        chooseOptions(details);
        tap(details.findViewById(R.id.slide_layout), "确定");
        waitForToast("加入购物车成功！");
        List<?> cart = new com.google.gson.Gson().fromJson(post("/app/shopCar/getCarList", "mId", MEMBER, "pageNum", 1, "pageSize", 10)
                .getAsJsonObject("data").getAsJsonArray("list"), List.class);
        assertEquals(1, cart.size());
        // Gson turns each row into a map, and a map's toString writes entries as key=value, which
        // is the form these checks match.
        assertTrue(cart.toString(), cart.toString().contains("outColor=冰川白") && cart.toString().contains("innerColor=黑色"));
    }
}
