/*
 * The header of a circle page. setCircleInfo fills the title, member count, blurred background,
 * rounded cover, join-status label and a row of member avatars, and setInternalInfo fills a second
 * card from an InternalRes. Both methods store their argument, and the click handlers read those
 * stored objects. The avatar and info rows open a React Native member screen through ARouter, but
 * only when userStatus is applied. The card opens a detail screen. The status area either shows a
 * quit dialog or asks the TopActionCallback to cancel a pending application. Taps that need the
 * callback do nothing until setCircleTopCallBack has set it.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.load.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.InternalRes;
import com.velveria.oc.m01.business.circle.constant.CircleApplyStatus;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.rn.view.rnex.RNEventSyncStateEx;
import com.velveria.oc.m01.view.gui.location.widget.ImageOverlapView;
import com.velveria.oc.m01.view.widget.BlurTransformation;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @Package com.velveria.oc.m01.business.circle.widgets
 */
public class CircleTopWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The showStatus value at which setInternalInfo shows the status label. Any other value hides
     * the label.
     */
    public static final int SHOW_STATUS_VISIBLE = 100;
    /**
     * Sent as the "type" bundle entry to the member screen. onCircleInfo sends TYPE_INFO and
     * onCircleAvatar sends TYPE_MEMBER.
     */
    public static final String TYPE_INFO = "0";
    public static final String TYPE_MEMBER = "1";
    private TopActionCallback callBack;
    private CircleInfoRes circleInfo;
    /**
     * The construction context. It is used for string formatting, and showQuitDialog returns early
     * when it is null.
     */
    private Context context;
    /**
     * Set by a non-null setInternalInfo. onInternal reads its id and does nothing while it is
     * null.
     */
    private InternalRes internalInfo;
    @BindView(7944)
    ConstraintLayout mContentLayout;
    @BindView(7239)
    FrameLayout mFlJoin;
    @BindView(8181)
    ImageOverlapView mImageOverlapView;
    @BindView(7413)
    ImageView mIvAvatarArray;
    @BindView(7445)
    ImageView mIvCircleArray;
    @BindView(7446)
    ImageView mIvCircleBg;
    @BindView(7447)
    ImageView mIvCircleInfo;
    @BindView(7448)
    ImageView mIvCirclePic;
    @BindView(7449)
    ImageView mIvCircleTest;
    @BindView(7752)
    LinearLayout mLlCircleAvatar;
    @BindView(7753)
    LinearLayout mLlCircleInfo;
    @BindView(9032)
    TextView mTvCircleInfo;
    @BindView(9033)
    TextView mTvCircleJoinStatus;
    @BindView(9034)
    TextView mTvCircleNumber;
    @BindView(9035)
    TextView mTvCircleTitle;
    @BindView(9192)
    TextView mTvInternalNumber;
    @BindView(9193)
    TextView mTvInternalStatus;
    @BindView(9194)
    TextView mTvInternalTitle;
    @BindView(8442)
    RelativeLayout nRlCircleTest;
    /**
     * The cover URL from the previous setCircleInfo. The two image loads run again only when the
     * new surfacePlot differs from it.
     */
    private String surfacePlotUrl;

    /**
     * Both methods receive the circle's groupId. cancelJoin comes from onStatusViewClicked for a
     * pending application, and quitCircle comes after the user confirms in the quit dialog.
     */
    public interface TopActionCallback {
        void cancelJoin(String groupId);

        void quitCircle(String groupId);
    }

    public CircleTopWidget(Context context) {
        super(context);
        initView(context);
    }

    public CircleTopWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleTopWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The context is stored before inflation. ButterKnife.bind must run after inflate, because it
     * finds the bound views inside this view.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5000409, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.circle_widget_main_top, this, true);
        ButterKnife.bind(this);
    }

    public void setCircleInfo(CircleInfoRes circleInfo) {
        // A null info is ignored, and whatever was shown before stays on screen.
        if (PatchProxy.proxy(new Object[]{circleInfo}, this, changeQuickRedirect, false, 5000410, new Class[]{CircleInfoRes.class}, Void.TYPE).isSupported || circleInfo == null) {
            return;
        }
        this.circleInfo = circleInfo;
        String circleName = circleInfo.name;
        if (!TextUtils.isEmpty(circleName)) {
            // Newlines in the name become spaces, so "Book\nClub" shows as "Book Club".
            circleName = circleName.replace('\n', ' ');
        }
        this.mTvCircleTitle.setText(circleName);
        String memberText = DisplayFormatUtils.formatCompactNumber(circleInfo.memberNum);
        // The member count is formatted by DisplayFormatUtils and placed into the circle_number
        // template.
        this.mTvCircleInfo.setText(this.context.getString(R.string.circle_number, memberText));
        // The images reload when there is no previous URL or the URL has changed. With a previous
        // "a.jpg", a new "a.jpg" skips both loads and "b.jpg" reloads both. A null surfacePlot
        // after a non-empty one also reloads, because equals(null) is false.
        if (TextUtils.isEmpty(this.surfacePlotUrl) || !this.surfacePlotUrl.equals(circleInfo.surfacePlot)) {
            // One URL feeds two targets: a blurred, center-cropped background and a rounded cover.
            // Each target has its own error drawable.
            Glide.with(this).load(circleInfo.surfacePlot).centerCrop().error(R.drawable.icon_circle_deft_bg).apply(RequestOptions.bitmapTransform(new BlurTransformation(M01Application.getInstance()))).into(this.mIvCircleBg);
            Glide.with(this).load(circleInfo.surfacePlot).error(R.drawable.icon_circle_deft).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(M01Application.getInstance(), 6))).into(this.mIvCirclePic);
        }
        // Stored even when no load ran, so the next call compares against this value.
        this.surfacePlotUrl = circleInfo.surfacePlot;
        // The label starts visible. Applied shows circle_joined along with mIvAvatarArray and
        // mIvCircleInfo. None or refused hides the label. Pending shows circle_joining. Any other
        // status keeps the label visible with whatever text it already had.
        this.mTvCircleJoinStatus.setVisibility(View.VISIBLE);
        if (circleInfo.userStatus == CircleApplyStatus.STATUS_APPLIED.getStatus()) {
            this.mTvCircleJoinStatus.setText(getResources().getString(R.string.circle_joined));
            this.mIvAvatarArray.setVisibility(View.VISIBLE);
            this.mIvCircleInfo.setVisibility(View.VISIBLE);
        } else if (circleInfo.userStatus == CircleApplyStatus.STATUS_NONE.getStatus() || circleInfo.userStatus == CircleApplyStatus.STATUS_REFUSE.getStatus()) {
            this.mTvCircleJoinStatus.setText(getResources().getString(R.string.circle_joined_not));
            this.mTvCircleJoinStatus.setVisibility(View.GONE);
            this.mIvAvatarArray.setVisibility(View.GONE);
            this.mIvCircleInfo.setVisibility(View.GONE);
        } else if (circleInfo.userStatus == CircleApplyStatus.STATUS_ING.getStatus()) {
            this.mTvCircleJoinStatus.setText(getResources().getString(R.string.circle_joining));
            this.mIvAvatarArray.setVisibility(View.GONE);
            this.mIvCircleInfo.setVisibility(View.GONE);
        } else {
            this.mIvAvatarArray.setVisibility(View.GONE);
            this.mIvCircleInfo.setVisibility(View.GONE);
        }
        // With no employees, the avatar row and the count are hidden and the method stops.
        // mImageOverlapView keeps whatever URLs it had before.
        if (CollectionUtils.isListEmpty(circleInfo.getEmployeeList())) {
            this.mLlCircleAvatar.setVisibility(View.GONE);
            this.mTvCircleNumber.setVisibility(View.GONE);
            return;
        }
        this.mLlCircleAvatar.setVisibility(View.VISIBLE);
        this.mTvCircleNumber.setVisibility(View.VISIBLE);
        // Collects one avatar URL per employee in list order. Null avatars are added as they are.
        ArrayList<String> avatarUrls = new ArrayList<>();
        Iterator<CircleInfoRes.EmployeeListBean> iterator = circleInfo.getEmployeeList().iterator();
        while (iterator.hasNext()) {
            avatarUrls.add(iterator.next().avatar);
        }
        // The overlap view is configured before setUrls hands it the collected avatar list.
        this.mImageOverlapView.setSpWidth(ScreenUtils.dp2px(getContext(), 10.0f));
        this.mImageOverlapView.setItemMargin(ScreenUtils.dp2px(this.context, 0.0f));
        this.mImageOverlapView.setHasBorder(true);
        this.mImageOverlapView.setUrls(avatarUrls, 24);
    }

    public void setInternalInfo(InternalRes internalInfo) {
        if (PatchProxy.proxy(new Object[]{internalInfo}, this, changeQuickRedirect, false, 5000411, new Class[]{InternalRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null hides the card and leaves the stored internalInfo as it was.
        if (internalInfo == null) {
            this.nRlCircleTest.setVisibility(View.GONE);
            return;
        }
        this.internalInfo = internalInfo;
        this.nRlCircleTest.setVisibility(View.VISIBLE);
        Glide.with(this).load(internalInfo.iconUrl).error(R.drawable.icon_circle_deft).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(M01Application.getInstance(), 6))).into(this.mIvCircleTest);
        this.mTvInternalTitle.setText(internalInfo.name);
        String peopleText = DisplayFormatUtils.formatCompactNumber(internalInfo.currentPeopleNumber);
        // The people count is formatted the same way as the member count in setCircleInfo.
        this.mTvInternalNumber.setText(this.context.getString(R.string.circle_internal_number, peopleText));
        // showStatus must equal SHOW_STATUS_VISIBLE (100) to show circle_internal_status. For
        // example, 0 hides the label.
        if (internalInfo.showStatus == SHOW_STATUS_VISIBLE) {
            this.mTvInternalStatus.setVisibility(View.VISIBLE);
            this.mTvInternalStatus.setText(getResources().getString(R.string.circle_internal_status));
            return;
        }
        this.mTvInternalStatus.setVisibility(View.GONE);
    }

    private static void onQuitCancelClick(AmDialog centerDialog, View view) {
        // Tracking runs before the PatchProxy check, so the tap is reported even when the proxy
        // takes over the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{centerDialog, view}, null, changeQuickRedirect, true, 5000420, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        centerDialog.dismiss();
    }

    private void onQuitConfirmClick(AmDialog centerDialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{centerDialog, view}, this, changeQuickRedirect, false, 5000419, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed only after quitCircle runs. Without a callback or circle info,
        // the tap leaves the dialog open.
        TopActionCallback topActionCallback = this.callBack;
        if (topActionCallback == null) {
            return;
        }
        CircleInfoRes circleInfoRes = this.circleInfo;
        if (circleInfoRes == null) {
            return;
        }
        topActionCallback.quitCircle(circleInfoRes.groupId);
        centerDialog.dismiss();
    }

    public void showQuitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000416, new Class[0], Void.TYPE).isSupported || this.context == null) {
            return;
        }
        // The AmDialog is built from the shared cancel-dialog layout with the dp_278 pixel value.
        // Its confirm, message and back views are then relabelled for quitting.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        final AmDialog centerDialog = new AmDialog(this.context, R.style.OrderDialog);
        centerDialog.setContentLayout(this.context, R.layout.cancel_dialog_layout, dimensionPixelOffset);
        TextView confirmView = (TextView) centerDialog.findViewById(R.id.tv_jump_verify);
        confirmView.setText(getResources().getString(R.string.circle_quit_exit));
        ((TextView) centerDialog.findViewById(R.id.tv_msg)).setText(getResources().getString(R.string.circle_quit_title));
        TextView backView = (TextView) centerDialog.findViewById(R.id.tv_back);
        backView.setText(getResources().getString(R.string.circle_quit_more));
        // The lambdas capture the final dialog, so each handler can dismiss the instance it
        // belongs to.
        backView.setOnClickListener(view -> onQuitCancelClick(centerDialog, view));
        confirmView.setOnClickListener(view -> onQuitConfirmClick(centerDialog, view));
        centerDialog.show();
    }

    public void clearCallBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops the callback, so status taps and quit confirmations stop reaching the host.
        setCircleTopCallBack(null);
    }

    @OnClick({7752})
    public void onCircleAvatar(View view) {
        // Nothing happens without circle info or when ClickUtils.isClickAllowed rejects the tap.
        // Users who are not members get no navigation.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000413, new Class[]{View.class}, Void.TYPE).isSupported || this.circleInfo == null || !ClickUtils.isClickAllowed()) {
            return;
        }
        if (CircleApplyStatus.STATUS_APPLIED.getStatus() == this.circleInfo.userStatus) {
            Bundle bundle = new Bundle();
            bundle.putString("type", TYPE_MEMBER);
            bundle.putString("groupId", this.circleInfo.groupId);
            // The same route and CircleView-Member component as onCircleInfo. Only the "type"
            // entry differs.
            ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "CircleView-Member").withString("_React_ToolBar_", Boolean.TRUE.toString()).withString("_React_StatusBar_", Boolean.TRUE.toString()).withString("_React_Extension_", RNEventSyncStateEx.class.getName()).withBundle("_React_Param_", bundle).navigation();
        }
    }

    @OnClick({7753})
    public void onCircleInfo(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000414, new Class[]{View.class}, Void.TYPE).isSupported || this.circleInfo == null || !ClickUtils.isClickAllowed()) {
            return;
        }
        if (CircleApplyStatus.STATUS_APPLIED.getStatus() == this.circleInfo.userStatus) {
            Bundle bundle = new Bundle();
            bundle.putString("type", TYPE_INFO);
            bundle.putString("groupId", this.circleInfo.groupId);
            ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "CircleView-Member").withString("_React_ToolBar_", Boolean.TRUE.toString()).withString("_React_StatusBar_", Boolean.TRUE.toString()).withString("_React_Extension_", RNEventSyncStateEx.class.getName()).withBundle("_React_Param_", bundle).navigation();
        }
    }

    @OnClick({8442})
    public void onInternal(View view) {
        // Needs internalInfo from setInternalInfo. The detail screen gets only its id, under
        // "itemId".
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000415, new Class[]{View.class}, Void.TYPE).isSupported || this.internalInfo == null || !ClickUtils.isClickAllowed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("itemId", this.internalInfo.id);
        ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "CircleView-Detail").withString("_React_ToolBar_", Boolean.TRUE.toString()).withString("_React_StatusBar_", Boolean.TRUE.toString()).withString("_React_Extension_", RNEventSyncStateEx.class.getName()).withBundle("_React_Param_", bundle).navigation();
    }

    @OnClick({7239})
    public void onStatusViewClicked(View view) {
        // Both the callback and circle info are required, even for the applied path, which only
        // opens a dialog.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000412, new Class[]{View.class}, Void.TYPE).isSupported || this.callBack == null || this.circleInfo == null) {
            return;
        }
        // Each branch calls ClickUtils.isClickAllowed only after its status has matched.
        if (CircleApplyStatus.STATUS_APPLIED.getStatus() == this.circleInfo.userStatus && ClickUtils.isClickAllowed()) {
            showQuitDialog();
        }
        if (CircleApplyStatus.STATUS_ING.getStatus() == this.circleInfo.userStatus && ClickUtils.isClickAllowed()) {
            this.callBack.cancelJoin(this.circleInfo.groupId);
        }
    }

    public void setCircleTopCallBack(TopActionCallback callback) {
        this.callBack = callback;
    }

    /**
     * The alpha goes to mContentLayout, not to this widget itself.
     */
    public void setViewAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 5000418, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mContentLayout.setAlpha(alpha);
    }
}
