/*
 * A share sheet for RN pages that reuses OperationDialogFragment's channels and adds collect and
 * follow entries for a post. The caller passes a Params object through setParams before the view
 * is built, because onCreateView reads it to decide which entries to show. A tap on collect or
 * follow sends the opposite of the current flag, and Toggled flips the local flag only when the
 * request succeeds. The mini-program card and the Weibo post both pick their path by whether the
 * share has an image url.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.loginsharelib.core.WeiboLoginPlatform;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.sharing.helper.ShortLinkHelper;
import com.jalsania.community.entity.responsebody.ProductDetailRes;

/**
 * The RN pages' share sheet (shareWithInfo): the share channels of OperationDialogFragment, the
 * WeChat chat entry sending the page's mini-program card when it names one; and, for a post, the
 * collect and follow entries, which toggle the reader's collect of the post and follow of its author.
 */
public class RNOperationDialogFragment extends OperationDialogFragment {

    /**
     * Values from the RN side; id, accountId, collect and attention drive the extra entries, and
     * the rest fill the share data.
     */
    public static class Params {
        public String title;
        public String description;
        public String surfacePlot;
        public String url;
        public String accountId;
        public String miniPath;
        public String id;
        public int type;
        public int status;
        public boolean showShare;
        public boolean editorial;
        public boolean attention;
        public boolean collect;
        public boolean showFavour;
        public boolean showComment;
    }

    /**
     * An empty default, so onCreateView still works when setParams is never called: no share
     * layout and no post entries.
     */
    private Params params = new Params();
    private String vin;
    private ReadableMap routeInfo;
    private ProductDetailRes productDetail;
    private ReactApplicationContext reactContext;
    private String iwomJson;

    /**
     * Static accessors that let helpers in this package reach the fragment's share data and Weibo
     * handler.
     */
    public static ShareData getShareInfo(RNOperationDialogFragment fragment) {
        return fragment.shareData;
    }

    public static WeiboLoginPlatform getWeiboShareHandler(RNOperationDialogFragment fragment) {
        return fragment.getShareHandler();
    }

    /**
     * Must run before onCreateView, which reads these params once. The mini-program path is set
     * after fill, so fill cannot overwrite it.
     */
    public void setParams(Params params) {
        this.params = params;
        fill(params.title, params.description, params.url, params.surfacePlot, params.type);
        shareData.miniProgramPath = params.miniPath;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setRouteInfo(ReadableMap routeInfo) {
        this.routeInfo = routeInfo;
    }

    public void setProductDetail(ProductDetailRes productDetail) {
        this.productDetail = productDetail;
    }

    public void setReactContext(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void setIwomJson(String iwomJson) {
        this.iwomJson = iwomJson;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding.shareLayout.setVisibility(params.showShare ? View.VISIBLE : View.GONE);
        // A post needs a real id: for example, an empty id or "0" hides collect, and with it
        // follow.
        boolean post = !TextUtils.isEmpty(params.id) && !"0".equals(params.id);
        binding.llCollect.setVisibility(post ? View.VISIBLE : View.GONE);
        // Follow also needs the author's account id.
        binding.llFollow.setVisibility(post && !TextUtils.isEmpty(params.accountId) ? View.VISIBLE : View.GONE);
        binding.llCollect.setOnClickListener(v -> toggleCollect());
        binding.llFollow.setOnClickListener(v -> toggleFollow());
        showStates();
        return root;
    }

    private void showStates() {
        // Each label names the action a tap will take, so when collect is already true the entry
        // reads un_collect.
        binding.tvCollect.setText(params.collect ? R.string.un_collect : R.string.collect);
        binding.tvFollow.setText(params.attention ? R.string.un_follow : R.string.follow);
    }

    private void toggleCollect() {
        EventCollectBean bean = new EventCollectBean();
        bean.setCollect(!params.collect);
        bean.setProductId(params.id);
        // The request asks for the new state, but params.collect changes only in the success
        // callback, so a failed request leaves the entry as it was.
        new CollectFavorCommandImpl().toggleCollect(bean, new Toggled(() -> params.collect = !params.collect));
    }

    private void toggleFollow() {
        EventAttentionBean bean = new EventAttentionBean();
        bean.setAccountId(params.accountId);
        bean.setAttention(!params.attention);
        // Loading is shown for follow only; Toggled hides it for both kinds of request.
        showLoading();
        new UserRelationCommand().followUser(bean, new Toggled(() -> params.attention = !params.attention));
    }

    /** On success the state flips and the entries show it; either way the loading ends. */
    private class Toggled implements ResponseCallbacks.ObjectCallback {
        /**
         * Flips the flag that the finished request changed.
         */
        private final Runnable flip;

        Toggled(Runnable flip) {
            this.flip = flip;
        }

        @Override
        public void onSuccess(BaseResponse<Object> response) {
            hideLoading();
            flip.run();
            // The reply can arrive after the view is gone. The flag still flips so that params
            // match the server, but labels are redrawn only while the binding exists.
            if (binding != null) {
                showStates();
            }
        }

        @Override
        public void onFailure(BaseResponse<Object> response) {
            hideLoading();
        }
    }

    @Override
    void loadMiniProgramCard() {
        // With no image url, the launcher icon goes through the fallback target. Otherwise the
        // share image is loaded into a target built with 300 by 300.
        if (TextUtils.isEmpty(shareData.imageUrl)) {
            GlideImageLoader.getInstance().loadResBitmap(requireContext(), R.mipmap.ic_launcher_m01, new WeChatMiniProgramFallbackTarget(this));
        } else {
            GlideImageLoader.getInstance().loadBitmapInto(requireContext(), shareData.imageUrl, new WeChatMiniProgramTarget(this, 300, 300));
        }
    }

    @Override
    ShortLinkHelper.OnShortLinkListener weiboPost(Bitmap bitmap) {
        // An empty image url uses the app-icon helper; otherwise the link handler takes the
        // share's own picture.
        return TextUtils.isEmpty(shareData.imageUrl) ? new WeiboShareListener(new WeiboShareHelper(this), bitmap)
                : new WeiboShareLinkListener(new ShareLinkHandler(this), bitmap);
    }
}
