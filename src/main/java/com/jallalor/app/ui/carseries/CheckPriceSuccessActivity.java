/*
 * Shows the result of a submitted price enquiry with a minutes:seconds countdown. initPresenter
 * wraps ll_success in a StateView and asks EnquiryDetailImpl for the enquiry whose id came in the
 * "askResponseKey" intent extra; the presenter answers through the EnquiryDetailView callbacks.
 * enquiryDetail keeps the response, which the detail link needs, and starts a CountDownTimer from
 * its remaining seconds; onDestroy cancels that timer. The two network-failure messages swap the
 * content for a retry panel whose button repeats the request.
 */
package com.jallalor.app.ui.carseries;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.EnquiryDetailResponse;
import com.jallalor.app.notwork.CareRetrofit;
import com.jallalor.app.presenter.impl.EnquiryDetailImpl;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.ColorTextView;
import com.jallalor.app.view.EnquiryDetailView;
import com.jallalor.app.widget.stateview.StateView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckPriceSuccessActivity extends BaseActivity implements EnquiryDetailView{

    /**
     * Created only once a response arrives, so onDestroy checks it for null before cancelling.
     */
    CountDownTimer timer;
    private StateView mStateView;
    EnquiryDetailImpl enquiryDetailImpl;
    @BindView(R.id.ctv_countdown_minute)
    ColorTextView ctv_countdown_minute;
    @BindView(R.id.ctv_countdown_second)
    ColorTextView ctv_countdown_second;
    @BindView(R.id.ctv_countdown_center)
    ColorTextView ctv_countdown_center;
    @BindView(R.id.mNet_include)
    View mNetInclude;
    @BindView(R.id.mRefresh_btn)
    TextView mRefreshBtn;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    @Override
    public void initPresenter() {
        // The StateView has to exist before loadEnquiryDetail, because the presenter's showLoading
        // calls go to it.
        mStateView= StateView.inject(ll_success);
        mStateView.setLoadingResource(R.layout.state_loading_view);

        enquiryDetailImpl = new EnquiryDetailImpl(this);
        loadEnquiryDetail();
    }

    @Override
    public void initView() {
        setStatus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
    }

    private void loadEnquiryDetail(){
        // Sends the parameters as a JSON body of the form {"id": value}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(enquiryDetailParams()));
        enquiryDetailImpl.reisgterStepM(body);
    }

    private Map<String,String> enquiryDetailParams(){
        Map<String ,String > params = new HashMap<>();
        // If the extra is missing, the id value put into the map is null.
        params.put("id",getIntent().getStringExtra("askResponseKey"));
        return params;
    }

    private EnquiryDetailResponse response;
    private void checkPriceCountDown(Long time){
        // Ticks every 1000 ms from time milliseconds down to zero.
        timer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                try {
                    // The blink update runs 500 ms after each tick, so it can run after the timer
                    // is cancelled; it returns if unbind has already set the field to null.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //中间的冒号文字每2秒闪动一次
                            if(ctv_countdown_center==null){
                                return;
                            }
                            // The colon is hidden on odd second counts and shown on even ones; for
                            // example 125 s left gives 125 % 60 = 5, which is odd, so the colon is
                            // INVISIBLE.
                            ctv_countdown_center.setVisibility((millisUntilFinished/1000)%60%2==1?View.INVISIBLE:View.VISIBLE);
                        }

                    }, 500);


                    //将秒转换成00:00格式
                    String second = String.valueOf(millisUntilFinished/1000%60);
                    //将分转换成00:00格式
                    String minute = String.valueOf(millisUntilFinished/1000/60);
                    // Pads to two digits; for example 125000 ms gives minute "2" and second "5",
                    // shown as "02 " and "05".
                    ctv_countdown_minute.setText((minute.length() == 1?"0"+minute:minute)+" ");
                    ctv_countdown_second.setText((second.length() == 1?"0"+second:second));
                }catch (Exception e){

                }

            }
            @Override
            public void onFinish() {
                // Leaves the display at zero with the colon visible, whatever state the last tick
                // left.
                ctv_countdown_center.setVisibility(View.VISIBLE);
                ctv_countdown_minute.setText("00 ");
                ctv_countdown_second.setText(" 00");
            }
        };
        timer.start();
    }


    @OnClick({R.id.iv_left_title,R.id.ctv_gotoDetail})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.ctv_gotoDetail:
                // Does nothing until enquiryDetail has stored a response, because the URL needs
                // its id.
                if(response==null){
                    return;
                }
                Intent intent = new Intent(CheckPriceSuccessActivity.this, WebViewActivity.class);
                // Builds the detail page URL from CareRetrofit.BASE_URL_M and the enquiry id.
                intent.putExtra("WEBVIEW_TITLE_URL", CareRetrofit.BASE_URL_M+"/pages/myEnquiryDetail.html?id="+response.getId()+"&type=app");
                intent.putExtra("TYPE", "MyInquiryActivity");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader means switching the StateView back to its content.
        mStateView.showContent();
    }

    @Override
    public void showError(String error) {
        ToastUtil.customMsgToastShort(CheckPriceSuccessActivity.this,error);
        // The toast and content view appear for every error; only the two network messages below
        // also show the retry panel.
        mStateView.showContent();

        if (error.equals("网络异常") || error.equals("网络请求超时")) {
            // Returns if the views were already cleared by unbind.
            if(mNetInclude==null || ll_success ==null){
                return;
            }
            mNetInclude.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
            // Each network error installs a fresh listener, and a retry repeats the same request
            // with the same intent id.
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadEnquiryDetail();
                }
            });
        }
    }

    @Override
    public void enquiryDetail(EnquiryDetailResponse enquiryDetailResponse) {
         // Stored before the countdown starts so the detail link works from then on.
         response = enquiryDetailResponse;
         ll_success.setVisibility(View.VISIBLE);
         mNetInclude.setVisibility(View.GONE);
         // Multiplying by 1000L turns seconds into milliseconds in long arithmetic; for example 90
         // s gives 90000 ms, shown first as "01 " and "30".
         checkPriceCountDown(response.getRemainderSeconds()*1000L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_price_success;
    }
}
