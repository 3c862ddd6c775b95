/*
 * A bottom bar for a circle page that shows a join-related button and passes taps to a
 * BottomActionCallback with the circle's groupId. setCircleInfo stores the CircleInfoRes and picks
 * the bar's visibility and the button label from isOpen and redirectStatus. onJoin later reads the
 * same stored info to decide which callback to fire, so both methods must branch on the same
 * redirect statuses. Views and click handlers are wired by ButterKnife right after inflation. The
 * callback is held until clearCallBack or setCircleBottomCallBack(null) replaces it.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.constant.CircleApplyRedirect;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * @Package com.velveria.oc.m01.business.circle.widgets
 */
public class CircleBottomWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DEFAULT_INT = 0;
    public static final String TYPE_NONE = "5";
    /**
     * Receives button actions. Each click handler returns silently while it is null.
     */
    private BottomActionCallback callBack;
    /**
     * The last non-null info passed to setCircleInfo. The click handlers read groupId and
     * redirectStatus from it.
     */
    private CircleInfoRes circleInfo;
    /**
     * Assigned by CircleBottomWidget_ViewBinding from R.id.tv_circle_answer, and cleared by its
     * unbind.
     */
    @BindView(9031)
    TextView mTvCircleAnswer;
    @BindView(9033)
    TextView mTvCircleJoin;

    /**
     * Each method receives the circle's groupId. applyToJoin and viewCheckResult are fired from
     * onJoin, and openAnswer from onAnswer.
     */
    public interface BottomActionCallback {
        void applyToJoin(String str);

        void openAnswer(String str);

        void viewCheckResult(String str);
    }

    public CircleBottomWidget(Context context) {
        super(context);
        initView(context);
    }

    public CircleBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * attachToRoot true makes the layout's views children of this RelativeLayout. ButterKnife.bind
     * must come after the inflation, because it looks those views up inside this view.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5000401, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.circle_widget_main_bottom, this, true);
        ButterKnife.bind(this);
    }

    public void setCircleInfo(CircleInfoRes circleInfo) {
        if (PatchProxy.proxy(new Object[]{circleInfo}, this, changeQuickRedirect, false, 5000402, new Class[]{CircleInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument hides the whole bar and leaves the stored circleInfo as it was.
        if (circleInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        this.circleInfo = circleInfo;
        // A closed circle hides the bar, although its info is already stored.
        if (!circleInfo.isOpen) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Whenever the bar is shown, the answer button is hidden.
        this.mTvCircleAnswer.setVisibility(View.GONE);
        // The label follows redirectStatus. The check-result status shows circle_check_status, the
        // apply status shows circle_bottom_join, and any other value shows the error string.
        if (circleInfo.redirectStatus == CircleApplyRedirect.REDIRECT_CHECK_RESULT.getStatus()) {
            this.mTvCircleJoin.setText(getResources().getString(R.string.circle_check_status));
        } else if (circleInfo.redirectStatus == CircleApplyRedirect.REDIRECT_APPLY.getStatus()) {
            this.mTvCircleJoin.setText(getResources().getString(R.string.circle_bottom_join));
        } else {
            this.mTvCircleJoin.setText(getResources().getString(R.string.error));
        }
    }

    /**
     * Drops the callback reference, so later taps on either button do nothing.
     */
    public void clearCallBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setCircleBottomCallBack(null);
    }

    @OnClick({9031})
    public void onAnswer(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000403, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        BottomActionCallback bottomActionCallback = this.callBack;
        if (bottomActionCallback == null) {
            return;
        }
        CircleInfoRes circleInfoRes = this.circleInfo;
        if (circleInfoRes == null) {
            return;
        }
        bottomActionCallback.openAnswer(circleInfoRes.groupId);
    }

    @OnClick({9033})
    public void onJoin(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000404, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callBack == null) {
            return;
        }
        CircleInfoRes circleInfoRes = this.circleInfo;
        if (circleInfoRes == null) {
            return;
        }
        int type = circleInfoRes.type;
        // The same two statuses as the label in setCircleInfo. For any other redirectStatus, where
        // the label shows the error text, the tap does nothing.
        if (circleInfoRes.redirectStatus == CircleApplyRedirect.REDIRECT_CHECK_RESULT.getStatus()) {
            this.callBack.viewCheckResult(this.circleInfo.groupId);
        } else if (this.circleInfo.redirectStatus == CircleApplyRedirect.REDIRECT_APPLY.getStatus()) {
            this.callBack.applyToJoin(this.circleInfo.groupId);
        }
    }

    /**
     * Replaces any previous callback. Null turns off all click forwarding.
     */
    public void setCircleBottomCallBack(BottomActionCallback callback) {
        this.callBack = callback;
    }
}
