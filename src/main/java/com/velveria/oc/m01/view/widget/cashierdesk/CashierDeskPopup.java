/*
 * Builds a bottom-anchored selection popup that lists cashier-desk entries and reports the tapped
 * entry through CashierDeskListener. The constructor inflates the content layout and keeps its
 * item container and tip view. showItems then appends one row per bean, with the bean stored as
 * the row's tag, and creates the PopupWindow. show must follow a successful showItems, because
 * popupWindow is assigned only in initPopupWindow, which showItems calls. show dims the host
 * window to alpha 0.3 and the dismiss listener restores 1.0, so the context passed in must be an
 * Activity.
 */
package com.velveria.oc.m01.view.widget.cashierdesk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class CashierDeskPopup {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until showItems gets past its checks and calls initPopupWindow.
     */
    protected PopupWindow popupWindow;
    protected Context context;
    // 弹出窗口/对话框的view
    protected View contentView;
    /**
     * Rows are appended here by addItemView and nothing in this class removes them, so a second
     * showItems call adds to the rows from the first.
     */
    private LinearLayout itemContainer;
    private TextView tipView;

    /**
     * Callers read these codes through the getters to build beans whose type matches. Only
     * payTypeCodeB is compared in showItems and addItemView.
     */
    private String payTypeCodeA = "T040401";
    private String payTypeCodeB = "T040402";

    private CashierDeskListener listener = null;


    /**
     * The layout is inflated with a null parent, so its root layout params are not applied; the
     * PopupWindow sets the size later. The listener is stored as given and called from each row's
     * click handler.
     */
    public CashierDeskPopup(Context context, CashierDeskListener listener) {
        this.context = context;
        // 用LayoutInflater 把要显示的view放在contentView上
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_cashier_desk, null, false);
        itemContainer = contentView.findViewById(R.id.container);
        tipView = contentView.findViewById(R.id.tv_cashier_tip);
        this.listener = listener;
    }

    public String getPayTypeCodeA() {
        return payTypeCodeA;
    }

    public String getPayTypeCodeB() {
        return payTypeCodeB;
    }

    /**
     * When the PatchProxy result is supported, it replaces the whole body. Otherwise the method
     * returns false without touching the container if the bean's type or tip is null. If both are
     * set, it appends a full-width row dp_80 high, tagged with the bean, and returns true.
     */
    private boolean addItemView(CashierDeskBean bean, boolean chose) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean, (byte) (chose ? 1 : 0)}, this,
                changeQuickRedirect, false, 5011605,
                new Class[]{CashierDeskBean.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String code = bean.getType();
        String text = bean.getTip();
        if (code == null || text == null) {
            return false;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pop_cashier_desk, null);
        int height = DeviceUtils2.getDimenPx(R.dimen.dp_80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        itemView.setLayoutParams(params);
        // The click handler reads the bean back from this tag rather than capturing it, so the
        // listener gets whatever bean the tapped view holds.
        itemView.setTag(bean);
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The tracking call runs before the proxy check, so it fires even when the proxy
                // result is supported and the body returns early.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011602,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                CashierDeskBean bean = (CashierDeskBean) v.getTag();
                listener.onItemSelected(bean);
            }
        });
        ImageView img = itemView.findViewById(R.id.img_cashier_channel);
        ImageView okImg = itemView.findViewById(R.id.img_cashier_choose);
        TextView content = itemView.findViewById(R.id.tv_cashier_title);
        if (code.equals(payTypeCodeB)) {
            img.setImageDrawable(context.getDrawable(R.drawable.ic_wechat));
            okImg.setImageDrawable(context.getDrawable(R.drawable.icon_chose));
            content.setText(text);
        } else {
            img.setImageDrawable(context.getDrawable(R.drawable.ic_wechat));
            okImg.setImageDrawable(context.getDrawable(R.drawable.icon_chose));
            content.setText(text);
        }
        itemContainer.addView(itemView);

        return true;
    }


    /**
     * 创建popupWindow
     */
    private void initPopupWindow(int width, int height) {
        if (PatchProxy.proxy(new Object[]{width, height}, this, changeQuickRedirect, false, 5011603,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // The last argument makes the popup focusable, so it takes input focus away from the
        // Activity while it is shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // The background is a fully transparent drawable, so any visible background comes from the
        // inflated content layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011601,
                        new Class[0], void.class).isSupported) {
                    return;
                }
                // Reverses what show applied: alpha goes back to 1.0 and the dim flag is cleared.
                // The attributes are then written back so the window picks up the change.
                Activity activity = (Activity) CashierDeskPopup.this.context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Returns false on null or empty data, and also as soon as addItemView rejects any bean. In
     * that case the rows added before the failure stay in the container and no PopupWindow is
     * created. Example: for beans [B-type with tip, null type], the first row is added, the second
     * is rejected, and the method returns false with one row present.
     */
    public boolean showItems(List<CashierDeskBean> data, String popTip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, popTip}, this, changeQuickRedirect, false,
                5011604, new Class[]{List.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (data == null || data.size() < 1) {
            return false;
        }
        // The tip text is set before any bean is checked, so it remains even when the method later
        // returns false.
        tipView.setText(popTip);
        int size = data.size();
        // A single bean gets chose=true whatever its type. With two or more beans, only those
        // whose type equals payTypeCodeB get true.
        if (size == 1) {
            if (!addItemView(data.get(0), true)) {
                return false;
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                CashierDeskBean bean = data.get(i);
                // A null type goes to the else branch, where addItemView returns false for it.
                if (payTypeCodeB.equals(bean.getType())) {
                    if (!addItemView(bean, true)) {
                        return false;
                    }
                } else {
                    if (!addItemView(bean, false)) {
                        return false;
                    }
                }
            }
        }
        // popupWindow的宽度和高度
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT height lets the sheet grow with the number of rows. For example, three
        // beans give at least three dp_80 rows plus the tip.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        initPopupWindow(width, height);

        return true;
    }

    /**
     * 显示popupWindow
     */
    public void show(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011606,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Throws ClassCastException if the constructor was given a context that is not an
        // Activity.
        Activity activity = (Activity) context;
        //设置动画
        popupWindow.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Runs after showAtLocation. It lowers the Activity window's alpha to 0.3 and sets
        // FLAG_DIM_BEHIND, and the dismiss listener undoes both.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.3f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }
}
