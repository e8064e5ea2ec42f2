/*
 * Shows the member's current avatar full screen and replaces it with a photo from the camera or
 * the gallery. Setup requests the storage and camera permissions, caches an upload token through
 * getUploadToken and loads the cached user's picture. Tapping update opens PopupWindows, which
 * calls openCamear or openphoto. Their results come back to onActivityResult, which sends either
 * image to a 1:1 crop at 480 by 480. The crop is then previewed and uploaded to Qiniu with the
 * cached token. The key Qiniu returns is sent to GetUpdateMemberImpl, and the updated member is
 * cached and announced on EventBus.
 */
package com.jallalor.app.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.jallalor.app.R;
import com.jallalor.app.app.MyApplication;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.presenter.impl.GetTokenImpl;
import com.jallalor.app.presenter.impl.GetUpdateMemberImpl;
import com.jallalor.app.utils.BitmapUtils;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.PhotoUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.ToastUtil;
import com.jallalor.app.view.QiNiuTokenView;
import com.jallalor.app.view.UpdateMemberView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import uk.co.senab.photoview.PhotoView;

/**
 * 描述/我的-查看头像或上传头像
 */

public class CheckPhotoActivity extends BaseActivity implements PopupWindows.OpenPhotoInterface, QiNiuTokenView, UpdateMemberView {
    /**
     * Distinct request codes that route results in onActivityResult; their values only need to
     * differ from each other.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mPhoto_img)
    ImageView mPhotoImg;
    @BindView(R.id.mPhoto_updata)
    TextView mPhotoUpdata;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;
    /**
     * Set asynchronously by the storage permission request; it stays false until that callback
     * arrives.
     */
    private boolean isGrantedAll = false;
    private boolean isGrantedCamera;//判断相机
    /**
     * Where the camera writes the full photo; after a camera result it is also the source for the
     * crop.
     */
    private Uri imageUri;//加载原图路径
    /**
     * Crop destination; it is set before each crop so the crop-result case can read it.
     */
    private Uri cropImageUri;//裁剪后的图片路径
    /**
     * Fixed files at the external storage root; every camera shot and every crop overwrites them.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private MemberLoginBean mine_userinfo;
    /**
     * Size of the PhotoView, read after layout. It is 0 until then and is used as the target size
     * when the crop is decoded.
     */
    private int width;
    private int height;
    private GetUpdateMemberImpl getUpdateMember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_photo;
    }

    @Override
    public void initPresenter() {
        requestPermissionList(this);
        mine_userinfo = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
        GetTokenImpl getToken = new GetTokenImpl(this);
        // getUploadToken stores the token reply under QINIUTOKEN, where goQiNiu reads it later.
        getToken.reisgterStep();
        getUpdateMember = new GetUpdateMemberImpl(this);
        // With no cached user, no picture is loaded into the view.
        if (mine_userinfo != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.bg_market_img)
                    .placeholder(R.mipmap.bg_market_img)
                    .dontAnimate();
            Glide.with(CheckPhotoActivity.this).load(mine_userinfo.getPic()).apply(requestOptions).into(mPhotoView);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        requestPermissionCamera(this);
        setStatus();
        // Posting the read delays it until the view has been laid out and its size is known.
        mPhotoView.post(new Runnable() {
            @Override
            public void run() {
                width = mPhotoView.getWidth();
                height = mPhotoView.getHeight();
            }
        });
    }

    @OnClick({R.id.mGoback_Lin, R.id.mPhoto_updata})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mPhoto_updata:
                // Only storage permission gates the picker; camera permission is checked later, in
                // openCamear.
                if (isGrantedAll) {//储存权限
                    PopupWindows openPhotoDialog = new PopupWindows(CheckPhotoActivity.this, true);
                    openPhotoDialog.getDialog(CheckPhotoActivity.this, mPhotoImg);
                    openPhotoDialog.setOpenPhotoInterface(this);
                } else {
                    requestPermissionList(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop stops here, so nothing is uploaded.
        if (resultCode != RESULT_OK)   //回传不成功
            return;
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:  //获取相册后裁剪
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops the gallery pick to a 1:1 ratio at 480 by 480 into cropImageUri; the
                    // result comes back as CODE_RESULT_REQUEST.
                    PhotoUtils.cropImageUri(this, data.getData(), cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                } else {
                    Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                }
                break;

            case CODE_CAMERA_REQUEST:   //拍照后裁剪
                cropImageUri = Uri.fromFile(fileCropUri);
                // Camera results carry no data Uri, so the crop reads the imageUri that openCamear
                // set.
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                break;
            case CODE_RESULT_REQUEST:                       //上传头像至七牛云
                // A null bitmap only skips the preview; the crop file is still uploaded.
                Bitmap bitmap = BitmapUtils.decodeBitmapFromFile(new File(cropImageUri.getPath()), width, height);
                if (bitmap != null) {
                    showImages(bitmap);
                }
                goQiNiu(cropImageUri.getPath());
                break;
        }
    }

    /**
     * 加载图片
     */
    private void showImages(Bitmap bitmap) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // Re-encodes the bitmap as PNG bytes so Glide can load it from memory; the quality value
        // has no effect on lossless PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        byte[] byte_arr = bs.toByteArray();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.bg_big_img)
                .placeholder(R.mipmap.bg_big_img)
                .dontAnimate();

        Glide.with(CheckPhotoActivity.this).load(byte_arr).apply(requestOptions).into(mPhotoView);
    }

    /**
     * 判断是否存在sd卡
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Returns true only for MEDIA_MOUNTED; a read-only or missing card gives false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 相机
     */
    @Override
    public void openCamear() {
        if (isGrantedCamera) {
            if (hasSdcard()) { //判断sd卡是否存在
                imageUri = Uri.fromFile(fileUri);
                //复写uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.jallalor.app.fileprovider", fileUri);
                } else {
                    imageUri = Uri.fromFile(fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without camera permission it asks again and does not open the camera.
            requestPermissionCamera(this);
        }
    }

    /**
     * 相册
     */
    @Override
    public void openphoto() {
        // The picked image comes back as CODE_GALLERY_REQUEST.
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }


    /**
     * 动态申请Camera权限
     *
     * @param mActivity Activity
     */
    private void requestPermissionCamera(Activity mActivity) {
        // requestEach emits one Permission per requested name; with a single name, the flag
        // follows that one answer.
        new RxPermissions(mActivity).requestEach(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    isGrantedCamera = true;
                } else {
                    isGrantedCamera = false;
                }
            }
        });
    }

    /**
     * 上传头像请求map
     */
    private Map<String, String> getUpdateMemberMap(String path) {
        // phone, name and nickname are sent empty, equipmenttype "0", and id falls back to "1"
        // when no user is cached (goQiNiu sends the map only when a user is cached).
        Map<String, String> map = new HashMap<>();
        map.put("id", mine_userinfo != null ? mine_userinfo.getId() +"" : "1");
        map.put("phone", "");
        map.put("equipmenttype", "0");
        map.put("name", "");
        map.put("nickname", "");
        // pic carries the key returned by the upload.
        map.put("pic", path);
        return map;
    }


    /**
     * 上传七牛云
     */
    private void goQiNiu(String data) {
        // Read at upload time, so it holds whatever getUploadToken last saved.
        String upToken = SharePCach.loadStringCach("QINIUTOKEN");
        // httpAutoZone lets the SDK choose the upload region.
        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        // A null key leaves naming to the service, and the assigned key is read from the response;
        // the last null means default upload options.
        uploadManager.put(new File(data), null, upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                if (info.statusCode == 200) {
                    // A response without a key field throws JSONException, which is only printed.
                    try {
                        String path = response.getString("key");
                        // The member update is sent only when a user is cached.
                        if (mine_userinfo != null) {
                            getUpdateMember.reisgterStepM(getUpdateMemberMap(path));
                        } else {
                            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "上传失败");
                }
            }
        }, null);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), msg);
    }

    @Override
    public void getUploadToken(CommonBean commonBean) {
        // Overwrites any earlier token.
        SharePCach.saveStringCach("QINIUTOKEN", commonBean.getUpToken());
    }

    @Override
    public void getUpdateMember(MemberLoginBean memberBean) {
        // Replaces the cached member so later reads of MINE_USERINFO see the new picture; the
        // event string is posted for any subscribers.
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(memberBean));
        EventBus.getDefault().post(new String("ACTIVITY_LOGIN_SUCCESS"));
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改成功！");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 动态申请List权限
     *
     * @param mActivity Activity
     */
    private void requestPermissionList(Activity mActivity) {
        // Asks only for READ_EXTERNAL_STORAGE; isGrantedAll follows that one answer.
        new RxPermissions(mActivity).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    isGrantedAll = true;
                } else {
                    isGrantedAll = false;
                }
            }
        });
    }
}
