/*
 * Builds the city picker's multi-type list: a current-location row, rows of visited and hot city
 * tags, and plain city rows. Rows of type 1 and 2 read the lists passed to setCity, and the two
 * interfaces report taps back with a numeric code and the chosen city. setCity and both listeners
 * must be set before those rows bind or are tapped.
 */
package com.jallalor.app.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseCity;
import com.jallalor.app.taglayout.TagLayout;
import com.jallalor.app.taglayout.TagView;

import java.util.List;

/**
 * 热门城市
 *
 */
public class CityMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<CityMultipleItem, BaseViewHolder> {
    /**
     * Called with code 0 for a visited city and 1 for a hot city.
     */
    private OnItemHotCityClick onItemHotCityClick;
    /**
     * Called with code 2 when the located city is tapped, or 3 to ask for a fresh location.
     */
    private OnItemCurrentCityClick onItemCurrentCityClick;

    public void setOnItemHotCityClick(OnItemHotCityClick onItemHotCityClick) {
        this.onItemHotCityClick = onItemHotCityClick;
    }

    public void setOnItemCurrentCityClick(OnItemCurrentCityClick onItemCurrentCityClick) {
        this.onItemCurrentCityClick = onItemCurrentCityClick;
    }

    public CityMultipleItemQuickAdapter(List<CityMultipleItem> data) {
        super(data);
        // Visited and hot rows share the city_hot_item layout and differ only in which list fills
        // the tags.
        addItemType(CityMultipleItem.CITY_TYPE_LEVEL_0, R.layout.city_locating_item);
        addItemType(CityMultipleItem.CITY_TYPE_LEVEL_1, R.layout.city_hot_item);
        addItemType(CityMultipleItem.CITY_TYPE_LEVEL_2, R.layout.city_hot_item);
        addItemType(CityMultipleItem.CITY_TYPE_LEVEL_3, R.layout.city_all_item);
    }

    private List<ResponseCity> hotCitys;
    private List<ResponseCity> visitCitys;


    public void setCity(List<ResponseCity> hotCitys, List<ResponseCity> visitCitys) {
        this.hotCitys = hotCitys;
        this.visitCitys = visitCitys;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityMultipleItem item) {
        switch (helper.getItemViewType()) {
            case CityMultipleItem.CITY_TYPE_LEVEL_0:
                final TextView mCurrentCity_tv = helper.getView(R.id.mCurrentCity_tv);
                mCurrentCity_tv.setText(item.getContent().getCityName());
                mCurrentCity_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only state 2 counts as a usable location. Any other state triggers the
                        // relocation callback, and the row shows a "locating" placeholder until it
                        // is bound again.
                        if (item.getContent().getState() == 2) {
                            onItemCurrentCityClick.OnItemCurrentCityClick(2, item.getContent());
                        } else {
                            //重新定位
                            onItemCurrentCityClick.OnItemCurrentCityClick(3, item.getContent());
                            mCurrentCity_tv.setText("正在定位...");
                        }
                    }
                });
                break;
            case CityMultipleItem.CITY_TYPE_LEVEL_1:
                helper.setGone(R.id.mBgTv, true);
                TagLayout mBrand_tag_layout1 = helper.getView(R.id.mBrand_tag_layout);
                // Recycled views may still hold old tags. Tags are added in list order, so
                // tagIndex is also the list index.
                mBrand_tag_layout1.cleanTags();
                // The label is made visible when there are no visited cities.
                if (visitCitys.size() <= 0) {
                    helper.setGone(R.id.mVisit_tv, true);
                }
                for (int i = 0; i < visitCitys.size(); i++) {
                    mBrand_tag_layout1.addTag(visitCitys.get(i).getCityName());
                }
                mBrand_tag_layout1.setTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int tagIndex, String tagText, int tagPrice) {
                        onItemHotCityClick.OnItemHotCityClick(0, visitCitys.get(tagIndex));

                    }
                });
                break;
            case CityMultipleItem.CITY_TYPE_LEVEL_2:
                helper.setGone(R.id.mBgTv, true);
                // Hot rows always hide the label that visited rows may show.
                helper.setGone(R.id.mVisit_tv, false);
                TagLayout mBrand_tag_layout = helper.getView(R.id.mBrand_tag_layout);
                mBrand_tag_layout.cleanTags();
                for (int i = 0; i < hotCitys.size(); i++) {
                    mBrand_tag_layout.addTag(hotCitys.get(i).getCityName());
                }
                mBrand_tag_layout.setTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int tagIndex, String tagText, int tagPrice) {
                        onItemHotCityClick.OnItemHotCityClick(1, hotCitys.get(tagIndex));
                    }
                });
                break;
            case CityMultipleItem.CITY_TYPE_LEVEL_3:
                helper.setText(R.id.mCity_name, item.getContent().getCityName());
                break;
        }
    }

    public interface OnItemHotCityClick {
        void OnItemHotCityClick(int position, ResponseCity bean);
    }

    public interface OnItemCurrentCityClick {
        void OnItemCurrentCityClick(int position, ResponseCity bean);
    }
}
