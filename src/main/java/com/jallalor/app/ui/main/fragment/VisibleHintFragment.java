package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A page of a ViewPager that learns when the user sees it: onFragmentFirstVisible the first time
 * its view is shown (again after the view was rebuilt), onFragmentVisibleChange on every change.
 * Outside a ViewPager a page counts as visible once its view exists. startActivity(Class, Bundle)
 * is the screens' shorthand, as in BaseFragment.
 */
public class VisibleHintFragment extends Fragment {

    private boolean hasView;
    private boolean firstVisible = true;
    private boolean visible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasView = true;
        if (getUserVisibleHint()) {
            changeVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (hasView) {
            changeVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        hasView = false;
        firstVisible = true;
        visible = false;
        super.onDestroyView();
    }

    private void changeVisibility(boolean isVisible) {
        if (isVisible == visible) {
            return;
        }
        visible = isVisible;
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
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
