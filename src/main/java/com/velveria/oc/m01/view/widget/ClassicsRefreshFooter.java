/*
 * A footer for the smart refresh layout that shows a tip text and a Lottie progress view, inflated
 * from a layout resource. Only setNoMoreData and onStateChanged change what is shown, and
 * noMoreData decides which of them applies: while it is true, state changes leave the footer
 * alone. The remaining interface callbacks are empty or return fixed values.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsRefreshFooter extends RelativeLayout implements RefreshFooter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tipText;
    private LinearLayout footerLayout;
    private LottieAnimationView progressView;
    protected boolean noMoreData = false;

    public ClassicsRefreshFooter(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called by every constructor. The layout is inflated with no parent, so the layout params it
     * gets are set here as full width and wrap-content height.
     */
    private void init(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,5010624, new Class[]{Context.class}, void.class);
        if (proxyResult.isSupported){
            return;
        }
        setGravity(Gravity.CENTER);
        footerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_base_footer, null);
        tipText = footerLayout.findViewById(R.id.listview_foot_more);
        progressView = footerLayout.findViewById(R.id.listview_foot_progress);
        this.addView(footerLayout,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(noMoreData ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,5010625, new Class[]{boolean.class}, boolean.class);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // The stored flag makes later onStateChanged calls skip their update.
        this.noMoreData = noMoreData;
        if (noMoreData) {
            tipText.setText(getResources().getText(R.string.refresh_end));
            tipText.setVisibility(VISIBLE);
            progressView.setVisibility(GONE);
        } else {
            // Unlike the true branch, this branch leaves the tip text's visibility as it was.
            tipText.setText(getResources().getText(R.string.refresh_ing));
            progressView.setVisibility(VISIBLE);
        }
        // Always reports that the call was accepted.
        return true;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The footer uses the library's Translate spinner style; horizontal drag is reported as
        // unsupported just above.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{refreshLayout,oldState,newState},this,changeQuickRedirect,false,5010626, new Class[]{RefreshLayout.class,RefreshState.class,RefreshState.class}, void.class);
        if (proxyResult.isSupported){
            return;
        }
        // While no more data is flagged, the end text set by setNoMoreData stays on screen.
        if (!noMoreData) {
            tipText.setVisibility(VISIBLE);
            // Only None and Refreshing reset the loading text; every other state keeps the current
            // text but still makes it visible.
            switch (newState) {
                case None:
                case Refreshing:
                    tipText.setText(getResources().getText(R.string.refresh_ing));
                    break;
                default:
                    break;
            }
        }
    }

    public ClassicsRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassicsRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
