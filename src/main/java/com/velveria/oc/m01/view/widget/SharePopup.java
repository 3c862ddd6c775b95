package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velveria.oc.m01.databinding.LayoutIntentionSheetPopBinding;

/**
 * The "more" menu under a page's toolbar (layout_intention_sheet_pop): its send entry hands the tap to the page's
 * listener and closes the menu.
 */
public class SharePopup extends PopupWindow {

    public interface OnShareClickListener {
        void onShare(View view);
    }

    public SharePopup(Activity activity, OnShareClickListener listener) {
        super(LayoutIntentionSheetPopBinding.inflate(activity.getLayoutInflater()).getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LayoutIntentionSheetPopBinding binding = LayoutIntentionSheetPopBinding.bind(getContentView());
        binding.llSend.setOnClickListener(v -> {
            dismiss();
            listener.onShare(v);
        });
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
