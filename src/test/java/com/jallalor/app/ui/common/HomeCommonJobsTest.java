/*
 * Drives the article, video, search and city-picker screens under Robolectric, each reached by
 * clicking through the main screen and then built from the intent that click started, using
 * HomeJobsTest.open. Each test therefore checks both the extras the caller sends and what the
 * opened screen shows. HomeJobsTest's static helpers set Beijing as the city, log member 2 in, and
 * build the main screen with its feed loaded. The private helpers here open article 101, fill the
 * comment dialog and find list rows. What the screens send is confirmed against the same backend
 * through ISignBaseModelImpl's blocking calls. The tall screen qualifier gives lists room to lay
 * out their rows, since row() only searches laid-out children.
 */
package com.jallalor.app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jallalor.app.AppTest;
import com.jallalor.app.R;
import com.jallalor.app.Screens;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.ui.carseries.CarModelActivity;
import com.jallalor.app.ui.main.HomeJobsTest;
import com.jallalor.app.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static com.jallalor.app.Screens.click;
import static com.jallalor.app.Screens.find;
import static com.jallalor.app.Screens.next;
import static com.jallalor.app.Screens.settle;
import static com.jallalor.app.Screens.tap;
import static com.jallalor.app.ui.main.HomeJobsTest.feed;
import static com.jallalor.app.ui.main.HomeJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 首页 tab's jobs on the common screens, each opened with the intent its caller started: an
 * article with its comments, replies, likes, the series collected and the article shared, the
 * series search with its history, and the older city picker.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeCommonJobsTest extends AppTest {

    /**
     * Runs before every test because the city lives in MyApplication statics, and the picker tests
     * in HomeJobsTest leave them set to another city.
     */
    @Before
    public void beijing() throws Exception {
        HomeJobsTest.inBeijing();
    }

    // an article of the feed opens with its comments; a member's new comment appears at their head
    @Test
    public void anArticleOpensWithItsCommentsAndANewCommentAppears() {
        // Logs in through the API rather than the screens, and caches the member so the article
        // screen sees member 2; the comment posted below then carries that member's name.
        HomeJobsTest.login(backend);
        VideoAtricleDetailsActivity article = article();
        // Screens.text joins the shown texts with " | ", and passing it as the assert message
        // prints the whole screen on failure. The expected run is the article header followed by
        // the two seeded comments; the second one shows its quote of the first as "name:content".
        assertTrue(Screens.text(article), Screens.text(article).contains("新车上市 | 奥迪 | 奥迪A4L | 27.98-35.98万 | 查询底价 | 评论 | "
                + "爱车的阿美 | 0 | 等落地价出来再看看 | 车友小王:外观还是很耐看的 | 2019-05-20 | 车友小王 | 1 | 外观还是很耐看的 | 2019-05-20"));
        // Tapping the input hint opens the comment dialog that comment() then fills and sends.
        tap(article.getWindow().getDecorView(), article.getString(R.string.article_input_comment));
        comment("加速很有劲");
        // The new comment must sit directly under the heading, with 0 likes and a relative time,
        // and ahead of the seeded comments.
        settle(() -> Screens.text(article).contains("评论 | 车友小王 | 0 | 加速很有劲 | 刚刚 | 爱车的阿美"));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // The heading count goes from the seeded 2 to 3.
        assertTrue(Screens.text(article).contains("评论  3"));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        HomeJobsTest.login(backend);
        VideoAtricleDetailsActivity article = article();
        tap(article.getWindow().getDecorView(), article.getString(R.string.article_input_comment));
        // An empty text is refused on the client side, before any request is made.
        comment("");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog stays open and the backend still reports the seeded 2 comments, which shows
        // nothing was posted.
        assertEquals(2, comments().getTotal());
    }

    // tapping a comment answers it, quoting it; a like counts at once and stays with the backend
    @Test
    public void aCommentIsAnsweredAndLiked() {
        HomeJobsTest.login(backend);
        VideoAtricleDetailsActivity article = article();
        // Tapping a comment's own text opens the dialog as a reply to that comment, so the next
        // post quotes it.
        tap(article.getWindow().getDecorView(), "等落地价出来再看看");
        comment("同感");
        // The reply shows the quoted comment as "author:content" after its own text.
        settle(() -> Screens.text(article).contains("车友小王 | 0 | 同感 | 爱车的阿美:等落地价出来再看看 | 刚刚"));

        RecyclerView comments = article.findViewById(R.id.rv_comment);
        // row() finds the laid-out row holding the reply, so the click hits that comment's like
        // view and not the first row's.
        click(row(comments, "同感").findViewById(R.id.good));
        // Checked without settle: the count rises to 1 on screen at once, before the backend
        // answers.
        assertTrue(Screens.text(article).contains("车友小王 | 1 | 同感"));
        // The backend must then flag its first comment as liked by member 2, and the next line
        // confirms that comment is the reply, so the like reached the right comment.
        settle(() -> comments().getList().get(0).isIsLike());
        assertEquals("同感", comments().getList().get(0).getContent());
    }

    /** The first page of article 101's comments, as the backend answers member 2. */
    private static CommentPageBean comments() {
        Map<String, String> page = new HashMap<>();
        page.put("article_id", "101");
        page.put("pageNum", "1");
        page.put("pageSize", "10");
        page.put("uId", "2");
        // uId 2 makes the backend fill isIsLike for member 2. toBlocking().first() waits for the
        // single response, so callers can read the page straight away.
        return new ISignBaseModelImpl().getCommentPage(page).toBlocking().first().getData();
    }

    /** The shown row of the list that holds the text. */
    private static View row(RecyclerView list, String text) {
        // Only children that are currently laid out are searched, so a row scrolled out of view is
        // not found and the error lists what was shown instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + Screens.texts(list));
    }

    // the article's series is collected (the heart), and the article shared (no share app here)
    @Test
    public void theArticlesSeriesIsCollectedAndTheArticleShared() {
        HomeJobsTest.login(backend);
        VideoAtricleDetailsActivity article = article();
        // The heart collects the article's series. The backend check below uses member 2, target
        // 1419 (the A4L series id, as the search test's SERIES_ID shows) and type 1.
        click(article.findViewById(R.id.mArticle_series_like));
        settle(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> collect = new HashMap<>();
        collect.put("mId", "2");
        collect.put("targetId", "1419");
        collect.put("type", "1");
        assertTrue(new ISignBaseModelImpl().getIsCollect(collect).toBlocking().first().getData().isFlag());

        // With no app installed to take the share, the share ends in the not-installed toast.
        tap(article.getWindow().getDecorView(), "分享");
        assertEquals("您还未安装该应用，请先去安装", ShadowToast.getTextOfLatestToast());
    }

    // a video of the 视频 channel opens with its player; its comments load without a page body
    @Test
    public void aVideoOpensWithItsPlayer() {
        MainActivity main = HomeJobsTest.home();
        // Channel ids follow the channel order on the tab strip (导购 is 2 in HomeJobsTest), so 视频
        // is channel 4.
        tap(main.findViewById(R.id.mOrder_tab), "视频");
        RecyclerView videos = feed(main, 4);
        settle(() -> Screens.texts(videos).contains("视频：雅阁混动静态体验"));
        tap(videos, "视频：雅阁混动静态体验");
        Intent intent = next(main);
        // The same activity serves both kinds: ATRICLE_TYPE 1 here marks a video, where article()
        // expects 0 for a text article.
        assertEquals(1, intent.getIntExtra("ATRICLE_TYPE", 0));
        VideoAtricleDetailsActivity video = open(VideoAtricleDetailsActivity.class, intent);
        JCVideoPlayerStandard player = video.findViewById(R.id.video_player);
        // The url is read only after the player is shown, once the screen has set it up.
        settle(() -> player.isShown());
        assertEquals(backend.url() + "/pages/video.html?id=104", player.url);
        // No page-finished hook is fired here, yet the comment count still appears, showing as 0.
        settle(() -> Screens.text(video).contains("评论  0"));
    }

    // the search box of the 首页 finds the series of a keyword and keeps the keyword in the history
    @Test
    public void aSearchListsMatchingSeriesAndIsKeptInTheHistory() {
        SearchActivity search = search();
        EditText box = search.findViewById(R.id.mSearch_editText);
        // enter() focuses the box, sets the keyword and sends Enter, which starts the search.
        enter(box, "奥迪");
        ListView results = search.findViewById(R.id.mSearch_listView);
        // Waits until the list is both visible and has rows, because it can be shown while still
        // empty.
        settle(() -> results.isShown() && results.getChildCount() > 0);
        // Each matching series contributes two texts, its name and then its price range, in the
        // backend's order.
        assertEquals(Arrays.asList("奥迪A4L", "27.68-35.68万", "奥迪Q5L", "36.5-41.98万", "奥迪A8", "89.5-89.5万"), Screens.texts(results));
        tap(results, "奥迪A4L");
        Intent series = next(search);
        // The A4L result starts its series screen with SERIES_ID 1419.
        assertEquals(1419, series.getIntExtra("SERIES_ID", 0));

        // After going back, the history list must hold exactly the searched keyword, once.
        search.onBackPressed();
        View history = search.findViewById(R.id.mSearch_listViews);
        settle(() -> Screens.texts(history).equals(Arrays.asList("奥迪")));
    }

    @Test
    public void anEmptySearchIsNotKeptInTheHistory() {
        SearchActivity search = search();
        // A keyword made only of spaces is entered.
        enter(search.findViewById(R.id.mSearch_editText), "  ");
        // Waiting for the result list shows the search ran, so the history check below comes after
        // it.
        settle(() -> search.findViewById(R.id.mSearch_listView).isShown());
        search.onBackPressed();
        // The history adapter is empty: a blank keyword is never stored.
        assertEquals(0, ((ListView) search.findViewById(R.id.mSearch_listViews)).getAdapter().getCount());
    }

    /** The search screen, opened from the 首页's search box. */
    private SearchActivity search() {
        MainActivity main = HomeJobsTest.home();
        click(main.findViewById(R.id.edt_serach_car));
        // open() first asserts that the intent from the search box targets SearchActivity.
        return open(SearchActivity.class, next(main));
    }

    /** Types the text and presses the keyboard's enter key. */
    private static void enter(EditText box, String text) {
        box.requestFocus();
        // Robolectric's activity tells its focus only when told it
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        // Enter is sent as a full down/up pair, as a keyboard sends it, so a listener acting on
        // either action fires.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    // the older city picker (here from the model page that the browse history opens) lists the
    // cities the backend has open; the model page then shows the chosen city's dealers
    @Test
    public void theOlderCityPickerChangesTheModelsDealers() {
        // Builds the intent the browse history sends, with the car's name and spec 21365.
        Intent browsed = new Intent(RuntimeEnvironment.getApplication(), CarModelActivity.class).putExtra("carName", "2019款 40 TFSI 时尚型").putExtra("specId", "21365");
        CarModelActivity model = open(CarModelActivity.class, browsed);
        // With Beijing set in the @Before step, the model page first lists a Beijing dealer.
        settle(() -> Screens.text(model).contains("北京运通博奥奥迪4S店"));
        click(model.findViewById(R.id.mModel_city));
        Intent ask = next(model);
        // The model page asks with CITY_SHOP_TYPE 0 and opens the older CityActivity; the main
        // screen sends 1 and opens CitySelectActivity.
        assertEquals(0, ask.getIntExtra("CITY_SHOP_TYPE", -1));
        CityActivity picker = open(CityActivity.class, ask);
        View cities = picker.getWindow().getDecorView();
        settle(() -> find(cities, "杭州") != null);
        // Cities are grouped under their initial letters in letter order, and the list ends the
        // screen text.
        assertTrue(Screens.text(picker), Screens.text(picker).endsWith("B | 北京 | G | 广州 | H | 杭州 | S | 上海 | 深圳"));
        tap(cities, "上海");
        // Robolectric does not carry a result back on its own; receiveResult hands over the
        // picker's code and intent as onActivityResult would.
        shadowOf(model).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> Screens.text(model).contains("上海永达奥迪4S店"));
        assertEquals("上海", ((TextView) model.findViewById(R.id.mCity_name)).getText().toString());
        // The new city's dealers replace the old ones instead of being added to them.
        assertFalse(Screens.text(model).contains("北京运通博奥奥迪4S店"));
    }

    /** The seed's article 101 opened from the news feed, its body loaded, its comments shown. */
    private VideoAtricleDetailsActivity article() {
        MainActivity main = HomeJobsTest.home();
        // The title is tapped in the 全部 feed, which is channel 0.
        tap(feed(main, 0), "新款奥迪A4L正式上市 售价30.98万起");
        Intent intent = next(main);
        assertEquals(101, intent.getIntExtra("ATRICLE_ID", 0));
        // Type 0 marks a text article; a missing extra would read -1 here and fail.
        assertEquals(0, intent.getIntExtra("ATRICLE_TYPE", -1));
        VideoAtricleDetailsActivity article = open(VideoAtricleDetailsActivity.class, intent);
        // The body frame holds the article's WebView as its first child, which is used below.
        ViewGroup body = article.findViewById(R.id.mWeb_frame);
        // The header comes from the article data and shows before the web body finishes.
        settle(() -> Screens.text(article).contains("奥迪A4L"));
        // Robolectric's WebView does not finish pages by itself
        WebView web = (WebView) body.getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // Waiting for a seeded comment after the hook means every caller gets the article with its
        // comments already on screen.
        settle(() -> Screens.text(article).contains("外观还是很耐看的"));
        return article;
    }

    /** Types the text into the shown comment dialog and sends it. */
    private static void comment(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the latest dialog is showing makes a test that never opened it fail here,
        // rather than on a view that is missing.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        // Sends the comment; the toasts and the list update are checked by the callers.
        click(dialog.findViewById(R.id.tv_comment_send));
    }
}
