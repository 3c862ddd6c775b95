/*
 * Shows a read-only preview of a user post that has not been published, drawn with the same detail
 * adapter as a live post. initEventAndData sets up the toolbar and builds the adapters. It then
 * runs loadData4, which builds a ProductDetailRes locally from the CustomGraphic in the intent and
 * the signed-in user's stored profile and binds it. Only after that is the concatenated adapter
 * attached to the RecyclerView. Nothing is fetched, since onRefresh and loadData are empty.
 * Sending posts an event and closes the screen, and each close path here uses the slide-down exit
 * animation.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.app.Activity;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.user.entity.responsebody.UserRes;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.jalsania.user.problem.LabelInfoVoListBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextDetailPresenter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.google.gson.Gson;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/community/detail/ugc_article_preview")
public class DetailUgcPreviewActivity extends BaseRecyclerDetailActivity<ImageTextDetailPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Draft content read from the intent extra parameter1 in loadData4. If the extra is absent it
     * stays null, and only the author and release time are filled.
     */
    private PublishReq.CustomGraphic customGraphic;

    @BindView(R.id.bar_detail)
    public AmToolBar mAmToolBar;

    @Override
    public DetailAdapterHelper getAdapter() {
        return mCommentAdapter;
    }

    @Override
    public int getActivityType() {
        return 6;
    }

    @Override
    public void loadData4() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008133, new Class[0], Void.TYPE).isSupported) {
            mLoadingView.showLoading();
            customGraphic = (PublishReq.CustomGraphic) getIntent().getSerializableExtra("parameter1");
            Gson gson = new Gson();
            ProductDetailRes productDetailRes = new ProductDetailRes();
            // The profile is stored as JSON text and parsed into UserV2Res. When parsing yields
            // null, for example from a null string, the detail is bound without a UserInfoVo.
            String userInfo = M01Application.getInstance3().getUserModel().getUserPreferences().getUserInfo();
            UserV2Res mUser = gson.fromJson(userInfo, UserV2Res.class);
            if (mUser != null) {
                UserRes userRes = new UserRes();
                userRes.setAvatar(mUser.getAvatar());
                userRes.setNickname(mUser.getNickname());
                userRes.setAccountId(mUser.getAccountId());
                userRes.setLevel(mUser.getLevel());
                // Only label ids are kept, so labels with ids 3 and 7 become user identities [3,
                // 7]. When isListEmpty reports the list empty, identities are left unset.
                List<LabelInfoVoListBean> userLabel = mUser.getLabelInfoVoList();
                if (!CollectionUtils.isListEmpty(userLabel)) {
                    List<Integer> userLabels = new ArrayList<>();
                    for (LabelInfoVoListBean label : userLabel) {
                        userLabels.add(label.getLabelId());
                    }
                    userRes.setUserIdentities(userLabels);
                }
                productDetailRes.setUserInfoVo(userRes);
            }
            // The preview is stamped with the current time as its release time.
            productDetailRes.setReleaseTime(System.currentTimeMillis());
            if (customGraphic != null) {
                productDetailRes.setPoiId(customGraphic.getPoiId());
                // The cover comes from the draft's local surface-plot getter rather than
                // getSurfacePlot.
                productDetailRes.setSurfacePlot(customGraphic.getSurfacePlotLocal());
                productDetailRes.setAddress(customGraphic.getAddress());
                productDetailRes.setLatitude(customGraphic.getLatitude());
                productDetailRes.setLongitude(customGraphic.getLongitude());
                productDetailRes.setTitle(customGraphic.getTitle());
                productDetailRes.setLocation(customGraphic.getLocation());
                // The type written here is 6, the same value getActivityType returns.
                productDetailRes.setType(6);
                // Each draft block is copied field by field into one GraphicDetails, keeping the
                // draft's order. With no blocks, the graphic details stay unset.
                List<PublishReq.CustomGraphic.CustomGraphicDetailFormsBean> formsBeans = customGraphic.getCustomGraphicDetailForms();
                if (!CollectionUtils.isListEmpty(formsBeans)) {
                    ArrayList<GraphicDetails> arrayList = new ArrayList<>();
                    for (PublishReq.CustomGraphic.CustomGraphicDetailFormsBean publishImageText : formsBeans) {
                        GraphicDetails detailsBean = new GraphicDetails();
                        detailsBean.setUrl(publishImageText.getUrl());
                        detailsBean.setPixel(publishImageText.getPixel());
                        detailsBean.setContent(publishImageText.getContent());
                        detailsBean.setSurfacePlot(publishImageText.getSurfacePlot());
                        detailsBean.setType(publishImageText.getType());
                        detailsBean.setPlayTime(publishImageText.getPlayTime());
                        detailsBean.setVideoId(publishImageText.getVideoId());
                        arrayList.add(detailsBean);
                    }
                    productDetailRes.setGraphicDetails(arrayList);
                }
                // The draft holds plain strings here. Each one becomes a TopicBean with only its
                // name set, so two equal strings still give two topics.
                List<String> topicLists = customGraphic.getTopicProductIdList();
                if (!CollectionUtils.isListEmpty(topicLists)) {
                    List<TopicBean> topicBeans = new ArrayList<>();
                    for (String topicBean : topicLists) {
                        TopicBean bean = new TopicBean();
                        bean.setName(topicBean);
                        topicBeans.add(bean);
                    }
                    productDetailRes.setTopics(topicBeans);
                }
            }
            // mCommentAdapter must already exist, which is why initEventAndData calls
            // setupAdapters before this method.
            mCommentAdapter.bindData(productDetailRes, mHasInitReview);
            mLoadingView.showContent();
        }
    }

    @Override
    public ImageTextDetailPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008134, new Class[0], ImageTextDetailPresenter.class);
        return proxy.isSupported ? (ImageTextDetailPresenter) proxy.result : new ImageTextDetailPresenter();
    }

    @Override
    public TitleImageTextWidget getTitleBarWidget() {
        return null;
    }

    @Override
    public OperationPopup getOperationPopup() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_pgc_recylcerview_preview;
    }

    @Override
    public void initEventAndData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008131, new Class[0], Void.TYPE).isSupported) {
            super.initEventAndData();
            mAmToolBar.setTitle(R.string.detail_preview);
            mAmToolBar.setLeftImage(IconFontUtils.getIconDrawable(getActivity(), R.string.icon_28_guanbi));
            mAmToolBar.setRightTitle(R.string.send_content);
            // Only back and right clicks act; onRightImage2Click does nothing.
            mAmToolBar.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRightImage2Click() {
                }

                @Override
                public void onBackClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008129, new Class[0], Void.TYPE).isSupported) {
                        finish();
                        // No enter animation, and slide_out_down on exit. Send and the hardware
                        // back key use the same pair.
                        overridePendingTransition(0, R.anim.slide_out_down);
                    }
                }

                @Override
                public void onRightClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008130, new Class[0], Void.TYPE).isSupported) {
                        // Without a network, a centered toast appears and the activity stays open.
                        // With a network, ClickUtils.isClickAllowed gates repeated taps before
                        // anything is sent.
                        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                        } else if (ClickUtils.isClickAllowed()) {
                            // Only the tag carries meaning here, since the posted object is an
                            // empty string. The activity closes right after posting.
                            EventBus.getDefault().post("", "EVENT_PREVIEW_SEND");
                            finish();
                            overridePendingTransition(0, R.anim.slide_out_down);
                        }
                    }
                }
            });
            // Order matters: adapters are built, then filled by loadData4, and only then attached.
            // This way the RecyclerView first sees an adapter that already holds the preview.
            setupAdapters();
            loadData4();
            this.mRecyclerView.setAdapter(this.mConcatAdapter);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5008132, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Back closes with the same slide-down exit as the toolbar close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_down);
            // The key returns false, but finish has already been called, so the screen still
            // closes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
