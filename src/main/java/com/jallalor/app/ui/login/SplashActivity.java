/*
 * Shows a fullscreen splash and, after 2000 ms, routes to LaunchBannerActivity when an ad picture
 * URL is cached. Otherwise it goes to GuidanceActivity on first run or to MainActivity, and then
 * it requests the opening ad through GetOpeningImpl with an optional cityId. Results return
 * through the OpenIngView callbacks. An ad response leads to getAdPicture, which downloads the
 * picture only when its URL differs from the cached one; the download writes it to external files
 * storage and records path and URL in SharePCach. An error or a null response clears the cached
 * URL and deletes the stored file.
 */
package com.jallalor.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.notwork.ISignBaseModelImpl;
import com.jallalor.app.presenter.impl.GetOpeningImpl;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.CleanCatcheUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.view.OpenIngView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashActivity extends Activity implements OpenIngView {
    /**
     * Delay in milliseconds handed to postDelayed.
     */
    private final int SPLASH_DISPLAY_LENGHT = 2000;
    private Handler handler;
    private ISignBaseModelImpl iSignBaseModel;
    private GetOpeningImpl getOpening;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initPresenter();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-empty cached adPictureUrl leads to LaunchBannerActivity. Otherwise an
                // empty GUIDANCE value leads to GuidanceActivity, which sets that value, and a set
                // value leads to MainActivity. Every branch finishes the splash and still fires
                // the ad request, so a newly downloaded picture can show on the next launch.
                if (TextUtils.isEmpty((String) SharePCach.get(SplashActivity.this, "adPictureUrl", ""))) {
                    if (TextUtils.isEmpty(SharePCach.loadStringCach("GUIDANCE"))) {
                        startActivity(new Intent(SplashActivity.this, GuidanceActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                    getOpening.reisgterStepM(adMap());
                } else {
                    startActivity(new Intent(SplashActivity.this, LaunchBannerActivity.class));
                    finish();
                    getOpening.reisgterStepM(adMap());
                }
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    private void initPresenter() {
        getOpening = new GetOpeningImpl(this);
    }

    private Map<String, String> adMap() {
        LocationManager locationManager = (LocationManager) SplashActivity.this.getSystemService(Context.LOCATION_SERVICE);
        Map<String, String> map = new HashMap<>();
        // cityId is added only when MyApplication.CITY_CODE is non-empty: with GPS off it is "0",
        // with GPS on it is the code itself. An empty CITY_CODE sends an empty map.
        if (!TextUtils.isEmpty(MyApplication.CITY_CODE)) {
            Log.i("TAG", "adMap: 走了城市");
            if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                map.put("cityId", 0 + "");
            } else {
                map.put("cityId", MyApplication.CITY_CODE);
            }
        }
        return map;
    }

    //    加载广告图片
    private void loadBanner(String picUrl) {
        getAdPicture(picUrl, "xiongmao.jpg");
    }

    //    获取广告图片，已缓存则读取本地，否则下载保存
    public void getAdPicture(String fileUrl, final String fileName) {
        // A URL equal to the cached adPictureUrl reuses the file from an earlier download; any
        // other URL starts a new download.
        if (SharePCach.get(this, "adPictureUrl", "").equals(fileUrl)) {
            Log.i("TAG", "getAdPicture: 从本地获取图片");
            getLocalPicture((String) SharePCach.get(SplashActivity.this, "adPictureAddress", ""));
        } else {
            iSignBaseModel = new ISignBaseModelImpl();
            // Because subscribeOn applies upstream of observeOn, the download, the disk write and
            // the decode in map all run on Schedulers.io, and only the subscriber runs on the main
            // thread. A failed write maps to null.
            iSignBaseModel.downLoadFile(fileUrl).subscribeOn(Schedulers.io()).map(new Func1<ResponseBody, Bitmap>() {
                @Override
                public Bitmap call(ResponseBody responseBody) {
                    if (responseBody != null) {
                        Log.i("TAG", "call: 收到的responseBody不为空！");
                    }
                    if (writeResponseBodyToDisk(responseBody, fileName, fileUrl)) {
                        return BitmapFactory.decodeFile(SplashActivity.this.getExternalFilesDir(null) + File.separator + fileName);
                    }
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Bitmap bitmap) {
                }
            });
        }
    }

    //    加载本地广告图片
    private void getLocalPicture(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
    }

    /**
     * Returns true only after the body is fully copied and flushed and the path and URL are saved.
     * An IOException returns false, including one thrown while closing the streams in finally,
     * which replaces the pending true.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName, String fileUrl) {
        try {
            // The name is the fixed one that loadBanner passes, so each new ad overwrites the
            // previous file and deleteFile can find it by that name.
            File file = new File(this.getExternalFilesDir(null) + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            Log.i("TAG", "writeResponseBodyToDisk: 文件的保存地址为：" + this.getExternalFilesDir(null) + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                file.createNewFile();
                // Copies in 4096-byte chunks and logs progress as a percentage of contentLength
                // after each chunk; for example, 8192 of 16384 bytes logs 50.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.i("TAG", "file download: " + fileSizeDownloaded * 100 / fileSize);
                    Log.i("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                // LaunchBannerActivity reads adPictureAddress, while the splash routing and
                // getAdPicture read adPictureUrl; both are set only after the copy completes.
                SharePCach.put(SplashActivity.this, "adPictureAddress", this.getExternalFilesDir(null) + File.separator + fileName);
                Log.i("TAG", "getLocalPicture: " + this.getExternalFilesDir(null) + File.separator + fileName);
                SharePCach.put(SplashActivity.this, "adPictureUrl", fileUrl);
                MyApplication.fileUrl = fileUrl;
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;

        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        deleteFile();
    }

    @Override
    public void getOpenIng(ResponseOpeningBean openBean) {
        // A null response is handled like an error, so the next launch skips LaunchBannerActivity.
        // Otherwise the picture is fetched and the ad link saved for the banner tap.
        if (openBean == null) {
            deleteFile();
        } else {
            loadBanner(openBean.getPic());
            Log.i("TAG", "getOpenIng: " + openBean.getPic());
            SharePCach.put(SplashActivity.this, "adUrl", openBean.getUrl());
        }
    }

    @Override
    public void getAdList(List<ResponseOpeningBean> adList) {

    }

    private void deleteFile() {
        // Builds the path from the same fixed file name used by loadBanner. Clearing adPictureUrl
        // is what stops the splash from routing to LaunchBannerActivity.
        String where = this.getExternalFilesDir(null) + File.separator + "xiongmao.jpg";
        Log.i("TAG", "showError: " + where);
        SharePCach.put(SplashActivity.this, "adPictureUrl", "");
        CleanCatcheUtils.delete(where);
    }
}
