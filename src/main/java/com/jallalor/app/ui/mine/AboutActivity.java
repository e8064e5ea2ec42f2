/*
 * Shows the about screen: it supplies the layout, makes the back row close the activity, and fills
 * the version label from the app's version name. Its views are injected through @BindView fields,
 * so they can only be used once binding has run.
 */
package com.jallalor.app.ui.mine;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.utils.AppUtils;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.tv_version)
    TextView mTvVersion;


    @Override
    public void initPresenter() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing removes this screen from the back stack and returns to whichever
                // activity opened it.
                AboutActivity.this.finish();
            }
        });
        //获取app版本号
        mTvVersion.setText("版本V"+ AppUtils.getVersionName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


}
