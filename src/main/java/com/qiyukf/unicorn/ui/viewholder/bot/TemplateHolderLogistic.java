/*
 * Renders a logistics bot message as a label, a title, a vertical timeline of tracking entries and
 * an optional footer action. bindContent reads the LogisticTemplate attachment. If it holds more
 * than three entries and has not been expanded, only the first three are shown with a "more" view;
 * otherwise all entries are shown. Tapping "more" sets the template's showComplete flag and
 * redraws every entry, so a later rebind of the same message stays expanded. showItems is the one
 * place that rebuilds the timeline rows.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.DensityUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.ToastUtil;

import java.util.List;

public class TemplateHolderLogistic extends TemplateHolderBase implements View.OnClickListener {

    /**
     * The number of rows shown before expansion; lists of this size or shorter are shown whole and
     * get no "more" view.
     */
    private final static int MAX_SHOW_ITEM = 3;

    private TextView       tvLabel;
    private TextView       tvTitle;
    private LinearLayout   llLogisticInfo;
    private View           vMore;
    private View           actionContainer;
    private TextView       tvAction;


    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_logistic;
    }

    @Override
    protected void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_logistic_label);
        tvTitle = (TextView) findViewById(R.id.ysf_tv_logistic_title);
        llLogisticInfo = (LinearLayout) findViewById(R.id.ysf_logistic_transport_info);
        vMore = findViewById(R.id.ysf_logistic_more_layout);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = (TextView) findViewById(R.id.ysf_bot_footer_text);
        // Only "more" uses this holder's onClick; the footer action gets its own listener on each
        // bind because its target depends on the message.
        vMore.setOnClickListener(this);
    }


    @Override
    protected void bindContent() {
        final LogisticTemplate template = (LogisticTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());
        tvTitle.setText(template.getTitle().getLabel());

        // 两种显示情况：1、只显示前showMaxNum个
        if (template.getLogisticList().size() > MAX_SHOW_ITEM && !template.isShowComplete()) {
            vMore.setVisibility(View.VISIBLE);
            // Example: 5 entries that are not yet expanded give 3 rows and a visible "more"; with
            // showComplete set, all 5 rows are shown.
            showItems(template.getLogisticList(), MAX_SHOW_ITEM);
        } else {
            // 2、全部显示
            vMore.setVisibility(View.GONE);
            showItems(template.getLogisticList(), template.getLogisticList().size());
        }

        // The footer is hidden when there is no action, because a reused holder may still show the
        // footer of a previous message.
        if (template.getAction() != null) {
            actionContainer.setVisibility(View.VISIBLE);
            tvAction.setText(template.getAction().getP_name());
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TemplateHolderLogistic.this.onClickUrl(template.getAction().getTarget());
                }
            });
        } else {
            actionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container first so repeated binds and the expand click never duplicate rows.
     * count is clamped to the range 0..size, so a negative or too large showMaxNum is harmless,
     * and an empty list gives no rows.
     */
    private void showItems(List<LogisticTemplate.Logistic> showList, int showMaxNum) {
        llLogisticInfo.removeAllViews();
        int count = Math.max(0, showMaxNum);
        count = Math.min(showList.size(), count);
        for (int i = 0; i < count; i++) {
            LogisticTemplate.Logistic logistic = showList.get(i);
            View layout = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_logistic_item, llLogisticInfo, false);
            View vIcon = layout.findViewById(R.id.ysf_iv_logistic_icon);
            View vLine = layout.findViewById(R.id.ysf_logistic_line);
            TextView tvLogistic = (TextView) layout.findViewById(R.id.ysf_tv_logistic_transport_message);
            TextView tvTime = (TextView) layout.findViewById(R.id.ysf_tv_logistic_transport_time);
            tvLogistic.setText(logistic.getLogistic());
            tvTime.setText(logistic.getTimestamp());

            boolean isFirst = i == 0;

            if (isFirst) {
                vIcon.setSelected(true);
            } else {
                vIcon.setSelected(false);
            }
            // The connector line of the last row gets a fixed 20dp height, centered horizontally;
            // with a single entry, that row is both first and last.
            if (i == count - 1) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(20.0F), Gravity.CENTER_HORIZONTAL);
                vLine.setLayoutParams(params);
            }
            // Only the first row is marked selected on its icon, message and time, and only its
            // line gets 16dp of top padding.
            vLine.setPadding(0, isFirst ? DensityUtil.dp2px(16.0F) : 0, 0, 0);
            tvLogistic.setSelected(isFirst);
            tvTime.setSelected(isFirst);


            llLogisticInfo.addView(layout);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == vMore) {
            // Expansion is refused with a toast while isTmpBtnIsClick is false, the same check the
            // template buttons use.
            if (!isTmpBtnIsClick()) {
                ToastUtil.show(R.string.ysf_robot_msg_invalid);
                return;
            }
            LogisticTemplate template = (LogisticTemplate) message.getAttachment();
            template.setShowComplete(true);
            vMore.setVisibility(View.GONE);
            showItems(template.getLogisticList(), template.getLogisticList().size());
        }
    }
}
