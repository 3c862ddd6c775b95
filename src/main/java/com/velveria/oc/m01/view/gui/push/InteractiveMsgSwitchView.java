/*
 * Shows one InteractiveMsgBean as a name label and a switch, inflated from
 * view_interactive_msg_switch into this layout. The switch's touch listener consumes every touch,
 * so user input never toggles it. The shown state changes only through setBean. When the finger
 * lifts, the bound bean is passed to the registered OnSwitchTouchListener, which can then decide
 * the new state.
 */
package com.velveria.oc.m01.view.gui.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.InteractiveMsgBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * @Description 交互消息设置项 组件
 */
public class InteractiveMsgSwitchView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView nameView;
    private SwitchCompat switchView;

    private Context context;

    /**
     * Holds the last non-null bean passed to setBean. It is null until then, so a touch before any
     * binding reports null to the listener.
     */
    private InteractiveMsgBean bean;

    private OnSwitchTouchListener listener;

    public InteractiveMsgSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public InteractiveMsgSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InteractiveMsgSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InteractiveMsgSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Description 加载布局
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009620, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // With attachToRoot set to true, the inflated children are added to this RelativeLayout
        // and the returned root is this view. findViewById then finds those children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_interactive_msg_switch, this, true);
        nameView = root.findViewById(R.id.tv_name);
        switchView = root.findViewById(R.id.sc_open);
        switchView.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5009619, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // Any lift counts, even one after the finger has slid off the switch. A cancelled
                // gesture (ACTION_CANCEL) does not notify.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onSwitchTouch(bean);
                    }
                }
                return true;
            }
        });
    }

    public void setBean(InteractiveMsgBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5009621, new Class[]{InteractiveMsgBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean is ignored, and the previous bean, label and switch state stay as they were.
        if (null != bean) {
            this.bean = bean;
            nameView.setText(bean.getEnumInteractiveMsg().getName());
            // Status 1 shows the switch on, and any other status, such as 0, shows it off.
            switchView.setChecked(bean.getStatus() == 1 ? true : false);
        }

    }

    /**
     * Passing null removes the listener. Touches are still consumed but are then reported to no
     * one.
     */
    public void setOnSwitchTouchListener(OnSwitchTouchListener onSwitchTouchListener) {
        this.listener = onSwitchTouchListener;
    }

    /**
     * Called from the switch's touch handler on the UI thread, with whatever bean is bound at that
     * moment.
     */
    public interface OnSwitchTouchListener {
        void onSwitchTouch(InteractiveMsgBean bean);
    }
}
