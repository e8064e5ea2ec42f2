package com.jallalor.app.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.main.fragment.ActivityFragment;
import com.jallalor.app.ui.main.fragment.BrandFragment;
import com.jallalor.app.ui.main.fragment.HomeFragment;
import com.jallalor.app.ui.main.fragment.MineFragment;
import com.jallalor.app.ui.main.fragment.NewTabFragment;
import com.jallalor.app.ui.main.fragment.ShopFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom tab bar over the tab fragments, one shown at a time. Results of screens
 * that a tab starts for result go back to that tab through FragmentActivity.
 */
public class MainActivity extends BaseActivity {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private LinearLayout tabBar;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        addTab("首页", new NewTabFragment());
        addTab("车家", new HomeFragment());
        addTab("选车", new BrandFragment());
        addTab("商城", new ShopFragment());
        addTab("活动", new ActivityFragment());
        addTab("我的", new MineFragment());
    }

    @Override
    public void initView() {
        setStatus();
        tabBar = (LinearLayout) findViewById(R.id.main_tabs);
        for (int i = 0; i < titles.size(); i++) {
            addTabView(i);
        }
        select(0);
    }

    private void addTab(String title, Fragment fragment) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(title);
        titles.add(title);
        fragments.add(restored != null ? restored : fragment);
    }

    private void addTabView(final int index) {
        TextView tab = new TextView(this);
        tab.setText(titles.get(index));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(13);
        tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == current) {
                    // the shop tab scrolls to its top and reloads when tapped again
                    if ("商城".equals(titles.get(index))) {
                        EventBus.getDefault().post("DOUBLE_TAB_EVENT_CLICK");
                    }
                } else {
                    select(index);
                }
            }
        });
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabs.get(current).setSelected(false);
        } else {
            for (Fragment other : fragments) {
                if (other.isAdded() && other != fragments.get(index)) {
                    transaction.hide(other);
                }
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, titles.get(index));
        }
        transaction.commitAllowingStateLoss();
        tabs.get(index).setSelected(true);
        current = index;
    }
}
