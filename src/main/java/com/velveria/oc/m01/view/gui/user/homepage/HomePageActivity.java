/*
 * Shows a user's profile: a header with avatar, nickname, signature, counts, level background,
 * badges and a follow or blacklist button, above a ViewPager with a feed tab and an album tab.
 * onCreate wires the views, fragments and toolbar, and decides isSelf by comparing the logged-in
 * account id with the "parameter1" extra. onResume calls loadData, which asks the presenter for
 * the profile, badges and labels. The presenter answers through onUserInfoLoaded,
 * onUserInfoV2Loaded, onAllLabelsLoaded, onBlackListChanged and onAttentionStateChanged. The
 * fields userInfo, userInfoV2, isSelf, userLevel and isBlackList are shared by these callbacks,
 * the toolbar scroll handler and the click handlers. EventBus subscribers reload after login, pin
 * the header when the list is empty, and record profile edits so that finish reports RESULT_OK.
 */
package com.velveria.oc.m01.view.gui.user.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.AlertDialogBuilder;
import com.jalsania.data.bean.user.UserHelper;
import com.jalsania.data.bean.user.UserLabel;
import com.jalsania.load.glide.GlideLoader;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.responsebody.AllLabelRes;
import com.jalsania.user.entity.responsebody.UserInfoV2Res;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.business.usercomponent.ui.login.LoginStatus;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.CountFormatUtils;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.customer.CustomerServiceManager;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.view.rnex.RNCircleListEx;
import com.velveria.oc.m01.rn.view.rnex.RnBadgeListEx;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.HomePagerAdapter;
import com.velveria.oc.m01.view.widget.MoreMenuDialog;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.velveria.oc.m01.view.widget.emoji.EmojiTextHelper;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.config.AppConfig;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.preview.img.ImagePreviewHelper;
import com.prilania.preview.img.ImgVideoModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import image.ImageOptions;
import image.ImageSize;

import annotation.NonNull2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//用户详情
@TrackerPageVariable(pageId = "p_community_5005f29fb4")
@Deprecated
public class HomePageActivity extends BaseActivity implements HomePageContract.View, AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "HomePageActivity";

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_fan)
    TextView mTvFan;
    @BindView(R.id.btn_attention)
    LoadingButton mBtnAttention;
    @BindView(R.id.btn_send_msg)
    View mBtnSendMsg;
    @BindView(R.id.tabLayout)
    TabLayout mTlHome;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.iv_ip_info)
    IconFontImageView mIvIpInfo;
    @BindView(R.id.icon_gender)
    ImageView mIcGender;
    @BindView(R.id.label_widget)
    LabelWidget mLabelWidget;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag2;
    @BindView(R.id.iv_user)
    UniversalView mIvUser;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_attentions)
    TextView mTvAttentions;
    @BindView(R.id.tv_groups)
    TextView mTvGroups;
    @BindView(R.id.tv_praises)
    TextView mTvPraises;
    @BindView(R.id.tv_send_msg)
    TextView mTvSendMsg;
    @BindView(R.id.ll_others)
    View mLlOthers;
    @BindView(R.id.rl_badge)
    View mRlBadge;
    @BindView(R.id.tv_badge)
    TextView mTvBadge;
    @BindView(R.id.tv_badge2)
    TextView mTvBadge2;
    @BindView(R.id.iv_arrow_badge)
    ImageView mIvSendMsg;
    @BindView(R.id.uv_badge)
    ImageView mIvBadgeView;
    @BindView(R.id.uv_badge_1)
    UniversalView mUvBadge1;
    @BindView(R.id.uv_badge_2)
    UniversalView mUvBadge2;
    @BindView(R.id.uv_badge_3)
    UniversalView mUvBadge3;
    @BindView(R.id.cl_sign)
    View mClSign;
    @BindView(R.id.iv_arrow_sign)
    ImageView mIvSignArrow;
    @BindView(R.id.iv_toolbar_bg)
    ImageView mIvGradeBg;
    @BindView(R.id.id_ll_enterprise)
    View mLLEnterprise;
    @BindView(R.id.tv_enterprise_title)
    TextView tvEnterpriseTitle;
    @BindView(R.id.rl_region)
    View mRlRegion;
    @BindView(R.id.tv_ip_region)
    TextView mTvIpRegion;
    @BindView(R.id.cl_invite_number)
    View mClInviteNumber;
    @BindView(R.id.tv_invite_number)
    TextView mTvInviterNum;

    /**
     * Index 0 is the feed fragment and index 1 is the album fragment, matching tabTitles;
     * onKeyDown looks up the current tab in this list by currentTabPosition.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set in onCreate and again in every loadData, but only when both the logged-in id and
     * accountId are non-empty; otherwise it keeps its previous value, which starts as false.
     */
    private boolean isSelf;//代表是否是自己
    private String[] tabTitles;
    /**
     * The profile owner's id, read from the "parameter1" intent extra; it is sent to every
     * presenter request and every list or React page opened from here.
     */
    private String accountId = "";
    private Toolbar toolbar;
    private UserLabel userLabel;
    /**
     * Basic profile. It starts from the "user_info" intent extra and is replaced by
     * onUserInfoLoaded and by updataUserInfo, so it can be null until the first load.
     */
    private UserV2Res userInfo;
    /**
     * Extended profile holding the counts, level, badges, blacklist and attention flags.
     * updateBadges, updateActionButtons and onAttentionClicked read it without a null check, so
     * they depend on onUserInfoV2Loaded having run first.
     */
    private UserInfoV2Res userInfoV2;
    private TextView titleText;
    private ImageView navLeftIcon;
    private TextView navRightText;
    private ImageView navRightIcon;
    private boolean isBlackList;
    /**
     * Read by onKeyDown to choose which fragment gets the back key.
     */
    private int currentTabPosition;
    /**
     * Created anew on each showMoreMenu call. Once it is non-null, onKeyDown no longer passes back
     * presses to the feed fragment.
     */
    MoreMenuDialog moreMenuDialog;
    /**
     * Set only by updataUserInfo on the user's own profile; finish turns it into RESULT_OK for the
     * caller.
     */
    private boolean userInfoChanged;
    /**
     * Copied from userInfoV2 in onUserInfoV2Loaded. It picks the header drawables there, and
     * levels 1 and 5 switch the toolbar icons to white in updateActionButtons and onOffsetChanged.
     */
    private int userLevel;

    /**
     * Static accessor used by MessageSendCallback to read the current basic profile; it returns
     * whatever userInfo holds at call time.
     */
    static UserV2Res getUserInfo2(HomePageActivity activity) {
        return activity.userInfo;
    }

    @Override
    public BasePresenter createPresenter() {
        return createHomePresenter();
    }

    @Override
    public void finish() {
        // A caller that opened this page for a result only sees RESULT_OK after an edit to the
        // user's own profile arrived through the "user_info" event.
        if (userInfoChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1002 the stored userInfo, which may have been replaced by
        // updataUserInfo, is redrawn without a new network request.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            onUserInfoLoaded(userInfo);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onUserInfoLoaded(UserV2Res userInfo) {
        this.userInfo = userInfo;
        // The avatar options are built before the null check, so displayImage at the end still
        // runs with only the default avatar when userInfo is null.
        ImageOptions options = new ImageOptions(3);
        options.setImageSize(new ImageSize(320, 320));
        options.setRequestCode(R.drawable.hd_default_avatar);
        if (userInfo != null) {
            // Status 4 shows a toast and closes the page, returning before the avatar is drawn.
            if (userInfo.getStatus() == 4) {//注销成功
                ToastUtils.showMessage("该用户已经注销");
                finish();
                return;
            }
            // The enterprise row needs both store and post names; for store "North" and post
            // "Manager" it shows "North | Manager". This code only shows the row and never hides
            // it.
            boolean hasEnterpriseIdentityInfo = userInfo.getEnterpriseIdentityInfo() != null
                    && !TextUtils.isEmpty(userInfo.getEnterpriseIdentityInfo().getPostName())
                    && !TextUtils.isEmpty(userInfo.getEnterpriseIdentityInfo().getStoreName());

            if (hasEnterpriseIdentityInfo) {
                String enterpriseTitle = userInfo.getEnterpriseIdentityInfo().getStoreName()
                        + " | " + userInfo.getEnterpriseIdentityInfo().getPostName();
                mLLEnterprise.setVisibility(View.VISIBLE);
                tvEnterpriseTitle.setText(enterpriseTitle);
            }
            options.setLocalPath(userInfo.getAvatar());
            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                // Every space is removed, so "Ann Lee" is shown as "AnnLee"; an empty nickname
                // leaves the current text in place.
                String userName=userInfo.getNickname().replaceAll(" ","");
               mTvNickName.setText(userName);
            }
            //用户标签
            updateLabels(userInfo);
            //设置签名
            if (TextUtils.isEmpty(userInfo.getIntroduction())) {
                // With no signature, the user's own profile gets a prompt that opens the edit page
                // when tapped, another user's profile gets placeholder text, and the expand arrow
                // is hidden.
                if (isSelf) {
                    mTvSign.setText(R.string.homepage_sign_me);
                    mTvSign.setOnClickListener(HomePageActivity::onSignEditClicked);
                } else {
                    mTvSign.setText(R.string.homepage_sign_other);
                }
                mIvSignArrow.setVisibility(View.GONE);
            }    else{
                // The edit listener from an earlier empty-signature render is cleared, and the
                // text starts collapsed to one ellipsized line with a down arrow.
                mTvSign.setOnClickListener(null);
                mTvSign.setVisibility(View.VISIBLE);
                mTvSign.setSingleLine();
                mTvSign.setMaxLines(1);
                mTvSign.setEllipsize(TextUtils.TruncateAt.END);
                mIvSignArrow.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_20_xiajiantou, 20));
                EmojiTextHelper.setEmojiText(M01Application.getAppContext(), mTvSign, userInfo.getIntroduction(), 0);
                // Whether the text was ellipsized is only known after layout, so the check is
                // posted to run after the next layout pass.
                mTvSign.post(this::checkSignEllipsis);
            }


            // The message button is shown only when both the user model and LoginStatus report a
            // login. If the model reports a login but LoginStatus does not, the button keeps its
            // current visibility.
            if (ModelManager.getInstance().getUserModel().isLoggedIn()) {
                if (LoginStatus.isLoggedIn())
                    mBtnSendMsg.setVisibility(View.VISIBLE);
            } else {
                mBtnSendMsg.setVisibility(View.GONE);
            }
        }
        mIvUser.displayImage(options);
    }

    @Override
    public void onBlackListChanged(boolean inBlackList) {
        // The flag is written into userInfoV2 so that the next onAttentionClicked chooses between
        // removing from the blacklist and toggling attention.
        isBlackList = inBlackList;
        userInfoV2.setIsBlackList(inBlackList);
        if (inBlackList) {
            mBtnAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_homepage_attention));
            mBtnAttention.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mBtnAttention.setText(getResources().getString(R.string.remove_blacklist));
            // Blacklisting also clears the attention flag, so after removal from the blacklist the
            // button offers to follow again.
            userInfoV2.setAttention(false);
            if (LoginStatus.isLoggedIn()) {
                mBtnSendMsg.setVisibility(View.VISIBLE);
            } else {
                mBtnSendMsg.setVisibility(View.GONE);
            }
        } else {
            // When not blacklisted, the button shows "each other" if both users follow each other,
            // "already following" if only this user follows, and "follow" otherwise.
            if (userInfoV2.isAttention()) {
                mBtnAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_send_msg));
                mBtnAttention.setTextColor(ContextCompat.getColor(mContext, R.color.black_2f));
                if(userInfoV2!=null&&userInfoV2.isAttentioned()){
                    mBtnAttention.setText(getString(R.string.each_other_attention));
                    mBtnSendMsg.setVisibility(View.VISIBLE);
                }else{
                    mBtnAttention.setText(getString(R.string.already_attention));
                }
            } else {
                if (LoginStatus.isLoggedIn()) {
                    mBtnSendMsg.setVisibility(View.VISIBLE);
                } else {
                    mBtnSendMsg.setVisibility(View.GONE);
                }
                mBtnAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_homepage_attention));
                mBtnAttention.setText(getString(R.string.add_attention));
                mBtnAttention.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
        // Ends the spinner that onAttentionClicked started before calling the presenter.
        mBtnAttention.hideLoading();
    }

    @Override
    public void onUserInfoV2Loaded(UserInfoV2Res userInfo) {
        this.userInfoV2 = userInfo;
        // Each count is formatted through CountFormatUtils before it is shown.
        mTvAttentions.setText(CountFormatUtils.format(userInfo.getAttentionSum()));
        mTvPraises.setText(CountFormatUtils.format(userInfo.getFavourSum()));
        mTvFans.setText(CountFormatUtils.format(userInfo.getFansSum()));
        mTvGroups.setText(CountFormatUtils.format(userInfo.getGroupSum()));
        mTvInviterNum.setText(CountFormatUtils.format(userInfo.getInvitationBuyCarSum()));
        //设置头像标识和背景
        userLevel = userInfo.getLevel();
        // Levels 1 to 5 each choose a header background and a member icon. Any other level hides
        // the icon with INVISIBLE, so it keeps its space, and leaves the background unchanged.
        if (userLevel == 1) {
            mIvGradeBg.setImageDrawable(getDrawable(R.drawable.bj_lxhy));
            mIcGender.setImageDrawable(getDrawable(R.drawable.ic_lixiang_member));
        } else if (userLevel == 2) {
            mIvGradeBg.setImageDrawable(getDrawable(R.drawable.bj_gjhy));
            mIcGender.setImageDrawable(getDrawable(R.drawable.ic_senior_member));
        } else if (userLevel == 3) {
            mIvGradeBg.setImageDrawable(getDrawable(R.drawable.bj_ykhy));
            mIcGender.setImageDrawable(getDrawable(R.drawable.ic_sliver_member));
        } else if (userLevel == 4) {
            mIvGradeBg.setImageDrawable(getDrawable(R.drawable.bj_jkhy));
            mIcGender.setImageDrawable(getDrawable(R.drawable.ic_gold_member));
        } else if (userLevel == 5) {
            mIvGradeBg.setImageDrawable(getDrawable(R.drawable.bj_bjkhu));
            mIcGender.setImageDrawable(getDrawable(R.drawable.ic_white_gold_member));
        } else {
            mIcGender.setVisibility(View.INVISIBLE);
        }

        // The invite-count row is hidden only when the sum is exactly 0.
        if(userInfoV2!=null && userInfoV2.getInvitationBuyCarSum()==0){
            mClInviteNumber.setVisibility(View.GONE);
        }else {
            mClInviteNumber.setVisibility(View.VISIBLE);
        }

        //IP属地
        if (userInfoV2 != null && !TextUtils.isEmpty(userInfoV2.getIpRegion())) {
            mRlRegion.setVisibility(View.VISIBLE);
            mTvIpRegion.setText(getString(R.string.ip_region, userInfoV2.getIpRegion()));
        } else {
            mRlRegion.setVisibility(View.GONE);
        }

        //勋章
        updateBadges();

        // Action buttons are rebuilt here because they depend on the blacklist and attention flags
        // that only userInfoV2 carries.
        updateActionButtons();
    }

    /**
     * 刷新头像角标和勋章显示
     */
    private void updateBadges() {
        // An empty badge URL hides the avatar badge. For staff the image is still loaded but kept
        // hidden.
        if (TextUtils.isEmpty(userInfoV2.getAvatarBadge())) {
            mIvBadgeView.setVisibility(View.GONE);
        } else {
            if (userLabel != null && userLabel.isStaff()) {
                mIvBadgeView.setVisibility(View.GONE);
            } else {
                mIvBadgeView.setVisibility(View.VISIBLE);
            }
            GlideLoader.getInstance().load(this, userInfoV2.getAvatarBadge(), mIvBadgeView);
        }

        //勋章图色显示
        if (userInfoV2.getBadgeSum() == 0) {
            mVLine.setVisibility(View.GONE);
            mRlBadge.setVisibility(View.GONE);
        } else {
            mVLine.setVisibility(View.VISIBLE);
            mRlBadge.setVisibility(View.VISIBLE);
            // Shows the badge count. The plural units string is set only when the count is above
            // 1, so a count of 1 keeps whatever text the view already has.
            mTvBadge.setText("" + userInfoV2.getBadgeSum());
            if (userInfoV2.getBadgeSum() > 1)
                mTvBadge2.setText(getResources().getString(R.string.homepage_have_badge_units));
            List<UserInfoV2Res.UserBadgeVos> userBadgeVosList = userInfoV2.getUserBadgeVos();
            if (!CollectionUtils.isListEmpty(userBadgeVosList)) {
                // One options object is reused, and each displayImage call runs before the path is
                // changed. Slots are filled in reverse: for the list [a, b, c, d], slot 1 gets c,
                // slot 2 gets b, slot 3 gets a, and d is not shown. For [a, b], slot 1 gets b and
                // slot 2 gets a.
                ImageOptions options = new ImageOptions(1);
                if (userBadgeVosList.size() == 1) {
                    options.setLocalPath(userBadgeVosList.get(0).detailImg);
                    mUvBadge1.displayImage(options);
                } else if (userBadgeVosList.size() == 2) {
                    options.setLocalPath(userBadgeVosList.get(1).detailImg);
                    mUvBadge1.displayImage(options);
                    options.setLocalPath(userBadgeVosList.get(0).detailImg);
                    mUvBadge2.displayImage(options);
                } else if (userBadgeVosList.size() > 2) {
                    options.setLocalPath(userBadgeVosList.get(2).detailImg);
                    mUvBadge1.displayImage(options);
                    options.setLocalPath(userBadgeVosList.get(1).detailImg);
                    mUvBadge2.displayImage(options);
                    options.setLocalPath(userBadgeVosList.get(0).detailImg);
                    mUvBadge3.displayImage(options);
                }
            }
        }
    }

    /**
     * Called from onCreate before any data arrives; updateActionButtons sets the same visibility
     * again once userInfoV2 is known.
     */
    private void updateOthersVisibility() {
        if (isSelf) {
            mLlOthers.setVisibility(View.GONE);
        } else {
            mLlOthers.setVisibility(View.VISIBLE);
        }
    }

    private void updateActionButtons() {
        // On the user's own profile the "more" icon and follow button give way to the edit text in
        // the toolbar, which opens the web profile editor.
        if (isSelf) {
            mLlOthers.setVisibility(View.GONE);
            navRightIcon.setVisibility(View.GONE);
            navRightText.setVisibility(View.VISIBLE);
            navRightText.setOnClickListener(this::onEditInfoClicked);
            if (mBtnAttention.getVisibility() == View.VISIBLE) {
                mBtnAttention.setVisibility(View.GONE);
            }
            // Levels 1 and 5 use a white back icon and white edit text; every other level uses
            // dark ones. onOffsetChanged switches to the dark icons once the header scrolls away.
            if (userLevel == 1 || userLevel == 5) {
                navLeftIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fanhui));
                navRightText.setTextColor(getResources().getColor(R.color.white));
            } else {
                navLeftIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_fanhui));
                navRightText.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            mLlOthers.setVisibility(View.VISIBLE);
            navRightIcon.setVisibility(View.VISIBLE);
            navRightText.setVisibility(View.GONE);
            navRightIcon.setOnClickListener(this::onMoreClicked);
            mBtnAttention.setTextBold(false);
            // The blacklist flag from the server is copied into the field and into an open menu
            // dialog, so the menu shows the same state as the button.
            isBlackList = userInfoV2.isIsBlackList();
            if (moreMenuDialog != null)
                moreMenuDialog.setBlackListed(isBlackList);
            if (userInfoV2.isIsBlackList()) {
                mBtnAttention.setBackground(getResources().getDrawable(R.drawable.shape_homepage_attention));
                mBtnAttention.setText(getString(R.string.remove_blacklist));
                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                if (LoginStatus.isLoggedIn())
                    mBtnSendMsg.setVisibility(View.VISIBLE);
                else
                    mBtnSendMsg.setVisibility(View.GONE);
            } else if (userInfoV2.isAttention()) {
                mBtnAttention.setBackground(getResources().getDrawable(R.drawable.shape_homepage_mutual_attention));
                mBtnAttention.setTextColor(getResources().getColor(R.color.comm_button2_text));
                if (userInfoV2.isAttentioned()) {
                    mBtnAttention.setText(getString(R.string.each_other_attention));
                    mBtnSendMsg.setVisibility(View.VISIBLE);
                } else {
                    mBtnAttention.setText(getString(R.string.already_attention));
                    if (LoginStatus.isLoggedIn())
                        mBtnSendMsg.setVisibility(View.VISIBLE);
                    else {
                        mBtnAttention.setText(getString(R.string.already_attention));
                        mBtnSendMsg.setVisibility(View.GONE);
                    }
                }
            } else {
                mBtnAttention.setBackground(getResources().getDrawable(R.drawable.shape_homepage_attention));
                mBtnAttention.setText(getString(R.string.add_attention));
                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                if (LoginStatus.isLoggedIn())
                    mBtnSendMsg.setVisibility(View.VISIBLE);
                else
                    mBtnSendMsg.setVisibility(View.GONE);
            }
            // The listener is set on every render; onAttentionClicked reads the current flags when
            // it runs, not when the listener was set.
            mBtnAttention.setOnClickListener(this::onAttentionClicked);

            // Picks white or dark back and "more" icons to match the header drawn for the level,
            // as in the self branch above.
            if (userLevel == 1 || userLevel == 5) {
                navLeftIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fanhui));
                navRightIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_gengduo));
            } else {
                navLeftIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_fanhui));
                navRightIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_gengduo));
            }
        }
    }

    //编辑个人资料
    private void onEditInfoClicked(View view) {
        // Does nothing until some basic profile exists. Otherwise it opens the web personal-info
        // page through the ARouter "/base/webactivity" route, using this activity as the context.
        if (userInfo == null) {
            return;
        }
        String url = ApiConfig.getWebAccountHost() + "u/c/personal-info?transparent=4";
        ARouter.getInstance().build("/base/webactivity").withString("web_url", url).navigation(this);
    }

    private void onMoreClicked(View view) {
        // The more menu only opens for a logged-in account; otherwise the tap is ignored.
        if (AccountUtils.isLoggedIn()) {
            showMoreMenu();
        }
    }

    //关注、取消关注或移出黑名单
    private void onAttentionClicked(View view) {
        // Taps are ignored while a request is in flight. With no network a toast is shown and no
        // spinner starts. Otherwise the spinner starts and the presenter removes the user from the
        // blacklist or toggles attention, and onBlackListChanged or onAttentionStateChanged then
        // hides the spinner.
        if (ModelManager.getInstance().getUserModel().isLoggedIn()) {
            if (!mBtnAttention.isLoading()) {
                if (!NetworkUtils2.isConnected(M01Application.getAppContext())) {
                    ToastUtils.show(M01Application.getAppContext().getResources().getString(R.string.net_error_tip));
                    return;
                }
                mBtnAttention.setProgressColor(R.color.white);
                mBtnAttention.showLoading();
                if (userInfoV2.isIsBlackList()) {
                    ((HomePagePresenter) mPresenter).removeFromBlackList(accountId);
                } else {
                    ((HomePagePresenter) mPresenter).toggleAttention(accountId, userInfoV2.isAttention());
                }
            }
        } else if (AccountUtils.isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").navigation();
        }
    }

    /**
     * Static so it can be passed as a method reference without the activity; navigation runs
     * without a context argument.
     */
    private static void onSignEditClicked(View view) {
        String url = ApiConfig.getWebAccountHost() + "u/c/personal-info?transparent=4";
        ARouter.getInstance().build("/base/webactivity").withString("web_url", url).navigation();
    }

    //签名被省略时显示展开箭头
    private void checkSignEllipsis() {
        if (mTvSign != null && mTvSign.getLayout() != null) {
            // Only the last line is checked. A positive ellipsis count means the signature was
            // cut, so the arrow appears and the expanded flag is reset to collapsed.
            if (mTvSign.getLayout().getEllipsisCount(mTvSign.getLineCount() - 1) > 0) {
                mIvSignArrow.setVisibility(View.VISIBLE);
                signExpanded = false;
            } else {
                mIvSignArrow.setVisibility(View.GONE);
            }
        }
    }

    private void updateLabels(UserV2Res userInfo) {
        // A null label list leaves the previous userLabel and the tag row as they were.
        if (userInfo.getLabelInfoVoList() != null) {
            userLabel = UserHelper.Companion.getUserLabel(userInfo.getLabelInfoVoList());
            mLlTag2.setVisibility(View.VISIBLE);
        }
    }

    private void showMoreMenu() {
        // A new dialog is built on each open with the current blacklist flag; updateActionButtons
        // keeps this instance up to date while it exists.
        moreMenuDialog = new MoreMenuDialog(false, isBlackList);
        moreMenuDialog.show(getSupportFragmentManager(), TAG);
        moreMenuDialog.setOnMenuItemClickListener(new MoreMenuClickListener(this));
    }


    @Override
    public void onUserNotFound() {
        finish();
    }

    @Override
    public void onAllLabelsLoaded(AllLabelRes labels) {
        // Passes the loaded labels to the label widget, which draws their images.
        mLabelWidget.setImageFromLabel(labels.getLabels());
    }

    @Override
    public void onAttentionStateChanged(int attentionState) {
        // State 0 means now following and state 1 means no longer following; for any other value
        // only the spinner is hidden. Both handled states update userInfoV2 and post the state
        // under the "attention_change" tag so other screens can refresh.
        if (attentionState == 0) {
            if(userInfoV2!=null&&userInfoV2.isAttentioned()){
                mBtnAttention.setText(getString(R.string.each_other_attention));
                mBtnSendMsg.setVisibility(View.VISIBLE);
            }else{
                mBtnAttention.setText(getString(R.string.already_attention));
            }
            mBtnAttention.setBackground(getResources().getDrawable(R.drawable.shape_homepage_mutual_attention));
            mBtnAttention.setTextColor(getResources().getColor(R.color.comm_button2_text));
            userInfoV2.setIsAttention(true);
            EventBus.getDefault().post(attentionState, "attention_change");
        } else if (attentionState == 1) {
            if (LoginStatus.isLoggedIn())
                mBtnSendMsg.setVisibility(View.VISIBLE);
            else
                mBtnSendMsg.setVisibility(View.GONE);
            mBtnAttention.setText(getString(R.string.add_attention));
            mBtnAttention.setBackground(getResources().getDrawable(R.drawable.shape_homepage_attention));
            mBtnAttention.setTextColor(getResources().getColor(R.color.white));
            userInfoV2.setIsAttention(false);
            EventBus.getDefault().post(attentionState, "attention_change");
        }
        mBtnAttention.hideLoading();
    }

    @OnClick({R.id.iv_user, R.id.tv_attentions, R.id.tv_attention, R.id.tv_fan, R.id.tv_fans, R.id.btn_send_msg, R.id.tv_groups, R.id.tv_group, R.id.cl_sign, R.id.rl_badge, R.id.iv_ip_info})
    public void onViewClicked(View view) {
        // For every bound view, the whole handler does nothing unless AccountUtils reports a
        // login.
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_user) {
            //查看头像
            if (userInfo != null) {
                // Opens the avatar full-screen in the image preview, using the same URL for the
                // image and its thumbnail, with the content text hidden.
                ImgVideoModel model = new ImgVideoModel();
                model.setImgUrl(userInfo.getAvatar());
                model.setArticleId("1");
                model.setThumbnail(userInfo.getAvatar());
                model.setShowContent(false);
                model.setAvate(true);
                ImagePreviewHelper.with(mContext)
                        .setModel(model)
                        .start();
            }
        } else if (id == R.id.tv_attentions || id == R.id.tv_attention) {
            //关注列表
            String name_user = userInfo != null ? userInfo.getNickname() : "";
            // The attention list and the fans list share one route, told apart by attention_fans:
            // 0 opens the attention list and 1 opens the fans list. The nickname falls back to an
            // empty string if the profile has not loaded.
            ARouter.getInstance().build("/user/attention_fans")
                    .withString("to_account_id", accountId)
                    .withString("name_user", name_user)
                    .withInt("attention_fans", 0)
                    .navigation();
        } else if (id == R.id.tv_fan || id == R.id.tv_fans) {
            //粉丝列表
            String name_user = userInfo != null ? userInfo.getNickname() : "";
            ARouter.getInstance().build("/user/attention_fans")
                    .withString("to_account_id", accountId)
                    .withString("name_user", name_user).withInt("attention_fans", 1)
                    .navigation();
        } else if (id == R.id.btn_send_msg) {
            // A chat needs a loaded profile and another user. The chat service answers through
            // MessageSendCallback, which opens the private chat.
            if (userInfo == null) {
                return;
            }
            if (isSelf) {
                return;
            }
            CustomerServiceManager.getInstance().requestChat(new MessageSendCallback(this));
        } else if (id == R.id.cl_sign) {
            //切换签名
            if (signExpanded) {
                mTvSign.setSingleLine();
                mTvSign.setMaxLines(1);
                mTvSign.setEllipsize(TextUtils.TruncateAt.END);
                signExpanded = false;
                mIvSignArrow.setImageDrawable(IconFontUtils.getIconDrawable(this,
                        R.string.icon_20_xiajiantou, 20));
            } else {
                mTvSign.setSingleLine(false);
                signExpanded = true;
                mIvSignArrow.setImageDrawable(IconFontUtils.getIconDrawable(this,
                        R.string.icon_20_shangjiantou, 20));
            }
        } else if (id == R.id.tv_group || id == R.id.tv_groups) {
            // The circle list is a React Native page that needs a login; without one, the login
            // screen opens instead.
            boolean isLogin = ModelManager.getInstance().getUserModel().isLoggedIn();
            if (isLogin) {
                Bundle bundle = new Bundle();
                bundle.putString("accountId", accountId);
                ARouter.getInstance().build("/chjlibreactnative/react")
                        .withString("_React_Component_", "CircleView").withString("_React_ToolBar_", "" + true)
                        .withString("_React_StatusBar_", "" + true).withString("_React_Extension_", RNCircleListEx.class.getName())
                        .withBundle("_React_Param_", bundle)
                        .navigation();
            } else {
                LoginNavigator.navigateToLogin();
            }
        } else if (id == R.id.rl_badge) {
            boolean isLogin = ModelManager.getInstance().getUserModel().isLoggedIn();
            Bundle bundle = new Bundle();
            bundle.putString("userID", accountId);
            // The badge page gets "1" only when the user model reports a login and the profile is
            // the user's own; in every other case it gets "0".
            bundle.putString("isSelf", !isLogin || !isSelf ? "0" : "1");
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "Badge").withBundle("_React_Param_", bundle)
                    .withString("_React_ToolBar_", "" + false).withString("_React_StatusBar_", "" + true)
                    .withString("_React_Extension_", RnBadgeListEx.class.getName())
                    .navigation(this);
        } else if (id == R.id.iv_ip_info) {
            // Tip text comes from remote config under "community"/"ipRegionTips", falling back to
            // a string resource when empty; the dialog has only an acknowledge button.
            String tips = AppConfig.getInstance().getString("community", "ipRegionTips");
            if (TextUtils.isEmpty(tips)) {
                tips = getString(R.string.ip_region_tips);
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle("");
            builder.setMessage(tips);
            builder.setNegativeButton("", null);
            builder.setPositiveButton(getString(R.string.iknow), null);
            builder.show();
            Tracker.getInstance().trackEvent("click_7888KC61L2");
        }
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String message) {
        // After login, reloading matters because isSelf and the logged-in state can both change.
        loadData();
    }

    /**
     * 列表为空时禁止头部滚动
     *
     * @param isReturn 列表是否为空
     */
    @Subscriber(tag = "LoadEmpty")
    public void loadempTy(boolean isReturn) {
        if (mAppBarLayout != null) {
            // Only the first child of the app bar, the collapsing header, gets new scroll flags.
            View child = mAppBarLayout.getChildAt(0);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
            if (isReturn) {
                //0为不让列表滑动，就这样一直到列表滑动你再用代码重新设置回去，你还需要设置多一个参数SCROLL
                params.setScrollFlags(0);
                child.setLayoutParams(params);
            } else {
                //SCROLL | SCROLL_FLAG_ENTER_ALWAYS，设置向上滑动的时候头部会出现
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                child.setLayoutParams(params);
            }

        }

    }

    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(boolean isAttention) {
        // Any publish jump closes this page, whatever the flag's value.
        finish();
    }


    /**
     * 监听编辑资料的修改，头像，用户名等
     */
    @Subscriber(tag = "user_info")
    public void updataUserInfo(UserV2Res userInfo) {
        // Applies only to the user's own profile. The new data is stored but not drawn here;
        // onActivityResult with code 1002 or the next load updates the screen, and finish then
        // reports RESULT_OK.
        if (isSelf) {
            //说明是个人的
            userInfoChanged = true;
            this.userInfo = userInfo;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in pages opened from here, such as edits,
        // follows or chats, are shown on return.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts an empty payload under "HOME_PAGE_ACTIVITY_ON_PAUSE" for listeners, then pauses
        // the shared video player so playback in the feed stops.
        EventBus.getDefault().post("", "HOME_PAGE_ACTIVITY_ON_PAUSE");
        GSYVideoManager.onPause();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully open and negative as it collapses. At 0 the
        // title hides and levels 1 and 5 get white icons back. Once the offset passes the
        // nickname's top plus 100 px (top 400 needs an offset below -500) the nickname shows as
        // the title with dark icons. Between these points the icons are left unchanged.
        if (appBarLayout == null) {
            return;
        }
        if (verticalOffset == 0) {
            titleText.setVisibility(View.GONE);
            if (isSelf) {
                if (userLevel == 1 || userLevel == 5) {
                    navLeftIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fanhui));
                    navRightText.setTextColor(getResources().getColor(R.color.base_toolbar_title_white));
                }
            } else {
                if (userLevel == 1 || userLevel == 5) {
                    navLeftIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fanhui));
                    navRightIcon.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_gengduo));
                }
            }
        } else if (verticalOffset < -mTvNickName.getTop() - 100) {
            titleText.setVisibility(View.VISIBLE);
            if (isSelf) {
                navLeftIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_fanhui));
                navRightText.setTextColor(getResources().getColor(R.color.black));
            } else {
                navLeftIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_fanhui));
                navRightIcon.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_gengduo));
            }
            if (this.userInfo != null) {
                titleText.setText(this.userInfo.getNickname());
            }
        }
        //设置toolbar背景色
        toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.white),
                Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange()));
    }

    /**
     * Keeps the color's RGB and scales only its alpha. For white (alpha 255) and a ratio of 0.5,
     * 127.5 is truncated to 127. Ratios are expected to be between 0 and 1.
     */
    public int blendColor(int color, float ratio) {
        int b = Color.blue(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int a = (int) (Color.alpha(color) * ratio);
        return Color.argb(a, r, g, b);
    }

    public HomePagePresenter createHomePresenter() {
        return new HomePagePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home_page2;
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        tabTitles = new String[]{getResources().getString(R.string.dynamic), getResources().getString(R.string.album)};
        // userInfo from the intent lets handlers such as the avatar preview work before the first
        // load returns.
        userInfo = (UserV2Res) getIntent().getSerializableExtra("user_info");
        accountId = getIntent().getStringExtra("parameter1");
        // The feed fragment gets the app bar so it can work with the collapsing header.
        ProfileFeedFragment fragment = ProfileFeedFragment.newInstance(accountId, false);
        fragment.attachAppBarLayout(mAppBarLayout);
        AlbumFragment albumFragment = AlbumFragment.newInstance(accountId);
        fragments.add(fragment);
        fragments.add(albumFragment);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        mVpHome.setAdapter(adapter);
        mTlHome.setupWithViewPager(mVpHome);
        // The limit equals the fragment count, 2, so both tabs stay alive while switching.
        mVpHome.setOffscreenPageLimit(fragments.size());
        mVpHome.addOnPageChangeListener(new PageChangeListener(this));
        // Reaches into TabLayout's view tree: child 0 is the tab strip, and child 1 of each tab
        // view is its TextView. The first tab is made bold and the second normal, with titles set
        // directly.
        LinearLayout linearLayout = (LinearLayout) mTlHome.getChildAt(0);
        View view = linearLayout.getChildAt(0);
        linearLayout = (LinearLayout) view;
        view = linearLayout.getChildAt(1);
        TextView tvCenter = (TextView) view;
        tvCenter.setTypeface(Typeface.DEFAULT_BOLD);
        tvCenter.setText(tabTitles[0]);
        linearLayout = (LinearLayout) mTlHome.getChildAt(0);
        view = linearLayout.getChildAt(1);
        linearLayout = (LinearLayout) view;
        view = linearLayout.getChildAt(1);
        tvCenter = (TextView) view;
        tvCenter.setTypeface(Typeface.DEFAULT);
        tvCenter.setText(tabTitles[1]);

        mTlHome.addOnTabSelectedListener(new TabSelectedListener(this));
        mAppBarLayout.addOnOffsetChangedListener(this);
        AccountUtils.setBold(mTvAttention);
        AccountUtils.setBold(mTvAttentions);
        AccountUtils.setBold(mTvFan);
        AccountUtils.setBold(mTvFans);
        AccountUtils.setBold(mTvGroup);
        AccountUtils.setBold(mTvGroups);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        navLeftIcon = toolbar.findViewById(R.id.id_nav_left);
        navLeftIcon.setOnClickListener(v -> finish());
        titleText = toolbar.findViewById(R.id.tv_left);

        navRightText = toolbar.findViewById(R.id.tv_nav_right);
        navRightIcon = toolbar.findViewById(R.id.iv_nav_right_2);
        // The status bar is made transparent with dark icons, so the toolbar is padded by the
        // status bar height to keep its content below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();

        toolbar.setPadding(0, DensityUtils3.getStatusBarHeight(this), 0, 0);
        Map<String, Object> properties = new HashMap<>();
        String userId = ModelManager.getInstance().getUserModel().getAccountId();
        // The tracked "isSelf" property compares the ids ignoring case and is "false" when no one
        // is logged in.
        properties.put("isSelf", userId != null && userId.equalsIgnoreCase(accountId) ? "true" : "false");
        properties.put("accountid", accountId);
        Tracker.getInstance().trackPage(this, properties);

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accountId)) {
            // Self detection runs only when both ids are present; loadData repeats it on each
            // load.
            isSelf = TextUtils.isEmpty(userId) ? false : accountId.equals(userId);
        }
        updateOthersVisibility();
    }

    /**
     * True while the signature is expanded to several lines; checkSignEllipsis resets it after a
     * re-render.
     */
    boolean signExpanded = false;

    public void loadData() {
        // isSelf is recomputed on each load because a login since the last load can change it.
        // Self uses the own-profile request, others use accountId, and badges and labels are
        // always loaded by accountId.
        String userid = ModelManager.getInstance().getUserModel().getAccountId();
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(accountId)) {
            isSelf = TextUtils.isEmpty(userid) ? false : accountId.equals(userid);
        }
        if (isSelf) {
            ((HomePagePresenter) mPresenter).loadSelfInfo();
        } else {
            ((HomePagePresenter) mPresenter).getUserInfo(accountId);
        }
        ((HomePagePresenter) mPresenter).loadBadges(accountId);
        ((HomePagePresenter) mPresenter).loadLabels(accountId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the menu dialog exists and is showing, back only dismisses it. If no dialog was ever
        // created, the feed fragment may consume back, and a feed scrolled to the top returns
        // false without calling super. Once a dialog exists but is hidden, super handles back
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moreMenuDialog != null) {
                if (moreMenuDialog.getDialog() != null && moreMenuDialog.getDialog().isShowing()) {
                    moreMenuDialog.dismiss();
                    return true;
                }
            } else {
                Fragment currentFragment = fragments.get(currentTabPosition);
                if (currentFragment != null && currentFragment instanceof ProfileFeedFragment) {
                    if (((ProfileFeedFragment) currentFragment).handleKeyDown(keyCode, event)) {
                        return true;
                    }
                    if (((ProfileFeedFragment) currentFragment).isAtTop()) {
                        return false;
                    }
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The offset listener is removed and the dialog reference dropped before all player videos
        // are released and the activity is destroyed.
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(this);
        }
        moreMenuDialog = null;
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

}
