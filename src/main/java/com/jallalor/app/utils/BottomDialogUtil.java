/*
 * Builds and shows a bottom dialog that lists the given strings in a vertical RecyclerView. The
 * newest instance is kept in a static field so that dismissCommonStringDialog can close it later.
 * Each show call replaces that reference, so dismiss reaches only the most recent dialog.
 */
package com.jallalor.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallalor.app.R;
import com.jallalor.app.ui.common.adapter.BottomDialogListAdapter;
import com.jallalor.app.view.StringBottomDialog;

import java.util.List;

public class BottomDialogUtil {
    private static StringBottomDialog stringBottomDialog;

    public static Dialog showCommonStringDialog(Activity activity, boolean isOutDismiss, List<String> selcetStrings, BottomDialogListAdapter.OnDialogItemClickListener listener) {
        stringBottomDialog = new StringBottomDialog(activity);
        //true:点击任意区域可以让其隐藏;false:不能取消,点击区域以外的时候没有用,也不能取消
        stringBottomDialog.setCancelable(isOutDismiss);
        // One flag controls both back-key cancelling and outside-touch cancelling, so passing
        // false blocks both.
        stringBottomDialog.setCanceledOnTouchOutside(isOutDismiss);
        stringBottomDialog.setContentView(R.layout.dialog_select_common);

        // The list is looked up after setContentView, because the dialog's findViewById searches
        // the layout set there.
        RecyclerView rv_navigation = (RecyclerView) stringBottomDialog.findViewById(R.id.rv_navigation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rv_navigation.setLayoutManager(linearLayoutManager);
        BottomDialogListAdapter bottomDialogListAdapter = new BottomDialogListAdapter(activity, selcetStrings, listener);
        rv_navigation.setAdapter(bottomDialogListAdapter);
        stringBottomDialog.show();
        return stringBottomDialog;
    }

    public static void dismissCommonStringDialog() {
        if (stringBottomDialog != null) {
            stringBottomDialog.dismiss();
        }
    }

}
