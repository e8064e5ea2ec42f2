/*
 * Drives the cart screen end to end on the shared shop test setup. Each test first puts one Audi
 * into the member's cart with a direct backend call. It then opens ShoppingCartActivity, waits for
 * the row, and acts on the screen. Outcomes are checked both on screen and by asking the backend
 * again, through cartSize, how many cars the cart still holds.
 */
package com.jallalor.app.ui.shop;

import android.content.Intent;
import android.view.View;

import com.jallalor.app.R;
import com.jallalor.app.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shopping cart: list, choose, submit, delete. */
public class CartJobsTest extends ShopTest {

    /** The Audi in the member's cart, as the details screen's 加入购物车 sheet puts it there. */
    private ShoppingCartActivity cartWithTheAudi() {
        login();
        // The car goes into the cart by a direct post rather than through the details screen, so
        // every cart test starts from exactly one row with these colours.
        post("/app/shopCar/addToShopCar", "mId", MEMBER, "skuId", SALES_ID, "cityId", 110100, "number", 1, "payType", 1,
                "outColor", "冰川白", "innerColor", "黑色");
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        // The screen loads its rows after it starts, so the test holds here until the row's colour
        // line is drawn; acting earlier would find an empty list.
        Screens.waitFor(() -> Screens.text(cart).contains("内饰颜色：黑色  外观颜色：冰川白"));
        return cart;
    }

    private int cartSize() {
        // Only the first page of ten is asked for, which is enough here because the tests never
        // put more than one car in the cart.
        return post("/app/shopCar/getCarList", "mId", MEMBER, "pageNum", 1, "pageSize", 10)
                .getAsJsonObject("data").getAsJsonArray("list").size();
    }

    @Test
    public void aCarChosenInTheCartIsOrderedAndLeavesTheCart() {
        ShoppingCartActivity cart = cartWithTheAudi();
        click(cart.findViewById(R.id.mCall_checbox));
        // The total stays at 0 until a row is chosen, so seeing 合计：5000 proves the click on this
        // box took effect before submitting.
        assertTrue(Screens.text(cart), Screens.text(cart).contains("合计：5000"));
        tap(cart.getWindow().getDecorView(), "提交订单");
        Intent checkout = next(cart);
        assertEquals(OrderSureActivity.class.getName(), checkout.getComponent().getClassName());
        OrderSureActivity order = start(OrderSureActivity.class, checkout);
        assertTrue(Screens.text(order), Screens.text(order).contains("支付金额 ¥5000"));
        fillAndPay(order, "支付宝支付");
        Screens.waitFor(order::isFinishing);
        assertEquals(1, orders(0).size());
        // Paying for the chosen car must also remove it from the cart, which the backend confirms
        // by returning an empty first page.
        assertEquals(0, cartSize());
    }

    @Test
    public void nothingChosenIsNotSubmitted() {
        ShoppingCartActivity cart = cartWithTheAudi();
        tap(cart.getWindow().getDecorView(), "提交订单");
        assertEquals("当前没有提交的订单！", toast());
        // With nothing ticked, the screen only shows the toast and starts no further screen, so
        // next returns null.
        assertEquals(null, next(cart));
    }

    @Test
    public void aDeletedCarLeavesTheCart() {
        ShoppingCartActivity cart = cartWithTheAudi();
        View row = cart.findViewById(R.id.mRecycler);
        tap(row, "删除");
        waitForToast("删除成功");
        assertEquals(0, cartSize());
    }
}
