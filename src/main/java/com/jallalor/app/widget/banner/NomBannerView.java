/*
 * setPages rebuilds the dots and gives the pager a fresh adapter whose pages come from the
 * caller's holder creator. showPage redraws the title, ad mark and dots for a position, both in
 * setPages and on every page change. The turn runnable advances one page and reposts itself every
 * INTERVAL, so it keeps running until pause removes it. start and touch handling only add or
 * remove that one posting.
 */
package com.jallalor.app.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.widget.banner.holder.MZHolderCreator;
import com.jallalor.app.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page banner: pages made by the caller's holders, a strip along the bottom with the
 * current page's title, an "ad" mark for pages whose tag is 1, and one dot per page. start() turns
 * the pages every three seconds (held while touched), pause() stops it.
 */
public class NomBannerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final CustomViewPager pager;
    private final TextView title, adTag;
    private final LinearLayout dots;
    /**
     * Titles and tags are read by page position. Either list may be shorter than the page list, in
     * which case the extra pages show no title or no ad mark.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> tags = new ArrayList<>();
    private BannerPageClickListener bannerPageClickListener;
    /**
     * Whether the turn loop should be running; touch handling only reposts the turn while this is
     * set.
     */
    private boolean running;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            // With no adapter or only one page there is nothing to turn, but the runnable still
            // reposts itself.
            if (adapter != null && adapter.getCount() > 1) {
                int next = (pager.getCurrentItem() + 1) % adapter.getCount();
                // After the last page it wraps to 0 without the slide animation: with 4 pages and
                // current 3, next is 0 and is shown at once.
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public NomBannerView(Context context) {
        this(context, null);
    }

    public NomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        pager = new CustomViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout strip = new LinearLayout(context);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        strip.setBackgroundColor(0x66000000);
        strip.setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adTag = new TextView(context);
        adTag.setText("广告");
        adTag.setTextSize(10);
        adTag.setTextColor(0xFFFFFFFF);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, (int) dp), 0xFFFFFFFF);
        frame.setCornerRadius(2 * dp);
        adTag.setBackground(frame);
        adTag.setPadding((int) (3 * dp), 0, (int) (3 * dp), 0);
        strip.addView(adTag);
        title = new TextView(context);
        title.setTextSize(14);
        title.setTextColor(0xFFFFFFFF);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding((int) (6 * dp), 0, (int) (6 * dp), 0);
        strip.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        strip.addView(dots);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public <T> void setPages(final List<T> pages, List<String> titles, List<Integer> tags,
                             final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // The lists are kept as passed, not copied, so later changes to them show on the next
        // showPage.
        this.titles = titles;
        this.tags = tags;
        dots.removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        // One dot per page; showPage draws its colour, not this loop.
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (6 * dp), (int) (6 * dp));
            lp.leftMargin = (int) (4 * dp);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new holder and view are made for every instantiated page; nothing is reused.
                MZViewHolder<T> holder = creator.createViewHolder();
                final View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view and its position are captured when the page is made and passed
                        // to the listener.
                        if (bannerPageClickListener != null) bannerPageClickListener.onPageClick(view, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Draws the first page's title, mark and dots at once.
        showPage(0);
    }

    private void showPage(int position) {
        title.setText(position < titles.size() ? titles.get(position) : null);
        Integer tag = position < tags.size() ? tags.get(position) : null;
        // Only tag 1 shows the ad mark; null or any other value hides it.
        adTag.setVisibility(tag != null && tag == 1 ? VISIBLE : GONE);
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot gets a new oval: opaque white for the current page and half-transparent for
            // the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        bannerPageClickListener = listener;
    }

    public void start() {
        running = true;
        // Removing first keeps a repeated start from queuing a second loop.
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    public void pause() {
        running = false;
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a finger on the banner holds the turning
        if (running) {
            int action = ev.getActionMasked();
            // The pending turn is dropped on touch down and posted anew, a full INTERVAL away, on
            // up or cancel. When the banner is paused, touches leave the loop alone.
            if (action == MotionEvent.ACTION_DOWN) removeCallbacks(turn);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) postDelayed(turn, INTERVAL);
        }
        // The touch is still passed on, so swiping and page clicks work as usual.
        return super.dispatchTouchEvent(ev);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
