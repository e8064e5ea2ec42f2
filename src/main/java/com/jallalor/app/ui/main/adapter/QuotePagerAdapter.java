/*
 * Builds the pages of a quote carousel, one per DateEnquiryBean, inflating each view on demand and
 * removing it when the pager discards it. Each page shows the spec name and picture, a status, the
 * lowest price, the offer price number and the dealer. For a quote in progress, it starts a
 * countdown that rewrites the time text each second and marks the page ended when time runs out.
 * Backgrounds rotate through seven images in creation order, not by position. Tapping the spec
 * area opens the car model screen, and tapping the card opens the enquiry detail page in a web
 * view.
 */
package com.jallalor.app.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.DateEnquiryBean;
import com.jallalor.app.notwork.CareRetrofit;
import com.jallalor.app.ui.carseries.CarModelActivity_V3;
import com.jallalor.app.ui.common.WebViewActivity;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.CountDownTimerUtils;
import com.jallalor.app.utils.TimeUtil;

import java.util.List;

public class QuotePagerAdapter extends PagerAdapter {

    private List<DateEnquiryBean> enquiryBeans;
    private Context mContext;
    /**
     * Index of the next background to use. It advances on every instantiateItem call and wraps
     * after the last image, so a page rebuilt after being destroyed may get a different
     * background.
     */
    private int cureenPosition = 0;
    private int[] imgs = {R.mipmap.icon_quote_one_img, R.mipmap.icon_quote_two_img,
            R.mipmap.icon_quote_three_img, R.mipmap.icon_quote_four_img,
            R.mipmap.icon_quote_five_img, R.mipmap.icon_quote_six_img,
            R.mipmap.icon_quote_seven_img};

    public QuotePagerAdapter(List<DateEnquiryBean> enquiryBeans, Context mContext) {
        this.enquiryBeans = enquiryBeans;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return enquiryBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps before indexing: after seven pages are created the counter is 7 and resets to 0,
        // so the eighth page reuses the first background.
        if (cureenPosition >= imgs.length) {
            cureenPosition = 0;
        }
        final DateEnquiryBean dateEnquiryBean = enquiryBeans.get(position);
        // Inflated without a parent and attached below with addView; the returned view is itself
        // the page key that isViewFromObject compares.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_head_quote, null);
        TextView timeTV = view.findViewById(R.id.mQuote_time_tv);
        TextView proceedTV = view.findViewById(R.id.mQuote_proceed_tv);
        TextView nameTV = view.findViewById(R.id.mQuote_name_tv);
        TextView mixPriceTV = view.findViewById(R.id.mQuote_min_price_tv);
        TextView currentPriceTV = view.findViewById(R.id.mQuote_current_price_tv);
        TextView companyTV = view.findViewById(R.id.mQuote_company_tv);
        ImageView motorcycleImg = view.findViewById(R.id.mQuote_img);
        LinearLayout motorcycleLayout = view.findViewById(R.id.mQuote_motorcycle_liner);
        LinearLayout itemLayout = view.findViewById(R.id.mLiner_item);
        itemLayout.setBackgroundResource(imgs[cureenPosition++]);
        nameTV.setText(dateEnquiryBean.getSpecName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        Glide.with(mContext).load(dateEnquiryBean.getSpecPic()).apply(options).into(motorcycleImg);
        if (dateEnquiryBean.getEnquiryStatus() == 0) {   //待报价
            proceedTV.setText("待报价");
            if (!TextUtils.isEmpty(dateEnquiryBean.getAskBeginTime())) {
                // The start time is formatted to hours and minutes and framed as starting
                // tomorrow; an empty start time leaves the time text as inflated.
                timeTV.setText("明天 " + TimeUtil.formatDate(dateEnquiryBean.getAskBeginTime(), "HH:mm") + "开始");
            }
        } else if (dateEnquiryBean.getEnquiryStatus() == 1) {  //报价中
            proceedTV.setText("报价中");  //进行中
            // The remaining seconds drive a countdown that rewrites timeTV once per second.
            intiTimer(dateEnquiryBean.getRemainderSeconds(), timeTV, proceedTV);
        } else if (dateEnquiryBean.getEnquiryStatus() == 2) { //已取消
            proceedTV.setText("已取消");
        } else {  //其它均为已结束
            proceedTV.setText("已结束");
        }
        if (dateEnquiryBean.getLowestPrice() <= 0) {
            mixPriceTV.setText("-");
        } else {
            // Subtracts 49.99 from the lowest price before CommonUtil rounds and formats it; zero
            // or negative prices show a dash instead.
            mixPriceTV.setText(CommonUtil.getDoubleNum(CommonUtil.getPrice(dateEnquiryBean.getLowestPrice() - 49.99)));
        }
        if (dateEnquiryBean.getOfferPriceNum() <= 0) {
            currentPriceTV.setText("-");
        } else {
            // Concatenating with an empty string turns the number into text.
            currentPriceTV.setText(dateEnquiryBean.getOfferPriceNum() + "");
        }
        if (TextUtils.isEmpty(dateEnquiryBean.getDealerName())) {
            companyTV.setText("-");
        } else {
            companyTV.setText(dateEnquiryBean.getDealerName());
        }
        motorcycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CarModelActivity_V3.class);
                intent.putExtra("carName", dateEnquiryBean.getSpecName());
                // specId is passed as a string extra, so the receiving activity must read it as
                // one.
                intent.putExtra("specId", dateEnquiryBean.getSpecId() + "");
                mContext.startActivity(intent);
            }
        });
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The detail URL appends the enquiry id and type=app to CareRetrofit.BASE_URL_M.
                intent.putExtra("WEBVIEW_TITLE_URL", CareRetrofit.BASE_URL_M + "/pages/myEnquiryDetail.html?id=" + dateEnquiryBean.getId() + "&type=app");
                intent.putExtra("TYPE", "MyInquiryActivity");
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view created in instantiateItem; pages are never reused, only rebuilt.
        container.removeView((View) object);
    }


    /**
     * 倒计时
     *
     * @param timeTV
     */
    private void intiTimer(int time, final TextView timeTV, final TextView proceedTV) {
        // Seconds become milliseconds through int multiplication, and ticks come every 1000 ms.
        CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(time * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into minutes and seconds, which h and
                        // m hold zero-padded. For 125000 ms, minute is 2 and second is 5, shown as
                        // 剩余：02:05; minutes above 99 print all their digits.
                        long minute = millisUntilFinished / 60000;
                        long second = (millisUntilFinished - minute * 60000) / 1000;
                        String h = minute < 10 ? "0" + minute : minute + "";
                        String m = second < 10 ? "0" + second : second + "";
                        if (timeTV == null) {
                            return;
                        }
                        timeTV.setText("剩余：" + h + ":" + m);
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // On finish, the status switches to ended and the time text is removed
                        // from the layout.
                        proceedTV.setText("已结束");
                        timeTV.setVisibility(View.GONE);
                    }
                })
                .start();
    }


}
