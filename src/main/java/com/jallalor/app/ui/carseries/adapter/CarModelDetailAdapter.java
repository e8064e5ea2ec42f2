/*
 * Binds one dealer row per ResponseDealers item: name, address, phone, a price divided by 10000
 * and shown with the 万 suffix, a dealer-type tag, a recommendation badge and a distance line. The
 * distance comes from getDistance, which takes the device position kept statically in
 * MyApplication and the dealer's coordinates. Both the price and the distance are rounded to two
 * decimals with half-up rounding.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.utils.CommonUtil;

import java.math.BigDecimal;
import java.util.List;

public class CarModelDetailAdapter extends BaseQuickAdapter<ResponseDealers,BaseViewHolder> {

    public CarModelDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ResponseDealers> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseDealers item) {
        // For example, a price of 250000 gives 25, which the next line rounds to 25.00 before
        // formatting.
        double price=(item.getPrice()/10000);
        double priceResult=new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        String pri = CommonUtil.getDoubleNum(priceResult);
        helper.setText(R.id.tv_name,item.getShopName())
                .setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_price,pri+"万")
                .setText(R.id.tv_phone,item.getTel());
        // Taps on the phone and low-price views are not handled here; they go to the child-click
        // listener that the host sets on this adapter.
        helper.addOnClickListener(R.id.tv_phone).addOnClickListener(R.id.tv_low_price);


        //设置经销商标签
        if (item.getType()==1){
            // Types 1 and 2 show the tag, each with its own text, and any other type hides it;
            // setGone with true makes the view visible and false removes it from layout.
            helper.setGone(R.id.mType,true);
            helper.setText(R.id.mType,"4S-");
        }else if (item.getType()==2){
            helper.setGone(R.id.mType,true);
            helper.setText(R.id.mType,"综合");
        }else{
            helper.setGone(R.id.mType,false);
        }

        //设置推荐状态
        if (item.getIsRecommend()==1){
            helper.setGone(R.id.tv_label,true);
        }else {
            helper.setGone(R.id.tv_label,false);
        }

        //计算距离
        if (MyApplication.IS_LOCATION && item.getLatitude()!=0&&item.getLongitude()!=0){
            double a=getDistance(MyApplication.longitude,MyApplication.latitude,item.getLongitude(),item.getLatitude());
            helper.setText(R.id.tv_distance,"距离"+a+"km");
        }else if (!MyApplication.IS_LOCATION){
            helper.setText(R.id.tv_distance,"无法获取定位信息");
        }else {
            helper.setText(R.id.tv_distance,"暂无经销商位置信息");
        }

    }

    /**
     * Uses the spherical law of cosines, taking each point as longitude then latitude. The clamp
     * keeps the acos argument within -1 to 1, since rounding error for very close points can push
     * it just past 1 and acos would return NaN. Example: two equator points one degree of
     * longitude apart give an angle of 0.017453 rad, times 6371 is 111.1949 km, returned as
     * 111.19.
     */
    public double getDistance(double longitude1,double latitude1,double longitude2,double latitude2){
        Log.i("TAG", "getDistance: longitude1"+longitude1+" latitude1"+latitude1);
        double Lat1=rad(latitude1);//纬度
        double Lat2=rad(latitude2);
        double b = rad(longitude2) - rad(longitude1); //经度之差
        //球面余弦公式计算两点间的圆心角
        double s=Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(Lat1)*Math.sin(Lat2)+ Math.cos(Lat1)*Math.cos(Lat2)*Math.cos(b))));
        //弧长乘地球半径（半径为km)
        s = s*6371.0;
        // getPrice only rounds, so here it turns the kilometre value into two decimals.
        return getPrice(s);
    }
    private double rad(double d){
        return d*(Math.PI/180.0);
    }


    /**
     * 计算精简，保留两位小数
     */
    public double getPrice(double price){
        // Despite its name, this rounds any double half-up to two decimals; it is also used for
        // distances.
        BigDecimal b = new BigDecimal(price);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }


}
