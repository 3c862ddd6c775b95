/*
 * Header for a question detail page: it shows the question title and the answer count, and offers
 * two actions, seeing all answers and writing an answer. The constructors inflate the layout and
 * bind its views; bindData must follow, since it makes the header visible, fills the texts and
 * installs both click listeners, which capture the product and the passed activity. Seeing all
 * answers either closes an open DetailQuestionActivity found in the activity stack together with
 * the current screen, or opens one for a result. Writing an answer asks the server through
 * checkAnswer whether the user may answer and then navigates or shows a toast.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuHeaderWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuHeaderWidget(Context context) {
        super(context);
        initView(context);
    }

    public QuHeaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuHeaderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // As in every proxied method here, a supported proxy result ends the call before the
        // layout is inflated.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008576, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is attached to this widget, so ButterKnife.bind can then find its views
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.fragment_qu_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Holds the answer count of the last bound product; bindData overwrites it on each call.
     */
    long answerSum;
    /**
     * Flag set and read by callers through setJumpDetailQu and getJumpDetailQu.
     */
    private boolean jumpDetailQu;

    public boolean getJumpDetailQu() {
        return jumpDetailQu;
    }

    /**
     * Each call replaces both click listeners, so clicks act on the most recent product and
     * activity; productDetailRes must not be null, since its title is read at once.
     */
    public void bindData(ProductDetailRes productDetailRes, Activity activity) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, activity}, this, changeQuickRedirect, false, 5008577, new Class[]{ProductDetailRes.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setViewVisibility(this, VISIBLE);

        tvTitle.setText(productDetailRes.getTitle());

        answerSum = productDetailRes.getAnswerSum();
        // The answer count goes through DisplayFormatUtils before being placed into the
        // see_all_answer string.
        tvAllAnswer.setText(getResources().getString(R.string.see_all_answer, DisplayFormatUtils.formatCompactNumber(answerSum)));

        llSeeAllAnswer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008572, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                // Both click handlers send a TrackerModel with the same page_id, the product id
                // and the product type as text; only the event name tells them apart.
                TrackerModel model = new TrackerModel();
                model.content_id = productDetailRes.getId();
                model.page_id = String.valueOf(40000010);
                model.content_type = String.valueOf(productDetailRes.getType());
                TrackerManager.getInstance().trackModelEvent("lxzz_40000010_Content_Click_allAnswer", model);
                //点击跳转详情
                if (finishQuestionDetail(QuHeaderWidget.this)) {
                    EventBus.getDefault().post("", "BACK_QU_DETAIL");
                    ((Activity) getContext()).finish();
                } else {
                    // Otherwise the question page is started for a result from the activity given
                    // to bindData; the id is joined with an empty string to form the extra, so a
                    // null id becomes the text "null".
                    DetailQuestionActivity.startForResult(activity, productDetailRes.getQuestionProductId() + "");
                }

            }
        });

        llAnswer.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                // When requireLogin returns false the click stops here, so nothing is tracked and
                // no request is made.
                if (!UserLoginChecker.requireLogin()) {
                    return;
                }
                TrackerModel model = new TrackerModel();
                model.content_id = productDetailRes.getId();
                model.page_id = String.valueOf(40000010);
                model.content_type = String.valueOf(productDetailRes.getType());
                TrackerManager.getInstance().trackModelEvent("lxzz_40000010_Content_Click_answerQuestion", model);
                // The check runs on the io scheduler and its result is delivered on the main
                // thread, where the callbacks show toasts and navigate.
                M01Application.getInstance3().getUserModel().getUserApi().checkAnswer(productDetailRes.getQuestionProductId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<Object>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAmSucceed(BaseResponse<Object> baseResponse) {
                                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008573, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // isTokenError is evaluated only for this log line and does not
                                // change the flow.
                                AppLogger.debugFormat("问题详情 请求 儿子 onAmSucceed code " + baseResponse.getCode() + " 是否token " + isTokenError(baseResponse.getCode()));
                                // Both callbacks stop when the activity passed to bindData is
                                // finishing, because the response can arrive after that screen was
                                // closed.
                                if (activity.isFinishing()) {
                                    AppLogger.debugFormat("组件已经销毁");
                                    return;
                                }
                                // Only code 0 counts as success; any other code shows the server
                                // message.
                                if (baseResponse.getCode() == 0) {
                                    Boolean isReply = false;
                                    // A data value that is not a Boolean, including null, leaves
                                    // isReply false, so the user sees the answer-once toast
                                    // instead of navigating.
                                    if (baseResponse.getData() instanceof Boolean) {
                                        isReply = (Boolean) baseResponse.getData();
                                    }
                                    if (isReply) {
                                        // ARouter opens the /send/send_QuestionsActivity route
                                        // with the question id, the title and send_tupe_questions
                                        // set to false.
                                        ARouter.getInstance()
                                                .build("/send/send_QuestionsActivity")
                                                .withString("send_questions", productDetailRes.getQuestionProductId())
                                                .withString("send_questions_title", productDetailRes.getTitle())
                                                .withBoolean("send_tupe_questions", false)
                                                .navigation(getContext());
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.only_answer_once));
                                    }
                                } else {
                                    ToastUtils.showShort(baseResponse.getMsg());
                                }
                            }

                            @Override
                            public void onAmFailed(BaseResponse<Object> baseResponse) {
                                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008574, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (activity.isFinishing()) {
                                    AppLogger.debugFormat("组件已经销毁");
                                    return;
                                }
                                ToastUtils.showShort(baseResponse.getMsg());
                            }

                        });

            }
        });
    }


    @BindView(8903)
    XRTextView tvTitle;
    @BindView(8898)
    TextView tvAllAnswer;
    @BindView(7714)
    LinearLayout llAnswer;
    @BindView(7850)
    LinearLayout llSeeAllAnswer;
    @BindView(8398)
    RelativeLayout rlAnswer;
    @BindView(8511)
    RelativeLayout root;

    public void setJumpDetailQu(boolean jumpDetailQu) {
        this.jumpDetailQu = jumpDetailQu;
    }

    static boolean finishQuestionDetail(QuHeaderWidget quHeaderWidget) {
        return quHeaderWidget.finishDetailQuestionActivity();
    }

    /**
     * Walks the activities returned by copyActivities and finishes only the first whose class name
     * contains DetailQuestionActivity; the match is by substring, so a class named
     * DetailQuestionActivityX would also be finished. Returns false when none matches, including
     * an empty list.
     */
    private boolean finishDetailQuestionActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008578, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        for (Activity activity :
                LXActivityStackManage.getInstance().copyActivities()) {
            if (activity.getClass().getName().contains("DetailQuestionActivity")) {
                activity.finish();
                return true;
            }
        }
        return false;
    }
}
