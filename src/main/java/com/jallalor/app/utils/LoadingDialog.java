/*
 * Static helpers that show dialogs. The two loading dialogs share one static slot, so
 * cancelDialogForLoading closes whichever was shown last. The update prompt opens a download link
 * in another app through an ACTION_VIEW intent. That prompt is built fresh on each call and is not
 * stored, so only its own buttons and key handling can close it. A second loading call made before
 * cancelling replaces the slot, and cancel then reaches only the newer dialog.
 */
package com.jallalor.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalor.app.R;

public class LoadingDialog {
    /**
     * Shared by both showDialogForLoading overloads; cancelDialogForLoading acts on whatever was
     * assigned here last.
     */
    private static Dialog mLoadingDialog;

    //标准对话框
    public static Dialog showDialogForLoading(Activity context, String msg, boolean isOutDismiss) {
        //获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(context);
        //将布局文件新建一个对象
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        //获取布局文件中的控件
        TextView textView = (TextView) dialogView.findViewById(R.id.id_tv_loading_dialog_text);
        LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.dialog_loading_view);
        textView.setText(msg);
        //创建自定义样式的Dialog
        mLoadingDialog = new Dialog(context, R.style.MyDialogStyle);
        //true:点击任意区域可以让其隐藏;false:不能取消,点击区域以外的时候没有用,也不能取消
        mLoadingDialog.setCancelable(!isOutDismiss);
        mLoadingDialog.setCanceledOnTouchOutside(isOutDismiss);
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    //progress对话框
    public static Dialog showDialogForLoading(Activity activity) {
        //获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(activity);
        //将布局文件新建一个对象
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        //获取布局文件中的控件
        TextView textView = (TextView) dialogView.findViewById(R.id.id_tv_loading_dialog_text);
        // This overload fixes the text and its colorPrimary tint before showing, and uses the
        // CustomProgressDialog style instead of MyDialogStyle.
        textView.setText("加载中...");
        textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        //创建自定义样式的Dialog
        System.out.println("开启进度条");
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        //true:点击任意区域可以让其隐藏;false:不能取消,点击区域以外的时候没有用,也不能取消
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * Does nothing until a loading dialog has been shown. The reference is kept after cancelling,
     * so repeated calls reach the same dialog again.
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            System.out.println("关闭进度条");
        }
    }

    /**
     * 灵活的版本更新弹窗-----只有内容,自定义文字
     */
    public static void versionsDialog(final Context context,String prompt, final String apkDown, int dialogStyle) {
        // A new dialog on every call, held only in this local so the click listeners below can
        // close it.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.version_view_plandialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//不能点击空白位置关闭弹窗
        TextView tv_title = (TextView) view.findViewById(R.id.mDialog_TitleEdt);
        TextView tv_neicon = (TextView) view.findViewById(R.id.mDialog_Edt);
        tv_title.setText("更新提示！");
        tv_neicon.setText(prompt);
        TextView cancelQiang =(TextView) view.findViewById(R.id.mDialog_quxiao_qiang);
        LinearLayout leftQiang = (LinearLayout) view.findViewById(R.id.mDialog_neg_qiang);
        LinearLayout leftLin = (LinearLayout) view.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout rightLin = (LinearLayout) view.findViewById(R.id.mDialog_pos_Lin);
        View view1 = view.findViewById(R.id.mDialog_pos_view);

        // A dialogStyle of 1 shows the single upgrade button and hides the cancel/upgrade pair and
        // the view between them. Any other value, for example 0 or 2, gives the two-button layout.
        if (1 == dialogStyle) {//强制更新
            leftQiang.setVisibility(View.VISIBLE);
            leftLin.setVisibility(View.GONE);
            rightLin.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            //点击升级
            leftQiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forced mode never dismisses here, so the prompt stays on screen after the
                    // download link is opened.
                    downloadForWebView(context,apkDown);
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Both the down and the up event of a single back press have repeat count 0,
                    // so both are consumed and back cannot close the forced prompt. Other keys
                    // fall through to the default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
            dialog.show();
        } else {//非强制更新
            leftQiang.setVisibility(View.GONE);
            leftLin.setVisibility(View.VISIBLE);
            rightLin.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            //点击取消-------退出dialog
            leftLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //点击升级
            rightLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadForWebView(context,apkDown);
                    // Dismissal comes after startActivity. If that call throws, for example
                    // because no app can handle the URI, the dialog stays open.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     *  下载-----手机浏览器
     */
    public static void downloadForWebView(Context context,String apkDown) {
        Uri uri = Uri.parse(apkDown);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity Context, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
