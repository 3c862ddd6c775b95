/*
 * Shows a React Native screen as a full-window popup with a close button and an optional title.
 * setContentView wraps the React view in the pop_rn_activity_view layout, chooses a scrolling or
 * plain container from the isScrollView extra, and keeps references to the title and container
 * views. onCreate then sizes the window, positions the container from rnHeight and shows midTitle.
 * Closing slides the activity out downwards.
 */
package com.velveria.oc.m01.rn.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.android.reactnative.LXReactActivity;

@Route(path = "/app/rnpopuActivity")
public class RnPopupActivity extends LXReactActivity {

    private ViewGroup rnContainer;
    private String midTitle;
    private int rnHeight;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // titleView and rnContainer are assigned in setContentView, so the code below relies on
        // that having run during super.onCreate.
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        midTitle = getIntent().getStringExtra("midTitle");
        rnHeight = getIntent().getIntExtra("rnHeight", 0);

        // rnHeight is in dp, and the top margin leaves that height for the container below the
        // status bar. For a 2000 px screen, 300 dp at 3 px per dp and a 60 px status bar, the
        // margin is 2000 - 900 - 60 = 1040 px. Zero, the default, keeps the layout's own margin.
        if (rnHeight != 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rnContainer.getLayoutParams();
            layoutParams.topMargin =
                    DeviceUtils2.getScreenHeightDefault() - DeviceUtils2.dpToPxSystem(rnHeight)
                            - DeviceUtils2.getStatusBarHeight(this);
            rnContainer.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(midTitle)){
            titleView.setText(midTitle);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setContentView(View view) {
        View container = LayoutInflater.from(this).inflate(R.layout.pop_rn_activity_view, null);
        ViewGroup scrollView = (ViewGroup) container.findViewById(R.id.scroll_view);
        ViewGroup contentView = (ViewGroup) container.findViewById(R.id.content_view);
        titleView = (TextView) container.findViewById(R.id.tv_mid_title);
        rnContainer = (ViewGroup) container.findViewById(R.id.rn_layout);

        // Defaults to true, so the React view goes into the scrolling container unless the extra
        // is false; the unused container is hidden.
        boolean isNestedScrollView = getIntent().getBooleanExtra("isScrollView", true);
        if (isNestedScrollView) {

            scrollView.addView(view);
            scrollView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.addView(view);
            contentView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        ((ImageView) container.findViewById(R.id.iv_close)).setOnClickListener(this::onCloseClick);
        super.setContentView(container);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the closing activity slides out with out_to_down and no
        // enter animation plays.
        overridePendingTransition(0, R.anim.out_to_down);
    }

    private void onCloseClick(View view) {
        finish();
    }

}
