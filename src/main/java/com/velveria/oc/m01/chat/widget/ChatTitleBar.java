/*
 * Shows a chat screen's title bar from an inflated layout: a left image, a title, an optional
 * subtitle and two right-side menus, one an image and one text. Callers set content and click
 * listeners directly on the inner views. Each setter that takes content makes its view visible,
 * except the subtitle and second-menu setters, which hide their view for null or empty text.
 */
package com.velveria.oc.m01.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.helpdesk.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatTitleBar extends FrameLayout {
    private ImageView ivLeft;// 返回按钮
    private ImageView ivRight;// 右侧菜单按钮
    private TextView tvTitle;// 标题
    private TextView tvSubTitle;// 子标题
    private TextView tvRightMenu2;// 菜单选项2

    public ChatTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public ChatTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ChatTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Views are looked up right after inflation, and every setter assumes they were found.
     */
    private void initViews() {
        inflate(getContext(), R.layout.hd_layout_chat_title_bar, this);

        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        tvRightMenu2 = findViewById(R.id.menu2View);
    }

    /**
     * Makes the image visible as well as setting it; no setter hides it again.
     */
    public void setLeftImageResource(int resId) {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(resId);
    }

    public void setLeftMenuClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightImageDrawable(Drawable drawable) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(drawable);
    }

    public void setRightImageResource(int resId) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
    }

    /**
     * Menu 1 is the right-hand image, ivRight.
     */
    public void setRightMenu1ClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    /**
     * 右侧第二个菜单（文字），为空时隐藏
     */
    public void setRightMenu2(String text) {
        if (TextUtils.isEmpty(text)) {
            tvRightMenu2.setVisibility(GONE);
        } else {
            tvRightMenu2.setVisibility(View.VISIBLE);
            tvRightMenu2.setText(text);
        }
    }

    public void setRightMenu2ClickListener(OnClickListener listener) {
        tvRightMenu2.setOnClickListener(listener);
    }

    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(GONE);

        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(subTitle);
        }
    }

    /**
     * Unlike the subtitle, the title view keeps its visibility, so null or empty text just clears
     * it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
