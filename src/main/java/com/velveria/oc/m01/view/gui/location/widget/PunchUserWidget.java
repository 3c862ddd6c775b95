/*
 * A row that shows how many users checked in at a place, with a strip of overlapping avatars.
 * Tapping the row opens a ranking screen. setUserData is the only data entry point: null hides the
 * row, and otherwise it sets the count text, the click handler and up to five avatars. The click
 * goes to the static openRankingList, which builds an ARouter route to a React view and passes the
 * place's map code.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.view.rnex.RNNewConcernsEx;
import com.prilania.android.util.android.ClickUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PunchUserWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The tap area whose listener opens the ranking list.
     */
    @BindView(R.id.rl_punch_user)
    RelativeLayout mRlPunchUser;

    @BindView(R.id.tv_punch_number)
    TextView mTvPunchNumber;

    /**
     * Bound from id ll_user and fed the avatar URLs.
     */
    @BindView(R.id.ll_user)
    ImageOverlapView mIvUser;

    public PunchUserWidget(Context context) {
        super(context);
        initView(context);
    }

    public PunchUserWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PunchUserWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation must come before ButterKnife.bind so the ids resolve to this widget's children.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009380, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_punch_user_widget, this, true);
        ButterKnife.bind(this);
    }

    public void setUserData(ActivityInfoRes mActivityInfo) {
        if (PatchProxy.proxy(new Object[]{mActivityInfo}, this, changeQuickRedirect, false, 5009381, new Class[]{ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }

        if (mActivityInfo == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The check-in count is turned into a string and formatted into the resource text.
            mTvPunchNumber.setText(String.format(getResources().getString(R.string.punch_address_user_number), mActivityInfo.getCheckInNum() + ""));
            RecordInfoRes recordInfoRes = mActivityInfo.getRecordInfoRes();
            // The listener is replaced on every call, so a tap uses the info from the latest call.
            mRlPunchUser.setOnClickListener(view -> openRankingList(mActivityInfo, view));
            // When the record info is null or its list is empty, setUrls is not called, so the
            // strip keeps what it showed before.
            if (recordInfoRes != null && !CollectionUtils.isListEmpty(recordInfoRes.getRecord())) {
                List<String> strings = new ArrayList<>();
                int size = recordInfoRes.getRecord().size();
                for (int i = 0; i < size; i++) {
                    strings.add(recordInfoRes.getRecord().get(i).getAvatar());
                }
                // Only the first five avatars are kept: 8 records give 5, and 3 records give all
                // 3. subList returns a view backed by strings.
                List<String> temp = strings.size() > 5 ? strings.subList(0, 5) : strings;
                mIvUser.setUrls(temp, 30);
            }
        }
    }

    /**
     * Static, so the listener holds only the info and not the widget; tracking runs before the
     * guard.
     */
    private static void openRankingList(ActivityInfoRes mActivityInfo, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{mActivityInfo, view}, null, changeQuickRedirect, true, 5009382, new Class[]{ActivityInfoRes.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps that ClickUtils treats as too fast open nothing.
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        Bundle rnBundle = new Bundle();
        // The React screen receives the place code under the key "poiId".
        rnBundle.putString("poiId", mActivityInfo.getMapPoiCode());
        // Toolbar and status bar flags are passed as the string "true", and the extension as a
        // class name.
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "LandMarkView-RankingList").withBundle("_React_Param_", rnBundle)
                .withString("_React_ToolBar_", true+"").withString("_React_StatusBar_", true+"").
                withString("_React_Extension_", RNNewConcernsEx.class.getName()).navigation();
    }
}
