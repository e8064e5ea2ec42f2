package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A pager page that learns when it is shown: onFragmentFirstVisible() once its view exists and it is
 * first the visible page, onFragmentVisibleChange() on each change after that.
 */
public class VisibleHintFragment extends Fragment {
    private boolean viewCreated;
    private boolean firstVisible = true;
    private boolean visible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a page whose view is made again loads again
        viewCreated = false;
        firstVisible = true;
        visible = false;
    }

    private void dispatchVisible(boolean isVisible) {
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        if (isVisible != visible) {
            visible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
