/*
 * Receives WeChat callbacks, adding nothing to the inherited Umeng WXCallbackActivity.
 */
package com.jallalor.app.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
