/*
 * A header row that shows a feed count and a check toggle. setFeedData stores the total and either
 * shows the row with that number or hides it. decrementFeedCount lowers the stored total by one
 * and redraws the text. A tap on the row flips the check image's selected state and reports the
 * new value through ItemScreenListener. punchFeedTotal is the only source of the displayed number,
 * so decrementFeedCount works from whatever setFeedData stored last.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class PunchFeedScreenWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_punch_feed_number)
    public TextView mTvPunchFeedNumber;

    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    @BindView(R.id.ll_serch)
    LinearLayout mLlScreen;

    /**
     * Optional; while it is null a tap only flips the icon.
     */
    private ItemScreenListener itemScreenListener;
    /**
     * Starts at 0, is set by setFeedData, and is never lowered below 0 by decrementFeedCount.
     */
    private long punchFeedTotal;

    public interface ItemScreenListener {
        void onCheckChanged(boolean check);
    }

    public void setItemScreenListener(ItemScreenListener itemScreenListener) {
        this.itemScreenListener = itemScreenListener;
    }

    public PunchFeedScreenWidget(Context context) {
        super(context);
        initView(context);
    }

    public PunchFeedScreenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PunchFeedScreenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009375, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_punch_feed_screen_widget, this, true);
        ButterKnife.bind(this);

        // The click handler is attached once, after binding, so mLlScreen is non-null here.
        mLlScreen.setOnClickListener(view -> onScreenClick(view));
    }

    private void onScreenClick(View view) {
        // Tracking runs before the guard, so the click is recorded even when the guard returns
        // early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009378, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // When offline, a toast is shown and the toggle state is left unchanged.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance2())) {
            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }

        // Taps rejected by ClickUtils leave the state unchanged.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The image's selected flag is the toggle state itself. For example, false becomes true,
        // and the listener then receives true.
        boolean selected = mIvCheck.isSelected();
        mIvCheck.setSelected(!selected);

        if (itemScreenListener != null) {
            itemScreenListener.onCheckChanged(mIvCheck.isSelected());
        }
    }

    public void decrementFeedCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009377, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null field means the bindings were cleared, so nothing is drawn.
        if (mTvPunchFeedNumber == null) {
            return;
        }
        // For example, a total of 3 becomes 2 and the text is reformatted with "2"; at 0 nothing
        // changes.
        if (punchFeedTotal > 0) {
            punchFeedTotal -= 1;
            mTvPunchFeedNumber.setText(String.format(getResources().getString(R.string.punch_feed_number), punchFeedTotal + ""));
        }
    }

    public void setFeedData(long feedNumber, ActivityInfoRes mActivityInfo) {
        if (PatchProxy.proxy(new Object[]{new Long(feedNumber), mActivityInfo}, this, changeQuickRedirect, false, 5009376, new Class[]{Long.TYPE, ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // The total is stored even when the row is hidden, so a later decrement starts from it.
        punchFeedTotal = feedNumber;
        // A null info hides the row and leaves the text as it was.
        if (mActivityInfo == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mTvPunchFeedNumber.setText(String.format(getResources().getString(R.string.punch_feed_number), punchFeedTotal + ""));
        }
    }
}
