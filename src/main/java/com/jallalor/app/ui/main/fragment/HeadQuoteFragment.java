/*
 * Renders one enquiry card from a DateEnquiryBean that arrives in the arguments Bundle built by
 * getFragment, so the fragment must be created through that factory before initView runs. initView
 * fills in the name, prices, dealer and image, then picks the progress text by enquiry status.
 * Status 1 starts a countdown whose ticks update the time label and whose finish marks the card as
 * ended. Clicks open either the car model screen for the spec or a web page for the enquiry id.
 */
package com.jallalor.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.bean.DateEnquiryBean;
import com.jallalor.app.ui.carseries.CarModelActivity_V3;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.CountDownTimerUtils;
import com.jallalor.app.utils.TimeUtil;

public class HeadQuoteFragment extends BaseFragment {

    @BindView(R.id.mQuote_time_tv)
    TextView mQuoteTimeTv;//时间
    @BindView(R.id.mQuote_name_tv)
    TextView mQuoteNameTv;//名称
    @BindView(R.id.mLiner_item)
    LinearLayout mLinerItem;
    @BindView(R.id.mQuote_proceed_tv)
    TextView mQuoteProceedTv;//当前报价单进度
    @BindView(R.id.mQuote_img)
    ImageView mQuoteImg;//图片
    @BindView(R.id.mQuote_min_price_tv)
    TextView mQuoteMinPriceTv;//最低价
    @BindView(R.id.mQuote_current_price_tv)
    TextView mQuoteCurrentPriceTv;//指导价
    @BindView(R.id.mQuote_company_tv)
    TextView mQuoteCompanyTv;//当前公司名称
    @BindView(R.id.mQuote_motorcycle_liner)
    LinearLayout mQuote_motorcycle_liner;
    private int position;
    private DateEnquiryBean inquiryBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.item_brand_head_quote;
    }

    @Override
    protected void initView() {
        position = getArguments().getInt("position");
        int img = getArguments().getInt("img");
        // The bean is read back as Serializable; a missing "inquiry" entry leaves it null, and the
        // next lines would then throw.
        inquiryBean = (DateEnquiryBean) getArguments().getSerializable("inquiry");
        // img is a drawable resource id and is used as the card background.
        mLinerItem.setBackgroundResource(img);

        mQuoteNameTv.setText(inquiryBean.getSeriesName());//车系名称
        // A zero or negative price shows "-"; a positive price is passed through
        // CommonUtil.getPrice and then getDoubleNum.
        if(inquiryBean.getLowestPrice()<=0){
            mQuoteMinPriceTv.setText("-");
        }else {
            String lowPrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(inquiryBean.getLowestPrice()));
            mQuoteMinPriceTv.setText(lowPrice);
        }
        if(inquiryBean.getGuidePrice()<=0){
            mQuoteCurrentPriceTv.setText("-");
        }else {
            String guidePrice = CommonUtil.getDoubleNum(CommonUtil.getPrice(inquiryBean.getGuidePrice()));
            mQuoteCurrentPriceTv.setText(guidePrice);
        }

        // A null dealer name and an empty one both show "-".
        if(TextUtils.isEmpty(inquiryBean.getDealerName())){
            mQuoteCompanyTv.setText("-");
        }else {
            mQuoteCompanyTv.setText(inquiryBean.getDealerName());//报价公司
        }
        // The same image serves as the placeholder while loading and as the error image, and
        // dontAnimate skips the transition.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.mipmap.bg_market_img).placeholder(R.mipmap.bg_market_img).dontAnimate();
        Glide.with(getActivity()).load(inquiryBean.getSpecPic()).apply(options).into(mQuoteImg);//图片
        // Status 0 means waiting for a quote, 1 means quoting with a countdown, 2 means cancelled,
        // and any other value means ended.
        if (inquiryBean.getEnquiryStatus() == 0) {
            mQuoteProceedTv.setText("待报价");
            // With no start time, the time label keeps whatever text the layout gave it.
            if (TextUtils.isEmpty(inquiryBean.getAskBeginTime())) {
                return;
            }
            // A start time today shows only HH:mm; a start on another day also shows the date.
            if (TimeUtil.isToday(inquiryBean.getAskBeginTime())) {
                String time = TimeUtil.formatDate(inquiryBean.getAskBeginTime(), "HH:mm");
                mQuoteTimeTv.setText(time + "开始");
            } else {
                String time = TimeUtil.formatDate(inquiryBean.getAskBeginTime(), "yyyy-MM-dd HH:mm");
                mQuoteTimeTv.setText(time + "开始");
            }

        } else if (inquiryBean.getEnquiryStatus() == 1) {
            mQuoteProceedTv.setText("报价中");
            intiTimer(inquiryBean.getRemainderSeconds());
        } else if (inquiryBean.getEnquiryStatus() == 2) {
            mQuoteProceedTv.setText("已取消");

        } else {
            mQuoteProceedTv.setText("已结束");

        }


    }

    @OnClick({R.id.mQuote_motorcycle_liner,R.id.mLiner_item})
    public void onClick(View view) {
        switch (view.getId()) {
            //车型页面
            case R.id.mQuote_motorcycle_liner:
                Intent intent1 = new Intent(getActivity(), CarModelActivity_V3.class);
                intent1.putExtra("carName", inquiryBean.getSpecName());
                // The spec id is passed as a string extra.
                intent1.putExtra("specId", inquiryBean.getSpecId() + "");
                startActivity(intent1);
                break;
            //商家报价单页面
            case R.id.mLiner_item:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("WEBVIEW_TITLE_URL", "http://m.carshop.example/pages/myEnquiryDetail.html?id=" + inquiryBean.getId());
                intent.putExtra("TYPE", "MyInquiryActivity");
                startActivity(intent);
                break;
        }
    }

    /**
     * Stores the position, the background resource and the bean in the arguments, so they survive
     * re-creation of the fragment.
     */
    public static HeadQuoteFragment getFragment(int position, DateEnquiryBean inquiryBean, int img) {
        HeadQuoteFragment fragment = new HeadQuoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("img", img);
        bundle.putSerializable("inquiry", inquiryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    //报价剩余时间倒计时
    private void intiTimer(int remainderSeconds) {
        // The millisecond value is an int product, so remainderSeconds must stay at or below
        // 2147483 to fit.
        CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(remainderSeconds * 1000)
                .setCountDownInterval(1000L)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long t) {
                        long HOUR = 60 * 60 * 1000;
                        // Splits the remaining milliseconds into whole hours, minutes and seconds;
                        // for example, t = 3725000 gives 1 hour, 2 minutes and 5 seconds.
                        long hours = t / HOUR;
                        long MINUTE = 60 * 1000;
                        long minutes = (t - hours * HOUR) / MINUTE;
                        long SECOND = 1000;
                        long seconds = (t - hours * HOUR - minutes * MINUTE) / SECOND;
                        long millsTime = t - minutes * MINUTE - seconds * SECOND;

                        final String hour = (((minutes < 10) ? "0" : "") + hours);
                        final String minute = (((minutes < 10) ? "0" : "") + minutes);
                        String second = (((seconds < 10) ? "0" : "") + seconds);
                        String milli = (((millsTime < 10) ? "0" : "") + millsTime);

                        if (millsTime > 100) {
                            milli.substring(0, milli.length() - 1);
                        } else {
                            milli = "" + milli;
                        }
                        // A tick can arrive after unbind has nulled the bound fields, and this
                        // check skips it.
                        if (mQuoteTimeTv == null) return;
                        // Hours are printed without padding while minutes and seconds take two
                        // digits, so the example above reads 1:02:05.
                        mQuoteTimeTv.setText("剩余：" + hours + ":" + minute + ":" + second);
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // The same check covers a finish after unbind. Otherwise the card switches
                        // to ended and the time label is hidden.
                        if (mQuoteProceedTv == null || mQuoteTimeTv == null) return;
                        mQuoteProceedTv.setText("已结束");
                        mQuoteTimeTv.setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
