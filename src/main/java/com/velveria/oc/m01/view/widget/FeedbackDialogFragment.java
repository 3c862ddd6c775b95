/*
 * Shows a bottom-anchored dialog listing feedback reasons. When the user picks one, it broadcasts
 * a feedback state event and submits the chosen reason to the server for the given product. The
 * reason list and product id come in through the constructor, and onCreateDialog builds the window
 * and the list. ReasonAdapter reports the choice back through onReasonSelected, which then drives
 * submitFeedback. The dialog closes on a successful response, on the close button, when the
 * keyboard hides, and whenever the fragment pauses or stops. Each method first lets PatchProxy
 * take over the call and returns early when it does.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AddFeedBackReq;
import com.jalsania.community.entity.responsebody.BadFeedbackOptionBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.view.widget.adapter.ReasonAdapter;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 反馈理由选择弹框
 */
public class FeedbackDialogFragment extends DialogFragment implements TextEditTextView.OnKeyBoardHideListener, ReasonAdapter.ReasonSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 弹框view
     */
    private View view;
    /**
     * 关闭按钮
     */
    private IconFontImageView closeButton;
    /**
     * recyclerView列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private ReasonAdapter adapter;

    /**
     * 反馈理由列表
     */
    private List<BadFeedbackOptionBean> reasons;

    /**
     * 产品id
     */
    private String productId;


    /**
     * Stores the caller's list and id as given. reasons is read once, when the dialog is built;
     * productId is read on every selection and every submission.
     */
    public FeedbackDialogFragment(List<BadFeedbackOptionBean> feedbackOptionBeanList,String productId) {
        this.reasons = feedbackOptionBeanList;
        this.productId = productId;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                5010799, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The dialog is created on the host activity with the app's Dialog style and no title bar,
        // and the inflated feedback layout becomes its content.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(getActivity(), R.layout.layout_feedback, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1;
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height fills the screen except for a 44dp strip and the status bar. For example, if
        // the three calls return 2000, 132 and 60 pixels, the sheet is 1808 pixels tall and pinned
        // to the bottom.
        lp.height = ScreenUtils.getScreenHeightPx(M01Application.getInstance()) - ScreenUtils.dp2px(M01Application.getInstance(), 44) - ScreenUtils.getStatusBarHeight(M01Application.getInstance());
        window.setAttributes(lp);
        // FLAG_DIM_BEHIND is what makes the 0.5 dimAmount take effect, shading whatever lies
        // behind the sheet.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        recyclerView = view.findViewById(R.id.rv_reasons);
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its selection listener, so a tapped reason arrives in
        // onReasonSelected. reasons must already be set when this runs.
        adapter = new ReasonAdapter(this);
        adapter.addReasons(reasons);
        recyclerView.setAdapter(adapter);
        //关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The click is tracked before the patch check, so it is recorded even when another
                // handler takes over the rest.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010796,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010805, new Class[0], void.class).isSupported) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onReasonSelected(BadFeedbackOptionBean reportTypeRes) {
        if (PatchProxy.proxy(new Object[]{reportTypeRes}, this, changeQuickRedirect, false, 5010802,
                new Class[]{BadFeedbackOptionBean.class}, void.class).isSupported) {
            return;
        }
        //标记属性
        EventSyncStateBean bean = new EventSyncStateBean();
        bean.setEventType(EventStateType.FeedBack);
        bean.setProductId(productId);
        // The event is posted on the default EventBus under the tag event_sync_state before the
        // request is sent. Subscribers therefore receive the feedback state for productId whether
        // or not the submission later succeeds.
        EventBus.getDefault().post(bean, "event_sync_state");

        //提交意见
        submitFeedback(reportTypeRes.getRequestParams());
    }

    /**
     * 提交反馈
     *
     * @param requestParams 所选反馈项的请求参数
     */
    private void submitFeedback(String requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, changeQuickRedirect, false, 5010801,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        AddFeedBackReq req = new AddFeedBackReq();
        req.productId = productId;
        req.requestParams = requestParams;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the toast and dismiss can touch the UI. The host activity must implement
        // HttpDisposableManager, or the cast throws ClassCastException here.
        UserManager.getInstance().getUserApi()
                .submitBadFeedback(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>((HttpDisposableManager) getActivity()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010797,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // Only a code of 0 shows the server message and closes the dialog. Any
                        // other code in a succeeded response leaves the dialog open with no
                        // message.
                        if (response.getCode() == 0) {
                            ToastUtils.showShort(response.getMsg());
                            FeedbackDialogFragment.this.dismiss();
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010798,
                                new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // On failure the server message is shown and the dialog stays open.
                        ToastUtils.showShort(response.getMsg());
                    }


                });
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010806, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Dismisses as soon as the fragment pauses, for example when the host goes to the
        // background, so the sheet is not showing when the user comes back.
        dismiss();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010803, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010804, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        // Uses the state-loss-tolerant variant because by onStop the fragment manager may already
        // have saved its state, and a plain dismiss commit could then throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 5010800,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // manager.beginTransaction().remove(this).commit() is applied to this fragment before showing. Any exception from
        // that chain or from show is printed and swallowed, so the dialog is simply not shown.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKeyBoardHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010807, new Class[0], void.class).isSupported) {
            return;
        }
        // Hiding the keyboard of a TextEditTextView closes the whole dialog, not just the
        // keyboard.
        dismiss();
    }
}
