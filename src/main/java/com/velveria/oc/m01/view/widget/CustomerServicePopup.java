package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;

/**
 * The mall's customer service under a title bar icon: its contact line (the mall config's text and number); a
 * tap closes the popup and hands both to the callback, which places the call.
 */
public class CustomerServicePopup extends PopupWindow {

    public interface IOnCallBack {
        void onCall(String originText, String telephoneNumber);
    }

    public CustomerServicePopup(Context context, IOnCallBack callBack) {
        super(context);
        ChjMallConfigBean config = ChjConfigHelper.getInstance().getChjMallConfigBean();
        String text = config == null ? "" : config.getContact_us_desc();
        String tel = config == null ? "" : config.getContact_us_tel();
        TextView line = new TextView(context);
        line.setText(text);
        line.setPadding(40, 30, 40, 30);
        line.setOnClickListener(v -> {
            dismiss();
            callBack.onCall(text, tel);
        });
        setContentView(line);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
