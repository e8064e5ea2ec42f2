/*
 * Keeps one view per fragment instance: a later onCreateView returns the same rootView, and
 * initView() is not run again. This works because rootView is never cleared when the view is
 * destroyed. Because the view is reused, bound views and their state are kept while the fragment
 * lives, and unbinding waits for onDestroy.
 */
package com.jallalor.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The tabs' and pages' base: inflates getLayoutResource() once, binds its views, then initView().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Once set, it stays for the fragment's life. A non-null value means the view was already
     * inflated, bound and set up.
     */
    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates with attachToRoot false, leaving the container to attach the
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A reused view may still hang on its old parent and is detached just above, because a
        // view that has a parent cannot be added to a new container.
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unbinding waits until onDestroy rather than view teardown, to match rootView being kept.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        // getActivity() supplies the context, so these helpers need the fragment to be attached.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }
}
