/*
 * Builds a bottom-anchored menu dialog with report, blacklist, home page and cancel entries, and
 * forwards taps on the first three to a MenuItemClickListener set by the caller. The two
 * constructor flags are stored and applied only after onCreateDialog sets the layout and initViews
 * binds the views, so the home page entry and the blacklist label match the construction state.
 * Later blacklist changes go through updateBlacklistState, which swaps both icon and label. The
 * dialog closes on cancel and on a tap on the surrounding frame or outside the window, but not on
 * a menu item tap.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.chat.widget.BaseChatDialog;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 描述 菜单Dialog
 */
public class BlacklistMenuDialog extends BaseChatDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout fragmentLayout, reportLayout, blacklistLayout, homePageLayout;
    private TextView blacklistText, homePageText, cancelText;
    private MenuItemClickListener menuItemClickListener;
    private ImageView blacklistIcon;
    private boolean visible;
    private boolean isBlack;

    /**
     * @param visible ：是否显示主页入口
     * @param isBlack ：是否已加入黑名单
     */
    public BlacklistMenuDialog(boolean visible, boolean isBlack) {
        // Kept until initViews runs, because the views these flags control do not exist before
        // onCreateDialog.
        this.visible = visible;
        this.isBlack = isBlack;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010589, new Class[]{Bundle.class}, Dialog.class);
        if (proxy.isSupported) return (Dialog) proxy.result;
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // The title feature has to be requested before setContentView, or the Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.menu_board_bottom_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.pop_order_bg_tran);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        // Height is the screen height minus 44 dp and the status bar. For example, a 2400 px
        // screen where 44 dp comes to 132 px and the status bar to 72 px gives 2196 px, so the top
        // strip stays uncovered.
        lp.height = ScreenUtils.getScreenHeightPx(M01Application.getInstance3()) - ScreenUtils.dp2px(M01Application.getInstance3(), 44.0F) - ScreenUtils.getStatusBarHeight(M01Application.getInstance3());
        // setAttributes applies the edited gravity, width and height to the window.
        window.setAttributes(lp);
        // Views are bound only after setContentView, since findViewById on the dialog finds
        // nothing before the layout is set.
        initViews(dialog);

        return dialog;
    }


    private void initViews(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5010590, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        fragmentLayout = dialog.findViewById(R.id.fragment);
        // The frame behind the menu acts as a mask: a tap on it dismisses the dialog, in addition
        // to touches outside the window.
        fragmentLayout.setOnClickListener(this::onMaskClick);
        blacklistText = dialog.findViewById(R.id.tv_blacklist);
        homePageText = dialog.findViewById(R.id.tv_home_page);
        cancelText = dialog.findViewById(R.id.tv_cancel);
        reportLayout = dialog.findViewById(R.id.fl_report);
        blacklistLayout = dialog.findViewById(R.id.fl_blacklist);
        homePageLayout = dialog.findViewById(R.id.fl_home_page);
        blacklistIcon = dialog.findViewById(R.id.iv_black);

        reportLayout.setOnClickListener(this);
        blacklistLayout.setOnClickListener(this);
        homePageLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // Both calls use the constructor flags. The blacklist call has to come after blacklistIcon
        // is bound, or it returns without doing anything.
        setHomePageVisible(visible);
        updateBlacklistState(isBlack);
    }

    private void onMaskClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010595, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    private void setHomePageVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010591, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Hides both the home page frame and its text, and with GONE neither takes layout space.
        if (visible) {
            homePageLayout.setVisibility(View.VISIBLE);
            homePageText.setVisibility(View.VISIBLE);
        } else {
            homePageLayout.setVisibility(View.GONE);
            homePageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010592, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancel closes the dialog. The other three entries only notify the listener and leave the
        // dialog open, and with no listener set a tap on them does nothing.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            close();

        } else if (i == R.id.fl_report) {
            if (menuItemClickListener != null) {
                menuItemClickListener.onReportClick();
            }

        } else if (i == R.id.fl_blacklist) {
            if (menuItemClickListener != null) {
                menuItemClickListener.onBlacklistClick();
            }

        } else if (i == R.id.fl_home_page) {
            if (menuItemClickListener != null) {
                menuItemClickListener.onHomePageClick();
            }
        }
    }

    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    public void updateBlacklistState(boolean isBlack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010594, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A call made before initViews has bound the views is dropped and not stored; initViews
        // later applies the constructor flag instead.
        if (blacklistIcon == null) {
            return;
        }
        // true shows the remove icon and label, false the add icon and label; both icons are
        // icon-font drawables at size 36 in the same dark gray.
        if (isBlack) {
            blacklistIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_36_yichuheimingdan, 36, ContextCompat.getColor(getContext(), R.color.comm_icon_dark_gray)));
            blacklistText.setText(M01Application.getInstance3().getString(R.string.remove_blacklist));
        } else {
            blacklistIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_36_jiaruheimingdan, 36, ContextCompat.getColor(getContext(), R.color.comm_icon_dark_gray)));
            blacklistText.setText(M01Application.getInstance3().getString(R.string.add_blacklist));
        }
    }

    public interface MenuItemClickListener {
        void onHomePageClick();
        void onReportClick();

        void onBlacklistClick();
    }

    /**
     * Only one listener is held: a new one replaces the old, and null turns off the three item
     * callbacks.
     */
    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
