/*
 * Renders user rows in search results and handles taps on them. createViewHolder inflates the row,
 * and bindItem fills in the nickname, introduction, badge, avatar, vehicle labels and a follow
 * button, then sets two click handlers. The follow handler checks login, reports the click, puts
 * the button into loading and calls requestAttention, which sends the follow event through a
 * UserRelationCommand and stops loading when it ends. The row handler calls the optional item
 * listener, reports the click and passes the account id to RecommendItemBinder. The signed-in
 * account id is read once in the constructor and used on each bind to hide the follow button on
 * the user's own row.
 */
package com.velveria.oc.m01.view.gui.search.result.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.load.widget.UniversalView;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.velveria.oc.m01.view.widget.imageloading.UserBadgeHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SearchResultUserDelegate extends BaseAdapterDelegate<RecommedBean, SearchResultUserDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnAdapterItemClickListener itemClickListener;
    private Activity activity;
    /**
     * Every bound row shares one options object; bindItem overwrites its request code and local
     * path before each avatar preload.
     */
    private ImageOptions avatarRequestOptions = new ImageOptions(3);
    private UserRelationCommand attentionCommand;
    /**
     * Read once here; each bind compares a row's account id with this value, and an empty value
     * marks no row as the user's own.
     */
    private String myAccountId;

    public SearchResultUserDelegate(Activity mActivity, int page) {
        activity = mActivity;
        attentionCommand = new UserRelationCommand();
        myAccountId = UserManager.getInstance().getUserPreferences().getAccountId();
    }

    /**
     * following is the row's current attention flag, copied into the event unchanged. Both
     * callbacks below only stop the button's loading; they change neither the bean nor the button
     * text.
     */
    public void requestAttention(RecommedBean usersBean, boolean following, LoadingButton loadingButton) {
        if (PatchProxy.proxy(new Object[]{usersBean, new Byte(following ? (byte) 1 : (byte) 0), loadingButton}, this, changeQuickRedirect, false, 5009877, new Class[]{RecommedBean.class, Boolean.TYPE, LoadingButton.class}, Void.TYPE).isSupported) {
            return;
        }
        EventAttentionBean eventAttentionBean = new EventAttentionBean();
        eventAttentionBean.setAccountId(usersBean.getAccountId());
        eventAttentionBean.setAttention(following);

        attentionCommand.followUser(eventAttentionBean, new ResponseCallbacks.ObjectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009873, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Ending the loading state clears the isLoading guard in the click handler, so the
                // button takes taps again.
                loadingButton.stopLoading();
            }

            @Override
            public void onFailure(BaseResponse<Object> response) {
                loadingButton.stopLoading();
            }
        });
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Takes every non-null item, whatever its position.
        return item != null;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position, final RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), bean}, this, changeQuickRedirect, false, 5009876, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String nickname = bean.getNickname();
        // Text is reset even when empty, because a recycled holder would otherwise still show the
        // previous row's nickname.
        if (TextUtils.isEmpty(nickname)) {
            holder.pTvNickName.setText("");
        } else {
            holder.pTvNickName.setText(SearchHelper.highlightText(activity, R.color.comm_text_link, nickname));
        }
        UserBadgeHelper.getInstance().showAvatarBadge(bean.getAvatarBadge(), holder.pIvBadge);
        String introduction = bean.getIntroduction();
        // An empty introduction hides the line, so no blank gap is left in the row.
        if (TextUtils.isEmpty(introduction)) {
            holder.pTvDes.setText("");
            holder.pTvDes.setVisibility(View.GONE);
        } else {
            holder.pTvDes.setText(SearchHelper.highlightText(activity, R.color.comm_text_link, introduction));
            holder.pTvDes.setVisibility(View.VISIBLE);
        }
        // The default avatar drawable is set as the request code on every bind. A row with no
        // avatar URL gets that drawable directly, which replaces a recycled image.
        avatarRequestOptions.setRequestCode(R.drawable.hd_default_avatar);
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            avatarRequestOptions.setLocalPath(bean.getAvatar());
            holder.pIvAvatar.preloadImage(avatarRequestOptions);
        } else {
            holder.pIvAvatar.setImageResource(R.drawable.hd_default_avatar);
        }

        if (!CollectionUtils.isListEmpty(bean.getVehicleLabels())) {
            holder.mLabelWidget.setVisibility(View.VISIBLE);
            holder.mLabelWidget.setImageFromLabel(bean.getVehicleLabels());
        } else {
            holder.mLabelWidget.setVisibility(View.GONE);
        }
        // Three button states: attention and attentioned gives the mutual-follow text; attention
        // alone gives the already-following text; no attention gives the add-follow style with
        // white text.
        if (bean.isAttention()) {
            holder.pTvAttention.setBackground(activity.getResources().getDrawable(R.drawable.shape_already_attention));
            holder.pTvAttention.setTextColor(activity.getResources().getColor(R.color.comm_text_primary));
            if (bean.isAttentioned()) {
                holder.pTvAttention.setText(activity.getString(R.string.each_other_attention));
            } else {
                holder.pTvAttention.setText(activity.getString(R.string.already_attention));
            }
        } else {
            holder.pTvAttention.setBackground(activity.getResources().getDrawable(R.drawable.shape_add_attention));
            holder.pTvAttention.setTextColor(activity.getResources().getColor(R.color.white));
            holder.pTvAttention.setText(activity.getString(R.string.add_attention));
        }
        // The own-row flag is recomputed on every bind. For example, with myAccountId "A", a row
        // with account "A" gets true and its follow button is hidden, while any other row gets
        // false.
        if (!TextUtils.isEmpty(myAccountId)) {
            if (myAccountId.equals(bean.getAccountId())) {
                bean.setMySelf(true);
            } else {
                bean.setMySelf(false);
            }
        } else {
            bean.setMySelf(false);
        }
        if (bean.isMySelf()) {
            holder.pTvAttention.setVisibility(View.GONE);
        } else {
            holder.pTvAttention.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind. It captures this bean, holder and position, so the
        // click report uses the position from bind time.
        holder.pTvAttention.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The click is tracked before the PatchProxy check, so it is recorded even when
                // the method returns early.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009871, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                    SearchHelper.reportClick("user-follow", "user", bean.getAccountId(), position);
                    // While a request is loading, further taps neither report a second request nor
                    // send one.
                    if (!holder.pTvAttention.isLoading()) {
                        holder.pTvAttention.startLoading();
                        requestAttention(bean, bean.isAttention(), holder.pTvAttention);
                    }
                } else {
                    // A logged-out tap opens registration only when ClickUtils.isClickAllowed
                    // returns true.
                    if (ClickUtils.isClickAllowed()) {
                        LoginNavigator.openRegister();
                    }
                }
            }
        });
        holder.pRootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009872, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                String accountId = bean.getAccountId();
                // The bean passed on carries only the account id, not the row's other data.
                RecommedBean usersBean = new RecommedBean();
                usersBean.setAccountId(accountId);

                // The listener is optional; when none is set, the report and the avatar-click call
                // still happen.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
                SearchHelper.reportClick("user", "user", accountId, position);
                RecommendItemBinder.onAvatarClick(usersBean, String.valueOf(40000009), activity);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // When the proxy reports isSupported, its result is cast and returned, and no layout is
        // inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5009875, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // used for layout parameters.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7399)
        UniversalView pIvAvatar;
        @BindView(7402)
        ImageView pIvBadge;
        @BindView(9259)
        TextView pTvNickName;
        @BindView(8916)
        public LoadingButton pTvAttention;
        @BindView(8512)
        View pRootView;
        @BindView(7913)
        LabelWidget mLabelWidget;
        @BindView(9053)
        TextView pTvDes;
        @BindView(8644)
        ShimmerLayout mShimmerLayout;

        public ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set before any bindItem call and
            // an absent view fails when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the full bound bean for a row tap, before the tap is reported and handed to
     * RecommendItemBinder.
     */
    public interface OnAdapterItemClickListener {
        void onItemClick(RecommedBean bean);
    }
}
