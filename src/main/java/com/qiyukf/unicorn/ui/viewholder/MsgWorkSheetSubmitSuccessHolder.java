/*
 * Renders a right-side bubble that confirms a submitted work sheet, with each submitted field as
 * one text row. inflateContentView looks up the views and applies the bubble background and theme
 * colors once. bindContentView then clears the item container and adds one inflated row per
 * WorkSheetItem. File-upload items go to addImageItem and the rest go to addInputItem. Both
 * builders share one row layout and theme color, and write rows as label, full-width colon, value,
 * with "--" where a value is missing.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.ThemeManager;
import com.qiyukf.JsonUtils;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.notification.WorkSheetSubmitNotifyAttachment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgWorkSheetSubmitSuccessHolder extends MsgViewHolderBase {

    private LinearLayout ysfLlWorkSheetSubmitSuccessParent;
    private TextView ysfTvWorkSheetSubmitSuccessLabel;
    private LinearLayout ysfVhWorkSheetSubmitSuccessItemParent;
    private View ysfVhWorkSheetSubmitSuccessItemDivide;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_viewholder_worksheet_submit_success;
    }

    @Override
    protected void inflateContentView() {
        ysfLlWorkSheetSubmitSuccessParent = (LinearLayout) findViewById(R.id.ysf_ll_work_sheet_submit_success_parent);
        ysfTvWorkSheetSubmitSuccessLabel = (TextView) findViewById(R.id.ysf_tv_work_sheet_submit_success_label);
        ysfVhWorkSheetSubmitSuccessItemParent = (LinearLayout) findViewById(R.id.ysf_vh_work_sheet_submit_success_item_parent);
        ysfVhWorkSheetSubmitSuccessItemDivide = findViewById(R.id.ysf_tv_work_sheet_submit_success_divide);
        initHolderUI();
    }

    @Override
    protected void bindContentView() {
        WorkSheetSubmitNotifyAttachment attachment = (WorkSheetSubmitNotifyAttachment) message.getAttachment();
        ysfTvWorkSheetSubmitSuccessLabel.setText(R.string.ysf_my_worksheet_submit_success);
        List<WorkSheetSubmitNotifyAttachment.WorkSheetItem> list = attachment.getWorkSheetItemList();
        // A null list skips removeAllViews as well, so the container keeps whatever rows it
        // already holds. Otherwise it is cleared first, so rows from an earlier bind are not
        // appended to.
        if (list != null) {
            ysfVhWorkSheetSubmitSuccessItemParent.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                WorkSheetSubmitNotifyAttachment.WorkSheetItem item = list.get(i);
                if (item.isUploadFile()) {
                    addImageItem(item);
                } else {
                    addInputItem(item);
                }
            }
        }
    }

    /**
     * Called from inflateContentView rather than on each bind, so the background and theme colors
     * do not depend on the message.
     */
    private void initHolderUI() {
        ysfLlWorkSheetSubmitSuccessParent.setBackgroundResource(rightBgResId());
        ThemeManager.getInstance().applyTheme(ysfLlWorkSheetSubmitSuccessParent);
        if (ThemeManager.getInstance().isThemeEnabled()) {
            // The theme's style color string goes through Color.parseColor, so it must be in a
            // form that method accepts, such as #RRGGBB.
            ysfTvWorkSheetSubmitSuccessLabel.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getStyle().getColor()));
            ysfVhWorkSheetSubmitSuccessItemDivide.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getTheme().getStyle().getColor()));
        }
    }

    private void addInputItem(WorkSheetSubmitNotifyAttachment.WorkSheetItem item) {
        String value = item.getStringValue();
        // Both null and empty values show as "--".
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        View vhWorkSheetItem = LayoutInflater.from(context).inflate(R.layout.ysf_item_vh_leave_msg_local, null);
        TextView localMsgValue = vhWorkSheetItem.findViewById(R.id.ysf_tv_item_vh_leave_msg_msg_value);
        if (ThemeManager.getInstance().isThemeEnabled()) {
            localMsgValue.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getStyle().getColor()));
        }
        // For type 3 the value is read as epoch milliseconds and shown as yyyy-MM-dd HH:mm in the
        // device's default time zone. For example, 0 gives 1970-01-01 00:00 under UTC. A
        // non-numeric value, including the "--" placeholder, fails to parse and the row shows
        // "--".
        if (item.getType() == 3) {
            String date = "--";
            try {
                long timestamp = Long.parseLong(value);
                Date dateTime = new Date(timestamp);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                date = df.format(dateTime);
            } catch (Exception e) {
            }
            localMsgValue.setText(item.getLabel() + "：" + date);
        } else {
            localMsgValue.setText(item.getLabel() + "：" + value);
        }
        ysfVhWorkSheetSubmitSuccessItemParent.addView(vhWorkSheetItem);
    }

    private void addImageItem(WorkSheetSubmitNotifyAttachment.WorkSheetItem item) {
        View vhWorkSheetItem = LayoutInflater.from(context).inflate(R.layout.ysf_item_vh_leave_msg_local, null);
        TextView localMsgValue = vhWorkSheetItem.findViewById(R.id.ysf_tv_item_vh_leave_msg_msg_value);
        if (ThemeManager.getInstance().isThemeEnabled()) {
            localMsgValue.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getStyle().getColor()));
        }
        JSONArray jsonArrayValue = item.getJsonArrayValue();
        // A null array returns before addView, so the item gets no row at all.
        if (jsonArrayValue == null) {
            return;
        }
        StringBuilder builder = null;
        // Type 7 uses the item's own label as the prefix. Other upload items use a fixed annex
        // string.
        if (item.getType() == 7) {
            builder = new StringBuilder(item.getLabel() + "：");
        } else {
            builder = new StringBuilder(context.getString(R.string.ysf_annex_str));
        }
        localMsgValue.setText(builder);
        // Names "a" and "b" give prefix, newline, "a", newline, "b". An empty array gives prefix
        // followed by "--".
        if (jsonArrayValue.length() > 0) {
            builder.append("\n");
        } else {
            builder.append("--");
        }
        for (int i = 0; i < jsonArrayValue.length(); i++) {
            JSONObject object = JsonUtils.getJSONObject(jsonArrayValue, i);
            // Entries for which getJSONObject returns null add no name. The newline check follows
            // the array index, not the number of names already written.
            if (object != null) {
                builder.append(JsonUtils.getString(object, "name"));
                if (i != jsonArrayValue.length() - 1) {
                    builder.append("\n");
                }
            }
        }
        localMsgValue.setText(builder.toString());
        ysfVhWorkSheetSubmitSuccessItemParent.addView(vhWorkSheetItem);
    }

    @Override
    protected int rightBackground() {
        // Returns 0 here; the blue right-side background is instead set on the parent layout in
        // initHolderUI.
        return 0;
    }

    private int rightBgResId() {
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }
}
