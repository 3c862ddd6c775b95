/*
 * Shows a product's circle name and topic tag, and sends taps on them to their detail screens.
 * init inflates the layout and binds four views; setData then sets visibility, text and click
 * listeners from a ProductDetailRes. A tap on the circle row opens /circle/community/detail with
 * the group id. A tap on the topic tag opens /community/detail/topic with the topic's product id
 * and whether a circle row is also shown.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 产品详情添加topic标识，
 * type= 2，未登录用户点击 topic，需先登录
 * 其他 type， topic 直接点击跳转到 主题页
 *
 */
public class FeedTopicWidget extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.ll_topic_circle)
    LinearLayout mLlTopicCircle;
    @BindView(R2.id.tv_topic)
    TextView mPvTopic;
    @BindView(R2.id.tv_circle)
    TextView mTvCircle;
    @BindView(R2.id.root_view)
    LinearLayout mRootView;

    public FeedTopicWidget(Context context) {
        super(context);
        init(context);
    }

    public FeedTopicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTopicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007265, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_feed_topic, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 设置数据
     *
     * @param detail 产品详情
     */

    @SuppressLint("SetTextI18n")
    public void setData(ProductDetailRes detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 5007266, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        TopicBean topic = detail.getTopic();
        GroupInfoRes groupData = detail.getGroup();
        // A group counts only when it is non-null and its name is non-empty; a group whose name is
        // empty is treated as absent, and its row is hidden.
        boolean hasCricleName = !(groupData == null || TextUtils.isEmpty(groupData.getName()));
        if (!hasCricleName && topic == null) {
            //两者都为空时不显示view
            ViewUtils.setViewVisibility(this, GONE);
            return;
        }

        // The widget is shown before the two sections are handled separately, so either section
        // alone keeps it visible.
        ViewUtils.setViewVisibility(this, VISIBLE);

        if (!hasCricleName) {
            ViewUtils.setViewVisibility(mLlTopicCircle, GONE);
        } else {
            //圈子
            ViewUtils.setViewVisibility(mLlTopicCircle, VISIBLE);
            mTvCircle.setText(groupData.getName());
            // setOnClickListener replaces any earlier listener, so each setData call binds the row
            // to the groupData read in that call.
            mLlTopicCircle.setOnClickListener(new TopicClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean isClickEnabled() {
                    return true;
                }

                @Override
                public void onViewClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007263, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/circle/community/detail")
                            .withString("parameter1", String.valueOf(groupData.getGroupId()))
                            .navigation();


                }
            });

        }

        // With no topic only the tag is hidden; the circle row set up above stays as it is.
        if (topic == null) {
            //topic
            ViewUtils.setViewVisibility(mPvTopic, GONE);
            return;
        }

        String name = topic.getName();
        if (StringUtils2.isBlank(name)) {
            ViewUtils.setViewVisibility(mPvTopic, GONE);
        } else {
            ViewUtils.setViewVisibility(mPvTopic, VISIBLE);
            // Example: a topic named Travel shows as "# Travel".
            mPvTopic.setText("# " + name);
            // Read at tap time and passed to the topic page as isCircle, so that page knows
            // whether a circle row was shown beside the tag.
            final boolean isCircle = hasCricleName;
            mPvTopic.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007264, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // When isClickAllowed returns false the tap does nothing: there is no login
                    // prompt, no tracking and no navigation.
                    if (ClickUtils.isClickAllowed()) {
                        // Login state is read when the tap happens, not when setData ran, so a
                        // user who logs in afterwards goes straight through.
                        if (topic.getType() == 2 && !UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                            //点击操作需要登录时
                            LoginNavigator.openRegister();
                            return;
                        }
                        //埋点
                        RecommendTrackHelper.trackTopicClick(detail, "");

                        ARouter.getInstance()
                                .build("/community/detail/topic")
                                .withString("parameter1", topic.getProductId())
                                .withBoolean("isCircle", isCircle)
                                .navigation();
                    }
                }
            });

        }
    }
}
