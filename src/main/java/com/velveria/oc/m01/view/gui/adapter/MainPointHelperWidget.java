/*
 * Shows a single operation entry as a card: a circular image, plus an optional title and subtitle
 * over a blurred copy of that image, and opens the entry's target when the card is tapped. Every
 * constructor inflates the layout, binds the child views and hides the card. It stays hidden until
 * setData supplies an OperationBean. setData fills the views and installs the click listener. A
 * tap goes through onItemClick and then openOperation, which records the click and then routes
 * either to a website route or to an Intent built from the bean.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecommedBean.OperationBean;
import com.jalsania.load.widget.UniversalView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.widget.BlurTransformation;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import image.ImageOptions;

public class MainPointHelperWidget extends RelativeLayout {
    /**
     * Static hook passed to PatchProxy.proxy at the top of each method. When the proxy result
     * reports isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img)
    UniversalView mImg;
    @BindView(R.id.item_maintenance_bg)
    ImageView mIvMainTenanceBg;
    @BindView(R.id.rl_img)
    RCRelativeLayout mRelativeLayout;
    @BindView(R.id.rl_main_content)
    RCRelativeLayout mRelativeLayoutContent;
    @BindView(R.id.ll_root)
    public FrameLayout pLlRoot;

    @BindView(R.id.tv_maintain_title)
    TextView mTvMaintainTitle;
    @BindView(R.id.tv_maintain_content)
    TextView mTvMaintainContent;

    /**
     * One options object is shared by every setImg call. Each call overwrites its circle flag and
     * path before handing it to mImg, so no state from an earlier image is kept apart.
     */
    ImageOptions imageParams = new ImageOptions(1);

    public MainPointHelperWidget(Context context) {
        super(context);
        initView(context);
    }

    public MainPointHelperWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainPointHelperWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Records the click before routing, so it is tracked even when no target opens. A non-empty
     * website takes priority over the Intent path.
     */
    private void openOperation(OperationBean page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 5007318, new Class[]{OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendTracker2.trackOperationClick(page);

        if (!TextUtils.isEmpty(page.getWebsite())) {
            new MiniAppRouter(getContext()).openRoute(page.getWebsite());
        } else {
            Intent intent = PushIntentFactory.handleOperation(getContext(), page);
            // handleOperation may return null for a bean it cannot map. In that case nothing is
            // started and the tap has no visible effect beyond tracking.
            if (intent != null) {
                getContext().startActivity(intent);
            }
        }
    }

    private void onItemClick(OperationBean operationBean, View view) {
        // The auto-track call comes before the proxy check and the click gate, so the view click
        // is reported even when the rest of the handler is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{operationBean, view}, this, changeQuickRedirect, false, 5007320, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When ClickUtils.isClickAllowed returns false, the tap is dropped and openOperation is
        // not reached.
        if (!ClickUtils.isClickAllowed())
            return;
        openOperation(operationBean);
    }


    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007316, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // widget. ButterKnife.bind(this) can then find them by id.
        LayoutInflater.from(context).inflate(R.layout.item_maintenance_new_small_helper, this, true);
        ButterKnife.bind(this);
        // Starts hidden, so a widget that never receives setData takes no space in its parent.
        setVisibility(View.GONE);
    }

    /**
     * operationBean must be non-null, because its getters are called with no check. Each call
     * makes the card visible and replaces the text, image and click target set by any earlier
     * call.
     */
    public void setData(OperationBean operationBean) {
        if (PatchProxy.proxy(new Object[]{operationBean}, this, changeQuickRedirect, false, 5007317, new Class[]{OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        setVisibility(View.VISIBLE);
        setImg(operationBean.getImage());
        String title = operationBean.getName();
        String content = operationBean.getSubTitle();
        // The subtitle view collapses on its own when the subtitle is empty. The title view stays
        // inside the content panel whenever either string is present.
        mTvMaintainContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Example: an empty name with the subtitle "Oil change" still shows the panel and the
        // blur. Only when both strings are empty is the whole panel, with its blurred background,
        // hidden and the blur load skipped.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            mRelativeLayoutContent.setVisibility(View.GONE);
        } else {
            mRelativeLayoutContent.setVisibility(View.VISIBLE);
            // The background is drawn at 80% opacity under the text.
            mIvMainTenanceBg.setAlpha(0.8f);
            // Blurred copy of the image as background behind the text
            Glide.with(this).load(operationBean.getImage()).centerCrop().apply(RequestOptions.bitmapTransform(new BlurTransformation(M01Application.getInstance()))).into(mIvMainTenanceBg);
            mTvMaintainTitle.setText(title);
            mTvMaintainContent.setText(content);
        }
        // Each setData replaces the previous listener, so a tap always opens the bean from the
        // latest call.
        setOnClickListener(v ->
                onItemClick(operationBean, v));
    }

    public void setImg(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5007319, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the same URL that setData also uses for the blurred background, so both views
        // show the same image.
        imageParams.setCircle(true);
        imageParams.setLocalPath(url);
        mImg.preloadImage(imageParams);
    }
}
