/*
 * Application subclass that sets up process-wide state and third-party services when the app
 * starts. Its static block registers default pull-to-refresh header and footer factories before
 * any refresh layout can be built. onCreate stores the application context, restores the saved
 * city code and name through SPUtils, and installs the crash handler. It then records the
 * singleton and starts sharing, bug reporting, analytics, WeChat registration and the Baidu map
 * SDK, in that order. The public static fields keep location, city and order state in memory for
 * as long as the process lives.
 */
package com.jallalor.app.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.jallalor.app.R;
import com.jallalor.app.utils.CrashHandler;
import com.jallalor.app.utils.SPUtils;
import com.jallalor.app.utils.SharePCach;

public class MyApplication extends MultiDexApplication {

    private static final String APP_ID = "";

    /**
     * Null until onCreate assigns the application context.
     */
    public static Context context;

    /**
     * Both start at 0, and no code in this class assigns them.
     */
    public static double longitude = 0;
    public static double latitude = 0;

    public static String fileUrl;

    public static boolean IS_LOCATION = false;
    /**
     * Null before onCreate; after it, an empty string when nothing is stored.
     */
    public static String CITY_CODE;
    public static String CITY_NAME;
    //记录wifi提示
    public static boolean isHintWifi;

    /**
     * Start as empty strings rather than null, so a read before any assignment returns "".
     */
    public  static String orderFlag="";

    public  static String orderPayFlag = "";

    /**
     * Starts empty and changes only through setWeixinAppid; regToWx does not read it.
     */
    private String weixinAppid = "";

    public String getWeixinAppid() {
        return weixinAppid;
    }

    public void setWeixinAppid(String weixinAppid) {
        this.weixinAppid = weixinAppid;
    }

    /**
     * Assigned in onCreate after the crash handler is set up, so getInstance returns null before
     * that point.
     */
    private static MyApplication instance;

    static {
        // Registering in a static initializer sets these defaults when the class loads, before any
        // SmartRefreshLayout is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.transparent, R.color.refresh);
                ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
                mClassicsHeader.setArrowResource(R.mipmap.refresh_header);
                mClassicsHeader.setProgressResource(R.mipmap.refresh_header_img);
                mClassicsHeader.setEnableLastTime(false);
                mClassicsHeader.setTextSizeTitle(13);
                mClassicsHeader.setDrawableSize(14);
                return mClassicsHeader;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter mClassicsFooter = new ClassicsFooter(context);
                mClassicsFooter.setDrawableSize(20);
                mClassicsFooter.setTextSizeTitle(13);
                // This replaces the 20 set two lines above, so the footer drawable ends up at size
                // 14.
                mClassicsFooter.setDrawableSize(14);
                return mClassicsFooter;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // SPUtils is read twice per key; a null or empty stored value leaves the field as ""
        // rather than null.
        CITY_CODE = TextUtils.isEmpty((String) SPUtils.get(this, "CITY_CODE", "")) ? "" : (String) SPUtils.get(this, "CITY_CODE", "");
        CITY_NAME = TextUtils.isEmpty((String) SPUtils.get(this, "CITY_NAME", "")) ? "" : (String) SPUtils.get(this, "CITY_NAME", "");
        //错误日志收集
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        instance = this;
        UMShareAPI.get(this);
        Bugtags.start("", this, 0);
        // 在Application中的onCreate()调用
        TCAgent.init(getApplicationContext(), "", "yingyongbao");
        initShare();
        regToWx();
        initBdMapConfig();
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        //将应用的appId注册到微信
        api.registerApp("");
    }

    /**
     * 分享 微信、QQ配置
     */
    private void initShare() {
        PlatformConfig.setWeixin("","");

        PlatformConfig.setQQZone("","");
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 退出程序
     */
    public void exit() {
        // Delegates to ActivityManager; nothing here stops the process or resets the static
        // fields.
        ActivityManager.getInstance().finishAllActivity();
    }


    /***
     * 清除相关信息
     */
    public void clear() {
        // Removes only these four cache keys; the city values kept through SPUtils and the static
        // fields stay as they are.
        SharePCach.removeShareCach("MINE_USERINFO");
        SharePCach.removeShareCach("USERNAME");
        SharePCach.removeShareCach("SHOP_FIRST_CLICK_FLAG");
        SharePCach.removeShareCach("QINIUTOKEN");
    }

    /**
     * baidu地图初始化
     */
    private void initBdMapConfig() {
//在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
    }

}
