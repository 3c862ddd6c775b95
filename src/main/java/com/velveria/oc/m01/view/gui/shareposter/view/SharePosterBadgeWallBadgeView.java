/*
 * Fills a badge wall section of the share poster from two JSON badge lists passed as intent extras
 * on the activity: one list of achievement badges and one of task badges. setData parses each list
 * with Gson into MineBadgeEntity items. It hides that list's block when the extra is empty or
 * parses to no items, and otherwise shows the items in a three-column grid. The sizes of the shown
 * lists are summed into badgeCount and written into a text view reached through the activity's
 * badge wall view, so that view chain must already be set on the activity.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import logging.Logger2;

public class SharePosterBadgeWallBadgeView extends RelativeLayout {
    @BindView(R.id.ll_badge_one)
    LinearLayout mLlBadgeOne;
    @BindView(R.id.recyclerview_achievement)
    RecyclerView recyclerviewAchievement;
    @BindView(R.id.ll_badge_two)
    LinearLayout mLlBadgeTwo;
    @BindView(R.id.recyclerview_share)
    RecyclerView recyclerviewShare;

    /**
     * Holds the adapter of the last grid set up, so when both lists are shown it ends up pointing
     * at the task badge adapter while each RecyclerView keeps its own.
     */
    private MaintainPlanAdapter adapter;
    /**
     * Starts at 0 and is only ever added to, so repeated setData calls on one instance keep adding
     * to the total.
     */
    private int badgeCount = 0;
    private SharePosterActivity activity;

    public SharePosterBadgeWallBadgeView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterBadgeWallBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePosterBadgeWallBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_share_poster_badge_wall_badge, this, true);
        ButterKnife.bind(this);
    }

    public void setData(SharePosterActivity activity) {
        this.activity = activity;
        String achievementBadgeListData = activity.getIntent().getStringExtra("achievementBadgeListData");
        String TaskBadgeListData = activity.getIntent().getStringExtra("TaskBadgeListData");

        Gson gson = new Gson();
        // An empty extra hides the achievement block and skips parsing.
        if (StringUtils.isEmpty(achievementBadgeListData)) {
            ViewUtils.setViewVisibility(mLlBadgeOne, View.GONE);
        } else {
            List<MineBadgeEntity> achievementBadges = gson.fromJson(
                    achievementBadgeListData, new TypeToken<List<MineBadgeEntity>>() {
                    }.getType()
            );

            // The block is also hidden when the JSON yields no items, such as an empty array.
            if (CollectionUtils.isListEmpty(achievementBadges)) {
                ViewUtils.setViewVisibility(mLlBadgeOne, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mLlBadgeOne, View.VISIBLE);
                // Example: 4 achievement and 2 task badges leave badgeCount at 6 by the time the
                // total is written.
                badgeCount += achievementBadges.size();
                adapter = new MaintainPlanAdapter(achievementBadges);
                recyclerviewAchievement.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
                recyclerviewAchievement.setAdapter(adapter);
            }
            // The size logs as 0 when Gson returned null.
            Logger2.log("点击分享徽章墙 achievementBadgeListData size" + (achievementBadges == null ? 0 : achievementBadges.size()));
        }
        if (StringUtils.isEmpty(TaskBadgeListData)) {
            ViewUtils.setViewVisibility(mLlBadgeTwo, View.GONE);
        } else {
            List<MineBadgeEntity> taskBadges = gson.fromJson(
                    TaskBadgeListData, new TypeToken<List<MineBadgeEntity>>() {
                    }.getType()
            );
            if (CollectionUtils.isListEmpty(taskBadges)) {
                ViewUtils.setViewVisibility(mLlBadgeTwo, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mLlBadgeTwo, View.VISIBLE);
                badgeCount += taskBadges.size();
                adapter = new MaintainPlanAdapter(taskBadges);
                recyclerviewShare.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
                recyclerviewShare.setAdapter(adapter);
            }
            Logger2.log("点击分享徽章墙 TaskBadgeListData size " + (taskBadges == null ? 0 : taskBadges.size()));
        }
        // A hidden block adds nothing to the count written here.
        activity.mSharePosterBadgeWallView.mSharePosterBadgeWallUserView.mTvNumber.setText("累计获得" + badgeCount + "枚徽章");

    }

}
