/*
 * Besides the set-up order, every screen registers with ActivityManager on creation and leaves it
 * on destruction, so finishAllActivity can reach it. Launch helpers let a screen open another
 * screen by class, with an optional Bundle or a request code. Subclasses supply only the layout id
 * and the two init hooks.
 */
package com.jallalor.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jallalor.app.app.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The screens' base: shows getLayoutId(), binds its views, then initPresenter() and initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself before any hook runs, so initPresenter() and initView() can use
     * it as a Context.
     */
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration comes first, so the screen is on the stack even if a later step throws.
        ActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife finds views in the content just
        // set. Binding any earlier leaves the annotated fields unbound.
        unbinder = ButterKnife.bind(this);
        // Both hooks run after binding, so they may use the bound views.
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dropping the screen here keeps ActivityManager's stack to screens that are still alive.
        ActivityManager.getInstance().removeActivity(this);
        // unbinder is null only if onCreate failed before binding, so the check stops a
        // NullPointerException during teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /** A white status bar with dark icons, as the screens draw their own white title bars. */
    protected void setStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the intent carries no extras, which is how startActivity(Class) calls
        // this.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }
}
