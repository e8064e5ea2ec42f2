/*
 * Binds spec rows that each have a name and a SmoothCheckBox. One adapter-wide flag, set by the
 * host, picks the check color for all rows, and each row's checked state comes from its
 * SpecListBean. Check-box taps go to the adapter's child-click listener.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallalor.app.R;
import com.jallalor.app.bean.SpecListBean;
import com.jallalor.app.utils.DisplayUtil;
import com.jallalor.app.widget.SmoothCheckBox;

import java.util.List;

public class CarTypeContantsAdapter extends BaseQuickAdapter<SpecListBean,BaseViewHolder> {
    private boolean isVisible=false;


    public CarTypeContantsAdapter(@LayoutRes int layoutResId, @Nullable List<SpecListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the flag and rebinds every row so convert applies the new check color; in this class
     * the flag only chooses that color.
     */
    public void isVisibleCheckBox(boolean visible){

        isVisible=visible;
        notifyDataSetChanged();
    }

    public boolean getCheckboxState(){
        return isVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecListBean item) {
        LinearLayout linearLayout=helper.getView(R.id.mLine);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        // Only the row at adapter position 0 gets a 30dp top margin, the others 15dp, and every
        // row has a 15dp bottom margin; the params are changed and set back so the layout picks
        // them up.
        if (helper.getAdapterPosition()==0){
            lp.setMargins(0, DisplayUtil.dip2px(30),0,DisplayUtil.dip2px(15));
        }else{
            lp.setMargins(0, DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15));
        }
        linearLayout.setLayoutParams(lp);

        helper.setText(R.id.tv_car_name,item.getSpecName());

        SmoothCheckBox smoothCheckBox=helper.getView(R.id.SmoothCheckBox);
        helper.addOnClickListener(R.id.SmoothCheckBox);

        if (isVisible){
            smoothCheckBox.setCheckColor(Color.parseColor("#FC5653"));
        }else{
            smoothCheckBox.setCheckColor(Color.parseColor("#5ED5BB"));
        }

        // The box is set both ways on every bind, so a recycled box does not keep the previous
        // row's state.
        if (item.isChecked()){
            smoothCheckBox.setChecked(true);
        }else {
            smoothCheckBox.setChecked(false);
        }

    }


}
