package com.jallalor.app.view;

/**
 * description:点赞效果
 */
public interface IGoodView {
    int TEXT_SIZE = 16;                     //提示信息大小
    int TEXT_COLOR = 0xff000000;            //提示信息颜色

    int DURATION = 800;                     //动画持续时间
    String TEXT = "";
    int FROM_Y_DELTA = 0;                   //开始偏移位
    /**
     * Resolves to DISTANCE, 60. The forward reference compiles because interface fields are
     * constant expressions.
     */
    int TO_Y_DELTA = IGoodView.DISTANCE;    //vertical 结束偏移位


    int DISTANCE = 60;                      //移动距离


    float FROM_ALPHA = 1.0f;                //开始透明度
    float TO_ALPHA = 0.0f;                  //结束透明度
}
