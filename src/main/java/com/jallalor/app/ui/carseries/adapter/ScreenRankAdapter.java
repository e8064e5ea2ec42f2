/*
 * Binds car size-class items into rows of an icon plus a label, and picks the icon and text colour
 * from each item's selected flag. The constructor fills two lookup tables keyed by the class name
 * the user sees: one holds the normal icons and the other the highlighted icons. convert reads
 * whichever table matches item.isSelect(). Changing an item's select flag only shows once the
 * adapter is told to rebind.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SeriesLevelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 筛选适配器
 */

public class ScreenRankAdapter extends BaseQuickAdapter<SeriesLevelBean, BaseViewHolder> {

    /**
     * Unselected icon for each display name. Keys must equal SeriesLevelBean.getName() exactly,
     * including the Chinese class names and "MPV" and "SUV".
     */
    private Map<String, Integer> map  = new HashMap<>();
    /**
     * Same keys as map, mapped to the highlighted icons used for selected items.
     */
    private Map<String, Integer> map1 = new HashMap<>();

    public ScreenRankAdapter(int layoutResId, @Nullable List<SeriesLevelBean> data) {
        super(layoutResId, data);
        map.put("微型车", R.mipmap.icon_car_weixing_img);
        map.put("小型车", R.mipmap.icon_car_xiaoxing_2img);
        map.put("紧凑型车", R.mipmap.icon_car_jincou_3img);
        map.put("中型车", R.mipmap.icon_car_zhongxing_4img);
        map.put("中大型车", R.mipmap.icon_car_zhongda_5img);
        map.put("大型车", R.mipmap.icon_car_daxing_6img);
        map.put("跑车", R.mipmap.icon_car_paoche_7img);
        map.put("MPV", R.mipmap.icon_car_mpv_8img);
        map.put("面包车", R.mipmap.icon_car_weimian_10img);
        map.put("SUV", R.mipmap.icon_car_svu_9img);

        map1.put("微型车", R.mipmap.icon_car_weixing_img_select);
        map1.put("小型车", R.mipmap.icon_car_xiaoxing_2img_select);
        map1.put("紧凑型车", R.mipmap.icon_car_jincou_3img_select);
        map1.put("中型车", R.mipmap.icon_car_zhongxing_4img_select);
        map1.put("中大型车", R.mipmap.icon_car_zhongda_5img_select);
        map1.put("大型车", R.mipmap.icon_car_daxing_6img_select);
        map1.put("跑车", R.mipmap.icon_car_paoche_7img_select);
        map1.put("MPV", R.mipmap.icon_car_mpv_8img_select);
        map1.put("面包车", R.mipmap.icon_car_weimian_10img_select);
        map1.put("SUV", R.mipmap.icon_car_svu_9img_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesLevelBean item) {
        if (item.isSelect()) {
            // A name with no entry in map1 falls back to the SUV select icon. The ternary keeps a
            // null Integer from being unboxed into setImageResource.
            helper.setImageResource(R.id.mScreen_car_img, map1.get(item.getName()) == null ? R.mipmap.icon_car_svu_9img_select : map1.get(item.getName()));
            helper.setTextColor(R.id.mScreen_car_tv, Color.parseColor("#5ED5BB"));
        } else {
            // Unselected rows use the same fallback for unknown names, icon_car_svu_9img_select,
            // not the plain SUV icon.
            helper.setImageResource(R.id.mScreen_car_img, map.get(item.getName()) == null ? R.mipmap.icon_car_svu_9img_select : map.get(item.getName()));
            helper.setTextColor(R.id.mScreen_car_tv, Color.parseColor("#666666"));
        }
        // The label is set on every bind, so a recycled row always shows the current item's name.
        helper.setText(R.id.mScreen_car_tv, item.getName());
    }
}
