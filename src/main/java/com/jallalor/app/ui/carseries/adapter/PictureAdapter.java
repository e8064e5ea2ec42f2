/*
 * Backs a grid of pictures from a list the adapter owns: the constructor copies the first items
 * in, upList clears and refills it, and addList appends, each followed by a redraw. getView
 * inflates item_picture only when there is no recycled cell, casts the cell root to ImageView and
 * has Glide load the item's url into it. The image is centre-cropped, shown without animation, and
 * bg_market_img stands in while loading and on failure.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.bean.ResponseSeriesPic;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a series' pictures (item_picture, whose root ImageView is mPicture). upList replaces the
 * pictures with a first page, addList appends the next one.
 */
public class PictureAdapter extends BaseAdapter {

    /**
     * Callers' items are copied in here, so later changes to their lists reach the grid only
     * through upList or addList.
     */
    private final List<ResponseSeriesPic.ListBean> list = new ArrayList<>();
    private final FragmentActivity activity;

    public PictureAdapter(List<ResponseSeriesPic.ListBean> list, FragmentActivity activity) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void upList(List<ResponseSeriesPic.ListBean> list) {
        this.list.clear();
        // addList does the null check and the notifyDataSetChanged, so upList(null) empties the
        // grid and redraws it.
        addList(list);
    }

    public void addList(List<ResponseSeriesPic.ListBean> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ResponseSeriesPic.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_picture, parent, false);
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.bg_market_img)
                .placeholder(R.mipmap.bg_market_img)
                .dontAnimate();
        // The cast holds only because item_picture's root view is the ImageView; a recycled cell
        // is loaded again with the url at the current position.
        Glide.with(activity).load(list.get(position).getUrl()).apply(options).into((ImageView) convertView);
        return convertView;
    }
}
