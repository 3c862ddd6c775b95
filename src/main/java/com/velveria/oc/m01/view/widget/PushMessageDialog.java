/*
 * Shows a push message as a transparent, non-modal banner across the top of the screen, and the
 * banner closes itself after 4000 ms. The bean stored by updateContent supplies the title,
 * summary, route and message id. onCreateDialog builds the window and calls bindViews, which fills
 * the text, wires tap and swipe-up handling, reports the message status and starts the dismiss
 * timer. A tap opens the bean's route through MiniAppRouter and then dismisses; an upward drag
 * only dismisses. Calling updateContent after the views exist swaps the text and restarts the
 * timer.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.user.entity.requestbody.SetPushMsgStatusReq;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息推送弹框
 */
public class PushMessageDialog extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The vertical drag distance is moveY minus downY, both in the root view's own coordinates.
     */
    private float moveX;
    private float moveY;
    private float downX;
    private float downY;
    /**
     * Raw screen coordinates, unaffected by where the view sits, used by the tap test on
     * ACTION_UP.
     */
    private float downRawX;
    private float downRawY;
    private View rootView;
    private TextView titleView;
    private TextView contentView;
    /**
     * Null until updateContent is called. bindViews and reportPushStatus both read it, so it has
     * to be set before the dialog is created for the text and message id to be used.
     */
    private ActionPushBean pushBean;
    /**
     * Main-thread handler for the auto-dismiss runnable. updateContent clears everything posted on
     * it before posting again.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs once per dialog creation, after setContentView, because findViewById needs the inflated
     * layout.
     */
    private void bindViews(Dialog view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010818, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }

        titleView = view.findViewById(R.id.tv_global_title);
        contentView = view.findViewById(R.id.tv_global_content);

        // With no bean yet, the layout's own text stays until updateContent fills it.
        if (null != pushBean) {
            contentView.setText(pushBean.getSummary());
            titleView.setText(pushBean.getTitle());
        }

        rootView = view.findViewById(R.id.rootView);

        // Returning false lets the view's own touch handling run; a tap is consumed on ACTION_UP,
        // so the click listener below does not fire for it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5010812, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (boolean) result.result;
                }
                // Secondary-pointer actions match none of the cases and just fall through to
                // return false.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap is an up event within 10 px of the down point on both axes, e.g.
                        // down at (200, 50) and up at (206, 47).
                        if (Math.abs(event.getRawX() - downRawX) < 10 && Math.abs(event.getRawY() - downRawY) < 10) {
                            // With no bean or an empty route, the tap only dismisses the banner.
                            if (null != pushBean) {
                                String route = pushBean.getRouter();
                                if (!TextUtils.isEmpty(route)) {
                                    MiniAppRouter miniAppRouter = new MiniAppRouter(getActivity());
                                    miniAppRouter.openRoute(route);
                                }
                            }

                            dismissAllowingStateLoss();
                            return true;
                        }
                        // Any other up event counts as a drag. A downward drag over 25 px does
                        // nothing, and an upward one over 25 px dismisses; e.g. down at y=120 and
                        // last move at y=80 gives -40, which dismisses.
                        if (moveY - downY > 0.0 && (Math.abs(moveY - downY) > 25)) {

                        } else if (moveY - downY < 0.0 && (Math.abs(moveY - downY) > 25)) {
                            dismissAllowingStateLoss();
                        }
                        break;
                }
                return false;
            }
        });

        // Reports once per dialog creation, using whatever bean is set at that point.
        // updateContent does not report again.
        reportPushStatus();

        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Tracking runs before the patch check, so the click is recorded even when the
                // patched code takes over.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010813, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (null != pushBean) {
                    String route = pushBean.getRouter();
                    if (!TextUtils.isEmpty(route)) {
                        MiniAppRouter miniAppRouter = new MiniAppRouter(getActivity());
                        miniAppRouter.openRoute(route);
                    }
                }

                // Dismissal happens whether or not a route was opened.
                dismissAllowingStateLoss();
            }
        });

        // First auto-dismiss, 4000 ms after the views are bound.
        if (null != handler) {
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010814, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }


                    // isAdded skips the dismiss if the fragment has already been dismissed and
                    // removed in the meantime.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }, 4000);
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010819, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // requestWindowFeature has to come before setContentView, so the title is removed first.
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_global_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // Zero decor padding and the layout-fullscreen flags let the banner sit under the
            // status bar at the very top.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 设置状态栏透明(但会侵入布局)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            WindowManager.LayoutParams params = window.getAttributes();
            // NOT_TOUCH_MODAL passes touches outside the banner to the window behind.
            // NOT_FOCUSABLE leaves focus and key input with the app underneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is fixed at 140 dp converted to pixels. The width spans the screen and
            // nothing behind is dimmed.
            params.height = DeviceUtils2.dpToPx(140.0F);
            params.dimAmount = 0f;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setWindowAnimations(R.style.GlobalAnima);
        }
        // Binding must follow setContentView on the same dialog, since bindViews looks views up on
        // it.
        bindViews(dialog);
        return dialog;
    }


    /**
     * Stores the bean. If bindViews has already run, it also refreshes both texts and restarts the
     * dismiss timer; otherwise bindViews reads the bean later.
     */
    public void updateContent(ActionPushBean pushBean) {
        if (PatchProxy.proxy(new Object[]{pushBean}, this, changeQuickRedirect, false, 5010817, new Class[]{ActionPushBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pushBean = pushBean;
        if (null != titleView && null != contentView) {
            contentView.setText(pushBean.getSummary());
            titleView.setText(this.pushBean.getTitle());

            if (null != handler) {
                // A null token clears every pending callback, including the dismiss from bindViews
                // or an earlier update, so each new message gets a full 4000 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010811, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }


                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                }, 4000);
            }
        }
    }

    /**
     * Sends a status update for the current message id with fixed app id, channel, status and
     * category values. The request runs on an io thread and its result is handled on the main
     * thread.
     */
    public void reportPushStatus() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010820, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        SetPushMsgStatusReq req = new SetPushMsgStatusReq();
        req.setAppId("YOUR_PUSH_APP_ID");
        req.setChannelType(1);
        req.setStatusResult(4);
        req.setCategory("notice");
        // With no bean, the request goes out without message ids.
        if (null != pushBean) {
            List<String> messageIds = new ArrayList<>();
            messageIds.add(pushBean.getMessageId());
            req.setMessageIds(messageIds);
        }

        UserManager.getInstance().getCarManager()
                .updatePushMsgStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> response) {

                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010815, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }


                        // Both outcomes post the same event under the tag get_unread_msg, so
                        // subscribers are notified whatever the server answers.
                        EventBus.getDefault().post("", "get_unread_msg");
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> response) {

                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010816, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }


                        EventBus.getDefault().post("", "get_unread_msg");
                    }
                });
    }
}
