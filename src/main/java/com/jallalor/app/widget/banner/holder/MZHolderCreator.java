/*
 * Factory that supplies banner view holders of type VH on request.
 */
package com.jallalor.app.widget.banner.holder;

/**
 * MZ Holder的创建者，可自定义自己的Holder类，并加上自定义的逻辑，比如网络请求加载图片
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
