package com.jallalor.app.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Holder的接口，创建视图和数据绑定
 */
public interface MZViewHolder<T> {

    /**
     * 创建具体视图
     */
    View createView(Context context);

    /**
     * 绑定数据
     */
    void onBind(Context context, int position, T data);

}
