/*
 * Shows the car models saved for comparison as a list loaded from DBUtils, and lets the user pick
 * models to compare or switch into an edit mode to delete them. onClick is the hub: the
 * cancel/edit button toggles the adapter between the two modes, the bottom button either deletes
 * the checked rows or starts the comparison, and select-all marks every row. Each row's checked
 * flag lives on its SpecListBean in the adapter's data list. selectAllCheck, selectNum, clearData
 * and both item click handlers read and write that shared list, then refresh the bottom button
 * text through setClearTv. onResume requeries the database whenever the screen returns to the
 * front.
 */
package com.jallalor.app.ui.carseries;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.Bean;
import com.jallalor.app.bean.SpecListBean;
import com.jallalor.app.db.DBUtils;
import com.jallalor.app.ui.carseries.adapter.CarTypeContantsAdapter;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.widget.SmoothCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CarTypeContantsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mCarType_select)
    TextView mCarTypeSelect;//全选
    @BindView(R.id.mCarType_cancle)
    TextView mCarTypeCancle;//取消
    private LinearLayoutManager layoutManager;
    /**
     * Number of placeholder Bean entries initView adds to list.
     */
    private int num = 25;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private CarTypeContantsAdapter mCarTypeContantsAdapter;


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.ll_add_type)
    LinearLayout llAddType;
    @BindView(R.id.mContastOrDelete_tv)
    TextView mContastOrDeleteTv;
    @BindView(R.id.mLines_tv)
    TextView mLinesTv;
    @BindView(R.id.mLine_no_contants)
    LinearLayout mLineNoContants;//没有车型对比
    /**
     * Reassigned from the adapter's current list at the start of every onClick.
     */
    private List<SpecListBean> data;


    @Override
    public void initPresenter() {
        setStatus();
    }


    @Override
    public void initView() {
        //是否显示无车辆对比图片
        List<SpecListBean> data1 = DBUtils.getInstance(this).queryAllMotoRcyDate();
        // A null result or an empty list shows the empty placeholder and hides the list; otherwise
        // the list is reversed from the order the query returns it.
        if (data1 != null) {
            Collections.reverse(data1);
            if (data1.size() <= 0) {
                mLineNoContants.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            }
        } else {
            mLineNoContants.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built even when data1 is null, so onResume can later fill it with
        // setNewData.
        mCarTypeContantsAdapter = new CarTypeContantsAdapter(R.layout.item_new_car_contants, data1);
        mRecycler.setAdapter(mCarTypeContantsAdapter);

        for (int i = 0; i < num; i++) {
            Bean bean = new Bean();
            bean.setChecked(false);
            bean.setName("比亚迪秦 2016款 尊尚型");
            list.add(bean);
        }
        mCarTypeContantsAdapter.setOnItemChildClickListener(this);
        mCarTypeContantsAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requeries on every resume so changes made while another screen was in front appear;
        // unlike initView, a null result leaves the adapter and the visibility unchanged.
        List<SpecListBean> data2 = DBUtils.getInstance(this).queryAllMotoRcyDate();
        if (data2 != null) {
            Collections.reverse(data2);
            mCarTypeContantsAdapter.setNewData(data2);

            if (data2.size() <= 0) {
                mLineNoContants.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            } else {
                //是否显示无车辆对比图片
                mLineNoContants.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.mCarType_cancle, R.id.mCarType_select, R.id.mContastOrDelete_tv, R.id.ll_add_type,R.id.mGoback_Lin})
    public void onClick(View view) {
        // The data field is refreshed here, but every helper below reads the adapter list again
        // itself.
        data = mCarTypeContantsAdapter.getData();
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.ll_add_type://添加车型
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(SelectBrandActivity_V3.class, bundle);
                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                break;
            case R.id.mContastOrDelete_tv://清除或者开始对比
                // While the adapter reports its checkbox state the button deletes the checked
                // rows; otherwise it starts a comparison with them.
                if (mCarTypeContantsAdapter.getCheckboxState()) {
                    clearData();
                } else {
                    intentContants();
                }
                break;
            case R.id.mCarType_cancle:
                // The same button toggles the mode: in checkbox state it restores the normal
                // screen, otherwise it shows the checkboxes, hides back/add/lines and shows
                // select-all.
                if (mCarTypeContantsAdapter.getCheckboxState()) {
                    recoverState();
                } else {
                    //当前的取消show多选框
                    mCarTypeContantsAdapter.isVisibleCheckBox(true);
                    mGobackLin.setVisibility(View.GONE);
                    mCarTypeSelect.setVisibility(View.VISIBLE);
                    // Clears every check before the checkboxes appear, so rows picked for
                    // comparison are not carried into deletion.
                    selectAllCheck(false);//初始化新建显示多选框时，设置全部默认不选中
                    mCarTypeCancle.setText("取消");
                    mCarTypeSelect.setText("全选");
                    mContastOrDeleteTv.setBackgroundColor(getResources().getColor(R.color.tv_FC5653));
                    //开始设清除或者开始对比文字
                    setClearTv();
                    llAddType.setVisibility(View.GONE);
                    mLinesTv.setVisibility(View.GONE);

                }

                break;
            case R.id.mCarType_select://全选
                // The label text doubles as the toggle state, so changing either string here
                // breaks the switch between select-all and unselect-all.
                if (mCarTypeSelect.getText().equals("全选")) {
                    mCarTypeSelect.setText("取消全选");
                    selectAllCheck(true);

                } else {
                    mCarTypeSelect.setText("全选");
                    selectAllCheck(false);


                }
                break;
        }
    }

    /*
    点击开始对比
     */

    private void intentContants() {
        // Collects the spec ids of checked rows into a comma list, for example ids 11 and 22 give
        // "11,22," before trimming.
        List<SpecListBean> data = mCarTypeContantsAdapter.getData();
        String mSpecIds = "";
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                num = num + 1;
                mSpecIds += data.get(i).getSpecId() + ",";
            }
        }
        // At least two checked models are needed; with one or none only a toast is shown.
        if (num < 2) {
            ToastUtil.customMsgToastShort(this, "抱歉！请选择两款以上对比车型");
        } else if (!TextUtils.isEmpty(mSpecIds)) {
            if (mSpecIds.contains(",")) {
                // Drops the trailing comma, so "11,22," becomes "11,22" for the specId extra.
                mSpecIds = mSpecIds.substring(0, mSpecIds.length() - 1);
            }

            Bundle bundle = new Bundle();
            bundle.putString("specId", mSpecIds);
            bundle.putInt("type", 1);
            startActivity(CarModelContrastActivity.class, bundle);
        } else {
            ToastUtil.customMsgToastShort(this, "请选择对比车型！");
        }
    }

    /*
  点击全选，设置所有item都选中
  */
    private void selectAllCheck(boolean b) {
        // Sets the flag on every row, redraws the whole list, then updates the delete count.
        List<SpecListBean> data = mCarTypeContantsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(b);
        }
        //刷新adapter
        mCarTypeContantsAdapter.notifyDataSetChanged();
        setClearTv();
    }

    /*
    执行清除操作
     */
    private void clearData() {
        List<SpecListBean> data = mCarTypeContantsAdapter.getData();
        // Removing through the Iterator is what allows deleting rows from the list while looping
        // over it; each removed row is also deleted from the database by its spec id.
        for (Iterator<SpecListBean> iterator = data.iterator(); iterator.hasNext(); ) {
            SpecListBean object = iterator.next();
            if (object.isChecked() == true) {
                iterator.remove();
                DBUtils.getInstance(this).deleteMotoRcyDate(object.getSpecId());

            }
        }
        //刷新adapter
        mCarTypeContantsAdapter.notifyDataSetChanged();
        setClearTv();
        ToastUtil.customMsgToastShort(this, "删除成功");
        // When the last row is gone, the placeholder is shown and recoverState returns the screen
        // to comparison mode.
        if (data.size() <= 0) {
            mLineNoContants.setVisibility(View.VISIBLE);
            //设置删除之后，如果没有数据就显示NoContants,并且删除中的数据恢复到编辑之前的
            mRecycler.setVisibility(View.GONE);
            recoverState();
        }
    }

    /*
   选中之后计算多少项
    */
    private int selectNum() {
        // Counts checked rows in the adapter list; callers use the count both for the delete label
        // and for the five-model limit.
        int num = 0;
        List<SpecListBean> data = mCarTypeContantsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                num += 1;
            }
        }
        // The warning fires only outside checkbox state, once five or more rows are checked.
        if (mCarTypeContantsAdapter.getCheckboxState() == false && num >= 5) {
            ToastUtil.customMsgToastShort(this, "最多只能有5个车型！");
        }

        return num;
    }

    /*
    设置清除或者开始对比
    */
    private void setClearTv() {
        // The label changes only in checkbox state; for example, three checked rows give "删除（3）".
        if (mCarTypeContantsAdapter.getCheckboxState()) {
            mContastOrDeleteTv.setText("删除（" + selectNum() + "）");
        }
    }

    /*
    恢复到初始，非编辑状态
    */
    private void recoverState() {
        //当前的编辑，取消多选框show
        mCarTypeContantsAdapter.isVisibleCheckBox(false);
        // Undoes what the cancel branch of onClick set up: label back to edit, back button and add
        // row shown, select-all hidden, and every check cleared.
        mCarTypeCancle.setText("编辑");
        mGobackLin.setVisibility(View.VISIBLE);
        mCarTypeSelect.setVisibility(View.GONE);
        selectAllCheck(false);//初始化时，设置全部默认不选中
        mContastOrDeleteTv.setBackgroundResource(R.mipmap.icon_srceen_price_bg);
        mContastOrDeleteTv.setText("开始对比");
        llAddType.setVisibility(View.VISIBLE);
        mLinesTv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the checkbox inside the tapped row and sets it directly, so that row updates
        // without a full notifyDataSetChanged.
        SmoothCheckBox checkBox = (SmoothCheckBox) view.findViewById(R.id.SmoothCheckBox);
        List<SpecListBean> data = adapter.getData();
        if (data.get(position).isChecked()) {
            data.get(position).setChecked(false);
            checkBox.setChecked(false);
            setClearTv();
        } else {
            // Outside checkbox state a sixth check is refused: with five rows checked, selectNum
            // returns 5 and shows its toast, and the click returns before checking the row.
            if (mCarTypeContantsAdapter.getCheckboxState() == false && selectNum() >= 5) {
                return;
            }
            data.get(position).setChecked(true);
            checkBox.setChecked(true);
            setClearTv();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SmoothCheckBox checkBox = (SmoothCheckBox) view.findViewById(R.id.SmoothCheckBox);
        List<SpecListBean> data = adapter.getData();
        if (data.get(position).isChecked()) {
            data.get(position).setChecked(false);
            checkBox.setChecked(false);
            setClearTv();
        } else {
            if (mCarTypeContantsAdapter.getCheckboxState() == false && selectNum() >= 5) {
                return;
            }
            data.get(position).setChecked(true);
            checkBox.setChecked(true);
            setClearTv();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_car_contants;
    }

    /**
     * Filled with num placeholder beans in initView.
     */
    List<Bean> list = new ArrayList<>();


}
