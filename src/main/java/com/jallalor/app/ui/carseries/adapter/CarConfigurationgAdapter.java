/*
 * Feeds a ListView with configuration rows of two kinds, group titles and name/value parameter
 * lines, taken from a list of CarBean. Rows come only from upRes, which replaces the list, or
 * addRes, which appends to it; both refresh the view. getView picks the row layout from each
 * bean's type, builds a holder on first use, and later rebinds through the holder stored in the
 * view's tag.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalor.app.R;
import com.jallalor.app.bean.CarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The two kinds of row use different layouts and holders, and getItemViewType keeps them apart so
 * a recycled view always matches its row.
 */
public class CarConfigurationgAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_INTRODUCE = 1;
    /**
     * Starts empty and is never replaced, so the null check in getCount never fires.
     */
    private List<CarBean> mObjects = new ArrayList<>();
    private Context context;


    /**
     * Set from outside through setMgetPos; getView never calls it.
     */
    private GetPos mgetPos;

    public void setMgetPos(GetPos mgetPos) {
        this.mgetPos = mgetPos;
    }

    public interface GetPos{

      void setpos(int f, int s, int t, int fo);
    }

    /**
     * The list argument is not stored; the adapter shows nothing until upRes or addRes is called.
     */
    public CarConfigurationgAdapter( Context context,List<CarBean> list) {
        this.context =context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    //更新最新的列表
    public void upRes(List<CarBean> objects) {
        // Clearing first means a null argument leaves the list empty rather than keeping the old
        // rows.
        mObjects.clear();
        if (null != objects) {
            mObjects.addAll(objects);
            for (CarBean carBean:objects){
                Log.e("AD_SpinerAdapter::","N::"+carBean.getGroupName());

            }
        }
        notifyDataSetChanged();
    }

    //添加数据
    public void addRes(List<CarBean> objects) {
        int posAd = mObjects.size();
        if (null != objects) {
            mObjects.addAll(objects);
        }
        notifyDataSetChanged();
    }

    /**
     * Each bean's type must be ITEM_TITLE or ITEM_INTRODUCE, because ListView expects view types
     * between 0 and getViewTypeCount() minus one.
     */
    public int getItemViewType(int position) {
        return mObjects.get(position).type;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getCount() {
        return mObjects != null ? mObjects.size() : 0;
    }

    public Object getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * The id is simply the position, so ids change whenever rows are added or replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row of any type other than 0 or 1 would match no case and return convertView unchanged,
     * which is null for a fresh row.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        Log.e("AD_type",""+type);

        // No problem.  Each type of row is supported by different view, so will never reuse a non-compatible view.
        if (convertView == null) {
            switch (type) {
                case ITEM_TITLE:
                    // Inflating with a null parent means the layout_ attributes on the root of the
                    // row layout are not applied.
                    convertView = mInflater.inflate(R.layout.item_config_group, null);
                    Holder1 holder2 = new Holder1(convertView);
                    holder2.mConfigName.setText(mObjects.get(position).getGroupName());
                    Log.e("AD_NULL1",""+mObjects.get(position).getGroupName());
                    convertView.setTag(holder2);

                    break;

                case ITEM_INTRODUCE:
                    convertView = mInflater.inflate(R.layout.item_configuration,null);
                    Holder2 holder3 = new Holder2(convertView);

                    Log.e("AD_NULL2",""+mObjects.get(position).getParamName());

                    holder3.mConfigTitle.setText(mObjects.get(position).getParamName());

                    String dec = mObjects.get(position).getParamValue();

                    // Removes every "&nbsp;" entity from the value. A null value throws here.
                    dec = dec.replace("&nbsp;","");

                    // Rows whose name contains "厂商指导价" get the value color #4D4D4D and all other
                    // rows #333333; a null name throws here.
                    if (mObjects.get(position).getParamName().contains("厂商指导价")){
                        holder3.mConfigDes.setTextColor(Color.parseColor("#4D4D4D"));
                    }else holder3.mConfigDes.setTextColor(Color.parseColor("#333333"));
                    holder3.mConfigDes.setText(dec);


                    convertView.setTag(holder3);
                    break;
            }
        } else {
            // This reuse branch repeats the binding of the fresh branch above, so a change to one
            // must be made in the other as well.
            switch (type) {
                case ITEM_TITLE:
                    Holder1 holder4 = (Holder1) convertView.getTag();
                    holder4.mConfigName.setText(mObjects.get(position).getGroupName());

                    Log.e("AD_1",""+mObjects.get(position).getGroupName());

                    break;
                case ITEM_INTRODUCE:
                    Holder2 holder5 = (Holder2) convertView.getTag();

                    holder5.mConfigTitle.setText(mObjects.get(position).getParamName());

                    String contxt1 = mObjects.get(position).getParamValue();
                    contxt1 = contxt1.replace("&nbsp;","");
                    if (mObjects.get(position).getParamName().contains("厂商指导价")){
                        holder5.mConfigDes.setTextColor(Color.parseColor("#4D4D4D"));
                    }else holder5.mConfigDes.setTextColor(Color.parseColor("#333333"));
                    holder5.mConfigDes.setText(contxt1);

                    break;
            }
        }
        return convertView;
    }

    //条目选择的监听器
    public interface IOnItemSelectListener {
        public void onItemClick(int pos);
    }

    /**
     * Caches the title row's TextViews so a reused row needs no new findViewById lookups; getView
     * writes only mConfigName.
     */
    class Holder1 {

        TextView mConfigName;
        TextView mConfigBiao,mConfigXuan,mConfiNo;
        Holder1(View view) {
            mConfigName = (TextView) view.findViewById(R.id.mConfig_name);
            mConfigBiao = (TextView) view.findViewById(R.id.mConfig_biao);
            mConfigXuan = (TextView) view.findViewById(R.id.mConfig_xuan);
            mConfiNo= (TextView) view.findViewById(R.id.mConfig_no);
        }
    }

    /**
     * Caches the parameter row's name and value TextViews for reuse.
     */
    class Holder2 {

        TextView mConfigTitle;
        TextView mConfigDes;
        Holder2(View view) {
            mConfigTitle = (TextView) view.findViewById(R.id.mConfig_title);
            mConfigDes = (TextView) view.findViewById(R.id.mConfig_des);
        }
    }

}
