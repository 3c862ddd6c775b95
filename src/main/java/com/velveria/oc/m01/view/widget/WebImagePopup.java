/*
 * Shows a web page full screen in a PopupWindow and opens native image previews when the page asks
 * for them. The constructor first builds and wires the views, then wraps them in the popup and
 * prepares the animations; this order matters because the popup needs contentView. show resets the
 * views, attaches a fade to the mask and popshow_anim to the web layout, and shows the popup at
 * the bottom. hide slides the layout down, fades the mask, and only then dismisses. The page can
 * call the "h5ImageView" bridge handler with image urls and a position to open ImgVideoLauncher,
 * and the back button steps back through web history.
 */
package com.velveria.oc.m01.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.m01.model.bean.WebImageBean;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

public class WebImagePopup implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView, maskView, webLayout;
    private Animation fadeAnimation, popShowAnimation;
    private AnimatorSet animatorSet;
    private M01WebView webView;
    private ImageView backButton;
    private String url;
    private JsBridgeActionInject jsBridgeAction;

    /**
     * jsBridgeAction is assigned only after initView has registered the page-start callback, which
     * is why that callback checks it for null.
     */
    public WebImagePopup(Context context, String url) {
        this.context = context;
        this.url = url;
        initView();
        initAnimations();
        jsBridgeAction = new JsBridgeActionInject();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent, so the root's own layout params are dropped; the popup
        // sizes the content to MATCH_PARENT in both directions instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_webview, null);
        ImageView closeButton = contentView.findViewById(R.id.iv_close);
        webView = contentView.findViewById(R.id.am_web_loading);
        maskView = contentView.findViewById(R.id.frameLayout);
        backButton = contentView.findViewById(R.id.iv_back);
        webLayout = contentView.findViewById(R.id.webLayout);
        ClickUtils.expandClickArea(closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011081, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hide();
            }
        });
        // Whenever the web view reports a page start, the view router is injected through
        // jsBridgeAction. The close hook reveals the back button.
        webView.setCurWebUrl(url).loadWithCallback(new WebViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011083, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onPageStart();
                // jsBridgeAction stays null until the constructor returns from initView, so a page
                // start reported before then gets no injection.
                if (jsBridgeAction != null && webView != null) {
                    jsBridgeAction.injectViewRouter(webView);
                }
            }

            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011082, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onClose();
                // onBackButtonClick hides the button again once the web history runs out.
                backButton.setVisibility(View.VISIBLE);
            }
        });
        webView.getWebview().registerHandler("h5ImageView", new BridgeHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handler(String data, CallBackFunction function) {
                if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5011084, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.debugFormat("h5imageview" + data);
                // Gson returns null for a null or empty payload, and then no preview opens.
                WebImageBean bean = new Gson().fromJson(data, WebImageBean.class);
                if (bean != null) {
                    List<ImgVideoModel> list = new ArrayList<>();
                    // Each url becomes an image-only model with empty content. For example, a bean
                    // with three urls and position 1 gives three models, and the preview opens on
                    // the second.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        String imageUrl = bean.getList().get(i);
                        ImgVideoModel model = new ImgVideoModel();
                        model.setImgUrl(imageUrl);
                        model.setVideo(false);
                        model.setContent("");
                        list.add(model);
                    }
                    // When isClickAllowed returns false, the list is still built but nothing
                    // opens.
                    if (ClickUtils.isClickAllowed()) {
                        ImgVideoLauncher.create(context)
                                .setModelList(list)
                                .setSelectPosition(bean.getPosition())
                                .navigate();
                    }
                }
            }
        });
        backButton.setOnClickListener(this::onBackButtonClick);
    }

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A BitmapDrawable with no bitmap gives the window a background drawable that draws
        // nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                (Bitmap) null));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        // Not focusable and not outside-touchable, so back presses are not delivered to this
        // popup; canGoBack and hide are public for code outside it to act on them.
        popupWindow.setFocusable(false);
        //渐显动画
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(300);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        //向上窗口动画
        popShowAnimation = AnimationUtils.loadAnimation(M01Application.getInstance3(),
                R.anim.popshow_anim);
        // Both show animations run 300 ms; the fade goes linearly from alpha 0 to 1.
        popShowAnimation.setDuration(300);
        //下拉窗口
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011088, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reacts only to the view with id tv_cancel, which it hides like the close button does.
        if (view.getId() == R.id.tv_cancel) {
            hide();
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWithAnimation();
    }

    private void showWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Undoes the state a previous hide leaves behind: mask alpha at 0 and web layout moved
        // down by its height. Without this reset, a second show would keep both out of sight.
        maskView.setVisibility(View.VISIBLE);
        maskView.setAlpha(1.0f);
        webLayout.setTranslationY(0.0f);
        // The animations are attached rather than started, so they play as the views draw after
        // the popup appears.
        maskView.setAnimation(fadeAnimation);
        webLayout.setAnimation(popShowAnimation);

        // If the popup is already showing, only the view state and animations are reapplied.
        if (!isShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void pauseWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same web step as the back button, but the back button's visibility is left unchanged.
        webView.goBack();
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startHideAnimation();
    }

    private void startHideAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Slides from its resting place down by its own measured height; a layout with height 0
        // does not move, and only the fade shows.
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(webLayout, "translationY", 0,
                webLayout.getHeight());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(maskView, "alpha", 1.0f, 0.0f);

        // The mask fades only after the slide ends. At 300 ms each, the hide takes about 600 ms.
        // Each hide uses a new set, so earlier animators and listeners do not run again.
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.play(fadeOut).after(slideDown);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 5011085, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The popup stays up until the fade at the end of the set has finished.
                cancelAnimationsAndDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    private void cancelAnimationsAndDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels show animations still running, as when a hide starts within 300 ms of a show.
        if (fadeAnimation != null && !fadeAnimation.hasEnded()) {
            fadeAnimation.cancel();
        }
        if (popShowAnimation != null && !popShowAnimation.hasEnded()) {
            popShowAnimation.cancel();
        }
        // The isShowing guard turns a second dismissal, such as from two hides in a row, into a
        // no-op.
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011094, new Class[0], Boolean.TYPE);
        // Reports the popup window's state, not the animations; it becomes true as soon as
        // showAtLocation runs.
        return proxy.isSupported ? (boolean) proxy.result : popupWindow.isShowing();
    }


    public boolean canGoBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                5011095, new Class[0], Boolean.TYPE);
        // False when there is no web view, otherwise whatever the web view reports.
        return proxy.isSupported ? (boolean) proxy.result : webView != null && webView.canGoBack();
    }

    private void onBackButtonClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011097, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The button is hidden only once no earlier page remains, so a single tap with deeper
        // history leaves it visible.
        webView.goBack();
        if (!webView.canGoBack()) {
            backButton.setVisibility(View.GONE);
        }
    }
}
