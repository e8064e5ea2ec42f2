/*
 * Title bar built on RelativeLayout. It inflates R.layout.view_title, keeps its left, center and
 * right text views and its left and right image views, and sets their text, icons and visibility
 * from the TitleView XML attributes. Only the two constructors that take an AttributeSet build the
 * children, and both skip this in the layout editor. The fields drawable, data and num are scratch
 * values reused while reading attributes.
 */
package com.jallalor.app.taglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalor.app.R;

public class TitleView extends RelativeLayout {
    TextView tv_left,tv_center,tv_right;
    ImageView iv_left,iv_right;
    Drawable drawable;
    String data;
    int num;
    /**
     * This constructor builds no children, so the text and image fields stay null.
     */
    public TitleView(Context context) {
        super(context);
    }
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the IDE preview init is skipped, so the preview shows an empty layout.
        if (isInEditMode()){
            return;
        }else{
            init(context,attrs);
        }
    }
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()){
            return;
        }else{
            init(context,attrs);
        }
    }
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_title,this);
        tv_left=(TextView) findViewById(R.id.tv_left_title);
        iv_left=(ImageView) findViewById(R.id.iv_left_title);
        tv_center=(TextView) findViewById(R.id.tv_center_title);
        tv_right=(TextView) findViewById(R.id.tv_right_title);
        iv_right=(ImageView) findViewById(R.id.iv_right_title);
        TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        int count = typedArray.length();
        for(int i=0;i<count;i++){
            // getIndex returns a position in the R.styleable.TitleView array, so the case labels 0
            // to 8 depend on that array's order.
            int attrRes = typedArray.getIndex(i);
            switch (attrRes) {
                //中间的标题
                case 0:
                    data = typedArray.getString(attrRes);
                    tv_center.setText(data);
                    break;
                //左侧图标是否显示
                case 1:
                    // 1 hides the left icon and 2 shows it. Another value, such as 3, matches
                    // neither, so the layout file's visibility stays.
                    num = typedArray.getInt(attrRes,1);
                    if(num == 1){
                        iv_left.setVisibility(GONE);
                    }else if(num == 2){
                        iv_left.setVisibility(VISIBLE);
                    }
                    break;
                //右侧图标是否显示
                case 2:
                    // Same rule as the left icon: 1 hides, 2 shows, other values change nothing.
                    num = typedArray.getInt(attrRes,1);
                    if(num == 1){
                        iv_right.setVisibility(GONE);
                    }else if(num == 2){
                        iv_right.setVisibility(VISIBLE);
                    }
                    break;
                //左侧图标
                case 3:
                    drawable = typedArray.getDrawable(attrRes);
                    iv_left.setImageDrawable(drawable);
                    break;
                //左侧文字
                case 4:
                    data = typedArray.getString(attrRes);
                    tv_left.setText(data);
                    break;
                //右侧图标
                case 5:
                    drawable = typedArray.getDrawable(attrRes);
                    iv_right.setImageDrawable(drawable);
                    break;
                //右侧文字
                case 6:
                    data = typedArray.getString(attrRes);
                    tv_right.setText(data);
                    break;
                //左侧文字是否显示
                case 7:
                    num = typedArray.getInt(attrRes,1);
                    if(num == 1){
                        tv_left.setVisibility(GONE);
                    }else if(num == 2){
                        tv_left.setVisibility(VISIBLE);
                    }
                    break;
                //右侧文字是否显示
                case 8:
                    num = typedArray.getInt(attrRes,1);
                    if(num == 1){
                        tv_right.setVisibility(GONE);
                    }else if(num == 2){
                        tv_right.setVisibility(VISIBLE);
                    }
                    break;
            }
        }
        // Recycling returns the TypedArray to the framework, so it must come after the loop.
        typedArray.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures exactly as RelativeLayout does.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
