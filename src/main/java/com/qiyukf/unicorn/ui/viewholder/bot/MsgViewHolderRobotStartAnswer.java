/*
 * Shows a loading indicator for a robot message whose answer has not yet arrived.
 * inflateContentView caches the loading container, zeroes the horizontal margins of the spinner
 * and three-dot loaders, and gives the container a small top margin. bindContentView then shows
 * the cached container and styles the loading text. It depends on the field that
 * inflateContentView set.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiyukf.DensityUtil;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.UICustomization;

public class MsgViewHolderRobotStartAnswer extends MsgViewHolderBase {
    /**
     * Set only in inflateContentView, and dereferenced without a null check in bindContentView.
     */
    private View ysfRobotStartAnswerLoading;

    /**
     * Either loader may be absent from the layout; the helpers ignore null views and views whose
     * params carry no margins.
     */
    private void adjustLoadingMargins(View view) {
        clearHorizontalMargins(findViewById(R.id.ysf_loading_spinner_arc_loader));
        clearHorizontalMargins(findViewById(R.id.ysf_loading_three_dot_loader));
        lowerLoadingView(view);
    }

    private void clearHorizontalMargins(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.rightMargin = 0;
                marginLayoutParams.leftMargin = 0;
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    private void lowerLoadingView(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The 2dp offset is converted to pixels for the current density on every inflate.
                marginLayoutParams.topMargin = DensityUtil.dp2px(2.0f);
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    private void updateLoadingTextColor() {
        TextView textView = (TextView) findViewById(R.id.ysf_loading_text);
        if (textView == null) {
            return;
        }
        UICustomization uiCustomization = UnicornManager.getInstance().uiCustomization;
        // The customized text size applies only when positive, so a zero or unset size keeps the
        // layout's default.
        if (uiCustomization != null && uiCustomization.textMsgSize > 0.0f) {
            textView.setTextSize(uiCustomization.textMsgSize);
        }
        // The dark theme delegates styling to ThemeHelper; otherwise a fixed colour resource is
        // used.
        if (ThemeManager.getInstance().isDarkTheme()) {
            ThemeHelper.applyTheme(textView);
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.ysf_black_333333));
        }
    }

    @Override // com.qiyukf.uikit.session.viewholder.MsgViewHolderBase
    protected void bindContentView() {
        // Re-shown on every bind, so a recycled holder never stays hidden.
        this.ysfRobotStartAnswerLoading.setVisibility(0);
        updateLoadingTextColor();
    }

    @Override // com.qiyukf.uikit.session.viewholder.MsgViewHolderBase
    protected int getContentResId() {
        return R.layout.ysf_message_item_robot_start_answer;
    }

    @Override // com.qiyukf.uikit.session.viewholder.MsgViewHolderBase
    protected void inflateContentView() {
        View findViewById = findViewById(R.id.ysf_robot_start_answer_loading);
        this.ysfRobotStartAnswerLoading = findViewById;
        adjustLoadingMargins(findViewById);
    }
}
