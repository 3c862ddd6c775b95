/*
 * Connects HomePageActivity to its profile layout in two passes. The constructor first stores
 * forty required views in the activity's fields, eight of them as plain View with no cast. It then
 * looks up eleven views a second time and attaches debounced listeners that all forward to
 * onViewClicked with the clicked view. Each of those eleven ids is also bound to a field. unbind
 * clears the fields in binding order, detaches every listener and drops the target.
 */
package com.velveria.oc.m01.view.gui.user.homepage;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.view.iconfont.IconFontImageView;

/**
 * Binds the views and click handlers of HomePageActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class HomePageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind nulls it so that a second call is refused.
     */
    private HomePageActivity target;
    /**
     * Second references to the eleven clickable views. They are kept only so unbind can take their
     * listeners off, and each is the same view as one of the activity's fields.
     */
    private View viewiv_user;
    private View viewtv_attentions;
    private View viewtv_attention;
    private View viewtv_fan;
    private View viewtv_fans;
    private View viewbtn_send_msg;
    private View viewtv_groups;
    private View viewtv_group;
    private View viewcl_sign;
    private View viewrl_badge;
    private View viewiv_ip_info;

    /**
     * Main thread only. Every lookup is required: an absent id, or a view that fails the cast,
     * throws IllegalStateException whose message quotes the field or the onViewClicked method, so
     * layout changes surface here at runtime.
     */
    @UiThread
    public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
        this.target = target;
        // This is the first lookup. If the layout lacks appBarLayout, the constructor stops here
        // with IllegalStateException and the later fields stay unset.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'mTvFan'", TextView.class);
        // Must be the project's LoadingButton in the layout.
        target.mBtnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'mBtnAttention'", LoadingButton.class);
        // A plain View lookup with no cast, so btn_send_msg may be any view type. The same goes
        // for v_line, ll_others, rl_badge, cl_sign, id_ll_enterprise, rl_region and
        // cl_invite_number below.
        target.mBtnSendMsg = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg'");
        // tabLayout and vp_home must be a TabLayout and a ViewPager; nothing here links the two.
        target.mTlHome = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTlHome'", TabLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        // Checked as an IconFontImageView. The same view gets a click listener at the end of the
        // constructor.
        target.mIvIpInfo = Utils.findRequiredViewAsType(source, R.id.iv_ip_info, "field 'mIvIpInfo'", IconFontImageView.class);
        target.mIcGender = Utils.findRequiredViewAsType(source, R.id.icon_gender, "field 'mIcGender'", ImageView.class);
        target.mLabelWidget = Utils.findRequiredViewAsType(source, R.id.label_widget, "field 'mLabelWidget'", LabelWidget.class);
        // The field mLlTag2 reads the ll_tag id. Field names and id names need not match; only the
        // id and the type matter.
        target.mLlTag2 = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag2'", LinearLayout.class);
        target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", UniversalView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
        target.mTvAttentions = Utils.findRequiredViewAsType(source, R.id.tv_attentions, "field 'mTvAttentions'", TextView.class);
        target.mTvGroups = Utils.findRequiredViewAsType(source, R.id.tv_groups, "field 'mTvGroups'", TextView.class);
        target.mTvPraises = Utils.findRequiredViewAsType(source, R.id.tv_praises, "field 'mTvPraises'", TextView.class);
        target.mTvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mTvSendMsg'", TextView.class);
        target.mLlOthers = Utils.findRequiredView(source, R.id.ll_others, "field 'mLlOthers'");
        target.mRlBadge = Utils.findRequiredView(source, R.id.rl_badge, "field 'mRlBadge'");
        target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
        target.mTvBadge2 = Utils.findRequiredViewAsType(source, R.id.tv_badge2, "field 'mTvBadge2'", TextView.class);
        target.mIvSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_badge, "field 'mIvSendMsg'", ImageView.class);
        target.mIvBadgeView = Utils.findRequiredViewAsType(source, R.id.uv_badge, "field 'mIvBadgeView'", ImageView.class);
        // Three UniversalView slots, uv_badge_1 to uv_badge_3; all three must be present in the
        // layout.
        target.mUvBadge1 = Utils.findRequiredViewAsType(source, R.id.uv_badge_1, "field 'mUvBadge1'", UniversalView.class);
        target.mUvBadge2 = Utils.findRequiredViewAsType(source, R.id.uv_badge_2, "field 'mUvBadge2'", UniversalView.class);
        target.mUvBadge3 = Utils.findRequiredViewAsType(source, R.id.uv_badge_3, "field 'mUvBadge3'", UniversalView.class);
        target.mClSign = Utils.findRequiredView(source, R.id.cl_sign, "field 'mClSign'");
        target.mIvSignArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_sign, "field 'mIvSignArrow'", ImageView.class);
        target.mIvGradeBg = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_bg, "field 'mIvGradeBg'", ImageView.class);
        target.mLLEnterprise = Utils.findRequiredView(source, R.id.id_ll_enterprise, "field 'mLLEnterprise'");
        target.tvEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_title, "field 'tvEnterpriseTitle'", TextView.class);
        target.mRlRegion = Utils.findRequiredView(source, R.id.rl_region, "field 'mRlRegion'");
        target.mTvIpRegion = Utils.findRequiredViewAsType(source, R.id.tv_ip_region, "field 'mTvIpRegion'", TextView.class);
        target.mClInviteNumber = Utils.findRequiredView(source, R.id.cl_invite_number, "field 'mClInviteNumber'");
        target.mTvInviterNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'mTvInviterNum'", TextView.class);
        // The first of the eleven click bindings. The view is fetched again by id, and its
        // description names the method, so a missing id reports onViewClicked.
        viewiv_user = Utils.findRequiredView(source, R.id.iv_user, "method 'onViewClicked'");
        // DebouncingOnClickListener shares one enabled flag across every debounced view. After any
        // click here, further clicks are ignored until the main thread runs the re-enable that the
        // listener posts.
        viewiv_user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call this same method, so it must tell the views apart by
                // the argument it gets.
                target.onViewClicked(p0);
            }
        });
        // tv_attentions and tv_attention both route to onViewClicked, and a click on either
        // arrives with its own view.
        viewtv_attentions = Utils.findRequiredView(source, R.id.tv_attentions, "method 'onViewClicked'");
        viewtv_attentions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewtv_attention = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
        viewtv_attention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_fan and tv_fans likewise share the handler.
        viewtv_fan = Utils.findRequiredView(source, R.id.tv_fan, "method 'onViewClicked'");
        viewtv_fan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each anonymous listener captures the final target parameter, which is why unbind removes
        // them.
        viewtv_fans = Utils.findRequiredView(source, R.id.tv_fans, "method 'onViewClicked'");
        viewtv_fans.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_send_msg is also stored in mBtnSendMsg above; this second lookup returns the same
        // view.
        viewbtn_send_msg = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
        viewbtn_send_msg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_groups and tv_group follow the same pattern.
        viewtv_groups = Utils.findRequiredView(source, R.id.tv_groups, "method 'onViewClicked'");
        viewtv_groups.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewtv_group = Utils.findRequiredView(source, R.id.tv_group, "method 'onViewClicked'");
        viewtv_group.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cl_sign and rl_badge are bound as plain View containers. A click anywhere inside them
        // reaches onViewClicked unless a child consumes it.
        viewcl_sign = Utils.findRequiredView(source, R.id.cl_sign, "method 'onViewClicked'");
        viewcl_sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewrl_badge = Utils.findRequiredView(source, R.id.rl_badge, "method 'onViewClicked'");
        viewrl_badge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last listener; iv_ip_info is also mIvIpInfo.
        viewiv_ip_info = Utils.findRequiredView(source, R.id.iv_ip_info, "method 'onViewClicked'");
        viewiv_ip_info.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageActivity target = this.target;
        // Rejects a repeated unbind, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are cleared in the order they were bound; after this the activity no longer
        // points at these views through them.
        target.mAppBarLayout = null;
        target.mTvFan = null;
        target.mBtnAttention = null;
        target.mBtnSendMsg = null;
        target.mTlHome = null;
        target.mVpHome = null;
        target.mVLine = null;
        target.mIvIpInfo = null;
        target.mIcGender = null;
        target.mLabelWidget = null;
        target.mLlTag2 = null;
        target.mIvUser = null;
        target.mTvNickName = null;
        target.mTvSign = null;
        target.mTvPraise = null;
        target.mTvFans = null;
        target.mTvGroup = null;
        target.mTvAttention = null;
        target.mTvAttentions = null;
        target.mTvGroups = null;
        target.mTvPraises = null;
        target.mTvSendMsg = null;
        target.mLlOthers = null;
        target.mRlBadge = null;
        target.mTvBadge = null;
        target.mTvBadge2 = null;
        target.mIvSendMsg = null;
        target.mIvBadgeView = null;
        target.mUvBadge1 = null;
        target.mUvBadge2 = null;
        target.mUvBadge3 = null;
        target.mClSign = null;
        target.mIvSignArrow = null;
        target.mIvGradeBg = null;
        target.mLLEnterprise = null;
        target.tvEnterpriseTitle = null;
        target.mRlRegion = null;
        target.mTvIpRegion = null;
        target.mClInviteNumber = null;
        target.mTvInviterNum = null;
        // Each listener is set to null before its reference is dropped. The views then no longer
        // hold the anonymous listeners and, through them, the activity.
        viewiv_user.setOnClickListener(null);
        viewiv_user = null;
        viewtv_attentions.setOnClickListener(null);
        viewtv_attentions = null;
        viewtv_attention.setOnClickListener(null);
        viewtv_attention = null;
        viewtv_fan.setOnClickListener(null);
        viewtv_fan = null;
        viewtv_fans.setOnClickListener(null);
        viewtv_fans = null;
        viewbtn_send_msg.setOnClickListener(null);
        viewbtn_send_msg = null;
        viewtv_groups.setOnClickListener(null);
        viewtv_groups = null;
        viewtv_group.setOnClickListener(null);
        viewtv_group = null;
        viewcl_sign.setOnClickListener(null);
        viewcl_sign = null;
        viewrl_badge.setOnClickListener(null);
        viewrl_badge = null;
        viewiv_ip_info.setOnClickListener(null);
        viewiv_ip_info = null;
    }
}
