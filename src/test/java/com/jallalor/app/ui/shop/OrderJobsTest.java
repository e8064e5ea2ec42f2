/*
 * Covers placing an order, paying for it, listing it under my orders, cancelling it, and asking
 * for a refund. Each test logs in and either opens OrderSureActivity with the bean the details
 * screen would hand over, or places orders directly and opens OrderActivity on one of its tabs.
 * The tests check what the screens show and which screen they start next, then read the backend's
 * order lists through orders(n). A few helpers find a tab's fragment view, read the ids an order
 * list holds, and fake the upward drag that asks a list for more.
 */
package com.jallalor.app.ui.shop;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.bean.ShopOrderPageBean;
import com.jallalor.app.ui.mine.OrderActivity;
import com.jallalor.app.ui.mine.ReimburseActivity;
import com.jallalor.app.ui.mine.fragment.AOrderFragment;
import com.jallalor.app.ui.mine.fragment.OrderFragment;
import com.jallalor.app.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Place an order and pay, my orders, ask for a refund. */
public class OrderJobsTest extends ShopTest {

    /** What the details screen's 立即下单 sheet hands over: the Audi, 全款, one car, registered in Beijing. */
    private OrderSureActivity orderScreen() {
        login();
        // The price is passed as the string 5000, and the confirm screen is expected to show it as
        // 5000.0.
        ShopCartBean audi = new ShopCartBean("奥迪A4L40 TFSI 时尚型", "冰川白", "黑色", "27.68万", "1", "全款", "5000", null, "110100", SALES_ID);
        return start(OrderSureActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class).putExtra("ORDER_SPEC_BEAN", audi));
    }

    @Test
    public void anOrderPaidWithAlipayIsPlacedAndStaysUnpaid() {
        OrderSureActivity screen = orderScreen();
        assertTrue(Screens.text(screen), Screens.text(screen).contains("支付金额 ¥5000.0"));
        fillAndPay(screen, "支付宝支付");
        Screens.waitFor(screen::isFinishing);
        // The Alipay branch still finishes the screen and reports 支付失败 here, yet the order it
        // created stays in orders(0) and orders(1) stays empty.
        assertEquals("支付失败", toast());
        Intent list = next(screen);
        assertEquals(OrderActivity.class.getName(), list.getComponent().getClassName());
        // PAY_SUCCESS_TYPE 0 is the value the unpaid-orders tests below use to open OrderActivity
        // on its OrderFragment tab.
        assertEquals(0, list.getIntExtra("PAY_SUCCESS_TYPE", -1));
        assertEquals(1, orders(0).size());
        JsonObject order = orders(0).get(0).getAsJsonObject();
        assertEquals("王先生", order.get("name").getAsString());
        assertEquals(PHONE, order.get("phone").getAsString());
        assertEquals(0, orders(1).size());
    }

    @Test
    public void anOrderWithoutPhoneIsRefused() {
        OrderSureActivity screen = orderScreen();
        ((EditText) screen.findViewById(R.id.mOrder_phone)).setText("");
        fillAndPay(screen, "支付宝支付");
        waitForToast("请填写联系电话");
        assertEquals(0, orders(0).size());
    }

    @Test
    public void weChatPayWithoutWeChatLeavesTheOrderUnpaid() {
        OrderSureActivity screen = orderScreen();
        fillAndPay(screen, "微信支付");
        waitForToast("您还未安装该应用，请先去安装");
        // The order is created before the payment app is looked for, so it exists even though
        // WeChat is absent, and the screen stays open for another try.
        assertEquals(1, orders(0).size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aCancelledWeChatPaymentClosesTheOrderAndOpensUnpaidOrders() {
        OrderSureActivity screen = orderScreen();
        // The entry activity is started while the order screen is still alive, because the
        // cancelled response must reach and finish that screen.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp cancelled = new PayResp();
        // The test hands onResp a response with errCode -2 and expects it to be treated as a
        // cancellation, with the toast below.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertEquals("取消支付", toast());
        assertTrue(screen.isFinishing());
        assertEquals(0, next(screen).getIntExtra("PAY_SUCCESS_TYPE", -1));
    }

    /**
     * Returns the view of the first attached fragment of the given type. The fragment must already
     * be added when this is called, or the AssertionError names the missing type.
     */
    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void anUnpaidOrderIsListedAndCanBeCancelled() {
        login();
        long id = placeOrder();
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 0));
        View unpaid = page(orders, OrderFragment.class);
        // The list fills from the backend after the tab opens, so the test waits until its cancel
        // button exists before reading the row.
        Screens.waitFor(() -> find(unpaid, "取消订单") != null);
        List<String> row = Screens.texts(unpaid);
        assertTrue(row.toString(), row.contains("待支付") && row.contains("购买人：王先生") && row.contains("￥5000"));
        tap(unpaid, "取消订单");
        tapInDialog("确认");
        waitForToast("订单取消成功！");
        Screens.waitFor(() -> Screens.texts(unpaid).contains("暂无订单"));
        // After cancelling, the test expects the order's id at the head of orders(3) and the
        // unpaid tab to show its empty text.
        assertEquals(id, orders(3).get(0).getAsJsonObject().get("orderId").getAsLong());
    }

    @Test
    public void aPaidOrderCanBeRefunded() {
        login();
        long id = placeOrder();
        // The order goes into the paid state directly on the test backend, so the AOrderFragment
        // tab opened with PAY_SUCCESS_TYPE 1 has a row offering the refund.
        backend.paid(id);
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 1));
        View paid = page(orders, AOrderFragment.class);
        Screens.waitFor(() -> find(paid, "申请退款") != null);
        tap(paid, "申请退款");
        Intent ask = next(orders);
        assertEquals(ReimburseActivity.class.getName(), ask.getComponent().getClassName());
        ReimburseActivity refund = start(ReimburseActivity.class, ask);
        List<String> shown = Screens.texts(refund.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("￥5000.0"));
        ((EditText) refund.findViewById(R.id.mOrder_des)).setText("计划有变");
        tap(refund.getWindow().getDecorView(), "提交申请");
        Screens.waitFor(refund::isFinishing);
        assertEquals("申请退款成功！", toast());
        assertEquals(0, orders(1).size());
        // A granted refund request moves the order out of orders(1) and puts it at the head of
        // orders(2).
        assertEquals(id, orders(2).get(0).getAsJsonObject().get("orderId").getAsLong());
    }

    /** The order ids the list holds, in order. */
    private static List<Integer> shownIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data and not the drawn rows, so it also sees rows scrolled off
        // screen. It throws ClassCastException if the adapter or its rows are of another type.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((ShopOrderPageBean.ListBean) row).getOrderId());
        }
        return ids;
    }

    /** Eleven unpaid orders (two pages), the 待支付 list showing its first ten. */
    private RecyclerView unpaidFirstPage() {
        login();
        // Eleven orders make two pages of ten, so exactly one order is left for load more to
        // fetch.
        for (int i = 0; i < 11; i++) placeOrder();
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("PAY_SUCCESS_TYPE", 0));
        RecyclerView list = page(orders, OrderFragment.class).findViewById(R.id.mRecycler);
        // Settles on ten rows, the first page, so later counts above ten can only come from load
        // more.
        Screens.settle(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /** Scrolled to its last row, then a finger drawn upward over the list: load more. */
    private static void loadMore(RecyclerView list) {
        // Scrolls to the last row and waits until the list can no longer scroll down, because load
        // more only triggers once the list is at its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(() -> !list.canScrollVertically(1));
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 30 px higher than the last: the finger travels from y to
            // y - 300 within 100 ms, and lifts at 110 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    @Test
    public void cancellingAfterLoadingMoreShowsTheFirstPageAnew() {
        RecyclerView list = unpaidFirstPage();
        loadMore(list);
        // The second page has arrived once the list holds more than the first page's ten rows.
        Screens.settle(() -> list.getAdapter().getItemCount() > 10);
        list.scrollToPosition(0);
        Screens.settle(() -> find(list, "取消订单") != null);
        tap(list, "取消订单");
        tapInDialog("确认");
        waitForToast("订单取消成功！");
        List<Integer> unpaid = new ArrayList<>();
        // The backend's unpaid ids after the cancel: eleven orders minus one leaves ten, exactly
        // one page, which the list must show in the same order once it reloads.
        for (int i = 0; i < orders(0).size(); i++) unpaid.add(orders(0).get(i).getAsJsonObject().get("orderId").getAsInt());
        assertEquals(10, unpaid.size());
        Screens.settle(() -> shownIds(list).equals(unpaid));
    }

    @Test
    public void anEmptyLoadMoreKeepsTheOrdersShown() {
        RecyclerView list = unpaidFirstPage();
        // one order is cancelled elsewhere (another phone), so the second page is now empty
        post("/app/shopOrder/escOrder", "mId", MEMBER, "id", orders(0).get(0).getAsJsonObject().get("orderId").getAsLong());
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        loadMore(list);
        // The drag alone must put the layout into its loading state at once; this checks that the
        // gesture reached it before waiting for the load to end.
        assertTrue(layout.isLoading());
        Screens.settle(() -> !layout.isLoading());
        // The second page comes back empty, and the ten rows already shown must stay without the
        // empty text taking their place.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(Screens.texts((View) layout.getParent()).contains("暂无订单"));
    }
}
