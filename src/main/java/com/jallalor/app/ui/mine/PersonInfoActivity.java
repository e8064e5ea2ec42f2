/*
 * Shows and edits the signed-in member's profile. The member cached under "MINE_USERINFO" fills
 * the nickname, sex, city and birthday views, and its values are copied into the string fields
 * that the pickers and the nickname screen later overwrite. Nothing is sent while editing. When
 * the screen is destroyed, getUpdateMemberMap compares those fields with the cached member and, if
 * any differ, GetUpdateMemberImpl sends the map. On success getUpdateMember rewrites the cache,
 * posts "ACTIVITY_UPDATE_SUCCESS" on EventBus and finishes.
 */
package com.jallalor.app.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.JsonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.presenter.impl.GetUpdateMemberImpl;
import com.jallalor.app.utils.CommonUtil;
import com.jallalor.app.utils.GetJsonDataUtil;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.TimeUtil;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.UpdateMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @ 类描述：个人资料
 */
public class PersonInfoActivity extends BaseActivity implements UpdateMemberView {

    @BindView(R.id.mMine_touxiang_Img)
    RoundedImageView mMineTouXiangImg;
    @BindView(R.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    /**
     * These are the edited values compared with mine_userinfo at save time. sex holds the label 男
     * or 女 after initData, but the code "1" or "0" after a pick in showSexView.
     */
    private String sex = "";
    private String address = "";
    private String nickName = "";
    private String birthday = "";
    /**
     * This is the baseline for the comparison in getUpdateMemberMap. It is reloaded from the cache
     * in both initData and onResume.
     */
    private MemberLoginBean mine_userinfo;
    private GetUpdateMemberImpl getUpdateMember;

    /**
     * Options for the sex picker, parsed again from sex.json every time showSexView runs.
     */
    private ArrayList<JsonBean> optionsSex = new ArrayList<>();

    /**
     * Holds the provinces and, at the same index, each province's city names. They are filled by
     * initJsonData on the first address click and reused after that.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initPresenter() {
        getUpdateMember = new GetUpdateMemberImpl(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        initData();
    }

    private void initData() {
        // A null member leaves the edit fields at the empty string and only clears the nickname
        // view.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        if (mine_userinfo != null) {
            mTvNickName.setText(mine_userinfo.getNickName());
            nickName = mine_userinfo.getNickName();
            // Cached sex "1" shows 男 and "0" shows 女. Any other value leaves both the view and sex
            // unchanged.
            if ((mine_userinfo.getSex() != null) && (mine_userinfo.getSex().equals("1"))) {
                mTvSex.setText("男");
                sex = "男";
            } else if ((mine_userinfo.getSex() != null) && (mine_userinfo.getSex().equals("0"))) {
                mTvSex.setText("女");
                sex = "女";
            }


            if (mine_userinfo.getCityName() != null) {
                mTvAddress.setText(mine_userinfo.getCityName());
                address = mine_userinfo.getCityName();
            }

            // The cached birthday is a long stored as text, so a non-numeric value throws here. It
            // is formatted with TimeUtil.longToStr so that getUpdateMemberMap compares it in the
            // same format.
            if (!TextUtils.isEmpty(mine_userinfo.getBirthday())) {
                mTvBirthday.setText(TimeUtil.longToStr(Long.parseLong(mine_userinfo.getBirthday())));
                birthday = TimeUtil.longToStr(Long.parseLong(mine_userinfo.getBirthday()));
            }

        } else {
            mTvNickName.setText("");
        }
    }

    /**
     * The address picker needs both option lists, so province.json is parsed first when either
     * list is empty. The nickname screen uses request code 1000, which onActivityResult checks
     * for.
     */
    @OnClick({R.id.back, R.id.ll_avatar, R.id.ll_username, R.id.ll_sex, R.id.ll_address, R.id.ll_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                if (options1Items.size() > 0 && options2Items.size() > 0) {
                    showPickerView();
                } else {
                    initJsonData();
                    showPickerView();
                }
                break;
            case R.id.ll_avatar:
                startActivity(CheckPhotoActivity.class);
                break;
            case R.id.ll_birthday:
                showBirthdayDialog();
                break;
            case R.id.ll_sex:
                showSexView();
                break;
            case R.id.ll_username:
                startActivityForResult(NicknameActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK changes the nickname, so a cancelled NicknameActivity
        // keeps the old value. If the "username" extra is missing, nickName becomes null.
        if ((requestCode == 1000) && (resultCode == Activity.RESULT_OK)) {
            mTvNickName.setText(data.getStringExtra("username"));
            nickName = data.getStringExtra("username");
        }
    }

    /**
     * Sends nothing when no user is cached, or when the map comes back null, which means no field
     * differs from the cache.
     */
    private void updateMemenber() {
        // The map is built twice, once to test for changes and once to send. Both builds read the
        // same fields, so they agree.
        if (mine_userinfo == null || getUpdateMemberMap() == null) return;
        getUpdateMember.reisgterStepM(getUpdateMemberMap());
    }

    /**
     * 修改信息获取集合，无改动时返回 null
     */
    private Map<String, String> getUpdateMemberMap() {
        Map<String, String> map = new HashMap<>();
        // The "1" fallback is never reached from updateMemenber, which returns early on a null
        // member. The rest of this method dereferences mine_userinfo, so a non-null member is a
        // precondition.
        map.put("id", (mine_userinfo != null) ? mine_userinfo.getId() + "" : "1");
        map.put("phone", "");
        map.put("equipmenttype", "0");
        map.put("pic", "");
        // This flag stays true only if no field below differs from the cache, and in that case the
        // method returns null.
        boolean isSkip = true;
        // 昵称
        if (!mine_userinfo.getNickName().equals(nickName)) {
            map.put("nickname", nickName);
            isSkip = false;
        }

        //生日
        boolean is = TextUtils.isEmpty(mine_userinfo.getBirthday());
        // With no cached birthday, birthday is always sent, even if it is still the empty string.
        // Otherwise it is sent only when the picked text differs from the formatted cached value.
        if (!is) {
            if (!TimeUtil.longToStr(Long.parseLong(mine_userinfo.getBirthday())).equals(birthday)) {

                map.put("birthday", birthday);
                isSkip = false;
            }
        } else {
            map.put("birthday", birthday);
            isSkip = false;
        }

        //性别
        String Sex = "";
        // The label is rebuilt the same way initData built it. With no pick, Sex equals sex and
        // nothing is sent. After a pick, sex holds "1" or "0", which matches neither label, so sex
        // is sent.
        if ((mine_userinfo.getSex() != null) && (mine_userinfo.getSex().equals("1"))) {
            Sex = "男";
        } else if ((mine_userinfo.getSex() != null) && (mine_userinfo.getSex().equals("0"))) {
            Sex = "女";
        }
        if (!Sex.equals(sex)) {
            map.put("sex", sex);
            isSkip = false;
        }

        //城市
        if (mine_userinfo.getCityName() != null && !mine_userinfo.getCityName().equals(address)) {
            map.put("cityName", address);
            isSkip = false;
        }
        // Together with the check above, a null or empty cached city always sends cityName, even
        // if address is empty. A non-empty cached city is sent only when address differs, for
        // example cached "AB" against picked "AC".
        if (TextUtils.isEmpty(mine_userinfo.getCityName())) {
            map.put("cityName", address);
            isSkip = false;
        }
        if (isSkip) return null;

        return map;
    }

    /**
     * 性别选择
     */
    private void showSexView() {
        final String json = new GetJsonDataUtil().getJson(PersonInfoActivity.this, "sex.json");//获取assets目录下的json文件数据
        optionsSex = parseData(json);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(PersonInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsSex.get(options1).getPickerViewText();
                // options1 indexes optionsSex. Only 男 and 女 change sex; any other entry changes
                // just the view.
                mTvSex.setText(tx);
                if (tx.equals("男")) {
                    sex = "1";
                } else if (tx.equals("女")) {
                    sex = "0";
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.dialog_confirm))
                .setCancelColor(getResources().getColor(R.color.dialog_cancel))
                .setContentTextSize(16)
                .setSubCalSize(16)
                .build();

        pvOptions.setPicker(optionsSex);
        pvOptions.show();
    }

    /**
     * 选项选择器
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2);
                // The province text and city name are joined with no separator, so province "A"
                // and city "B" give "AB". This relies on options2Items lining up with
                // options1Items by index.
                mTvAddress.setText(tx);
                address = tx;
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.dialog_confirm))
                .setCancelColor(getResources().getColor(R.color.dialog_cancel))
                .setContentTextSize(16)
                .setSubCalSize(16)
                .build();

        // Two-level picker: options2Items.get(i) supplies the cities for province i.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 选择器解析json
     */
    private void initJsonData() {//解析数据

        // If parsing fails, parseData returns an empty list and the address picker has no options.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one city list to options2Items, which keeps index i aligned
        // with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);


        }


    }

    /**
     * Parses a JSON array one element at a time into JsonBean. Any exception, including one from a
     * non-object element, stops parsing and returns the beans collected so far, so unparsable
     * input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 生日选择
     */
    private void showBirthdayDialog() {
        // The type flags show only year, month and day. The chosen date is formatted by
        // CommonUtil.getTime for both the view and birthday.
        new TimePickerView.Builder(this, (date, v) -> {/*选中事件回调*/
            mTvBirthday.setText(CommonUtil.getTime(date));
            birthday = CommonUtil.getTime(date);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(16)//设置文字大小
                .setSubCalSize(16)
                .setSubmitColor(getResources().getColor(R.color.dialog_confirm))
                .setCancelColor(getResources().getColor(R.color.dialog_cancel))
                .isCenterLabel(false)//是否显示每个选项的单位标签
                .build()
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The member is reloaded every time the screen comes back to the front, so the comparison
        // at destroy uses the latest cached copy. The avatar is loaded from its pic field.
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        if (mine_userinfo != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_update_new)
                    .dontAnimate();
            Glide.with(mContext)
                    .load(mine_userinfo.getPic())
                    .apply(options)
                    .into(mMineTouXiangImg);
        } else {
            mTvNickName.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The profile is sent only here, after super.onDestroy. Any reply comes back through the
        // UpdateMemberView callbacks.
        updateMemenber();
    }

    /**
     * Left empty, so no progress indicator is shown while the save is in progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getUpdateMember(MemberLoginBean bean) {
        //缓存个人信息
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(bean));
        // The cache is written before the event is posted, so subscribers that read
        // "MINE_USERINFO" see the new values.
        EventBus.getDefault().post(new String("ACTIVITY_UPDATE_SUCCESS"));
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改成功！");
        finish();
    }
}
