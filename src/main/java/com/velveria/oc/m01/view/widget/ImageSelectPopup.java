/*
 * Shows a bottom popup for picking an image: a take-photo option, an optional gallery option, a
 * cancel option, and a four-column grid of system avatars fetched from the network. The
 * constructor inflates the views, starts the avatar request when a network is available, and then
 * builds the PopupWindow around the inflated root. show() and dismiss() run the enter and exit
 * animations. Clicks on the two options go to an ImageSelectCallback, while cancel and taps on the
 * root close the popup. Each method first offers its call to PatchProxy and skips its own body
 * when the proxy reports isSupported.
 */
package com.velveria.oc.m01.view.widget;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.user.entity.responsebody.SystemAvatarRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.adapter.AlbumSystemAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import logging3.AppLogger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the click listener for its own three option views, and onClick dispatches on the view
 * id.
 */
public class ImageSelectPopup implements OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the two option choices; the popup stays open after either is called, so the
     * implementer decides when to call dismiss().
     */
    public interface ImageSelectCallback {

        void onTakePhoto();

        void onSelectGallery();
    }


    /**
     * 设置dialog中的按钮
     */
    public void setButtonTexts(String fromCamera, String fromAlbum, ImageSelectCallback callback) {
        // When the proxy reports isSupported, none of the labels, the visibility or the callback
        // change here.
        if (PatchProxy.proxy(new Object[]{fromCamera, fromAlbum, callback}, this, changeQuickRedirect, false, 5011006, new Class[]{String.class, String.class, ImageSelectCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.takePhotoView.setText(fromCamera);
        // A null or empty album label hides the gallery row entirely; for example,
        // setButtonTexts("Camera", "", cb) leaves only the camera and cancel rows.
        if (TextUtils.isEmpty(fromAlbum)) {
            this.selectGalleryView.setVisibility(View.GONE);
        } else {
            this.selectGalleryView.setVisibility(View.VISIBLE);
            this.selectGalleryView.setText(fromAlbum);
        }
        // Replaces any callback given to the constructor; passing null makes both option clicks do
        // nothing beyond the tracking call in onClick.
        this.selectCallback = callback;
    }

    private ImageSelectCallback selectCallback;
    private View rootView;
    private View contentLayout;
    private Context context;
    private LinearLayout systemAvatarLayout;
    private TextView takePhotoView;
    private TextView selectGalleryView;
    private TextView cancelView;
    private FrameLayout contentRoot;
    private View maskView;
    private PopupWindow popupWindow;
    /**
     * URL of the current avatar, compared with each system avatar URL when the list arrives, so it
     * must be set before the response is handled for the grid to mark it.
     */
    private String userPic;

    XRecyclerView albumRecyclerView;
    AlbumSystemAdapter albumAdapter;

    LoadingView loadingView;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }


    /**
     * selectCallback stays null until setButtonTexts supplies one, so option clicks are ignored
     * until then.
     */
    public ImageSelectPopup(Context context) {
        this.context = context;
        initViews();
        initPopupWindow();
    }

    /**
     * 用于修改头像的图片选择弹窗
     */
    public ImageSelectPopup(Context context, ImageSelectCallback callback) {
        this.context = context;
        this.selectCallback = callback;
        initViews();
        initPopupWindow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent because this view becomes the PopupWindow content in
        // initPopupWindow, which therefore has to run after this method.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.pop_select_img_normal, null);
        this.contentLayout = this.rootView.findViewById(R.id.content_layout);
        this.contentRoot = this.rootView.findViewById(R.id.content_root);
        this.systemAvatarLayout = this.rootView.findViewById(R.id.ll_system);
        this.maskView = this.rootView.findViewById(R.id.frameLayout);

        this.takePhotoView = this.rootView.findViewById(R.id.tv_take_photo);
        this.selectGalleryView = this.rootView.findViewById(R.id.tv_select_gallay);
        this.cancelView = this.rootView.findViewById(R.id.tv_cancel);
        this.albumRecyclerView = rootView.findViewById(R.id.xrv_album);
        this.loadingView = rootView.findViewById(R.id.loadingView);

        this.takePhotoView.setOnClickListener(this);
        this.selectGalleryView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        albumAdapter = new AlbumSystemAdapter(context);
        // GridLayoutManager extends LinearLayoutManager, so the orientation setter applies here:
        // four avatars per row, scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        albumRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off because the whole avatar list arrives
        // in a single response.
        albumRecyclerView.setPullRefreshEnabled(false);
        albumRecyclerView.setLoadingMoreEnabled(false);
        albumRecyclerView.addItemDecoration(new GridSpaceItemDecoration(0));
        albumRecyclerView.setLoadingMoreProgressStyle(25);
        albumRecyclerView.setAdapter(albumAdapter);
        // If there is no network at construction time, the avatar section is hidden and no request
        // is sent; nothing in this class sends it later.
        if (NetworkUtils.isNetworkAvailable(context)) {
            this.loadSystemAvatars();
        } else {
            ViewUtils.setViewVisibility(systemAvatarLayout, View.GONE);
        }
        loadingView.setOnRetryClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            }
        });
    }


    private void initPopupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The root fills the window and its mask covers the whole screen behind the content.
        this.popupWindow = new PopupWindow(this.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty BitmapDrawable gives the window a non-null background that draws nothing;
        // PopupWindow depends on having a background to handle outside touches on older platform
        // versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) null));
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window is not focusable, so it does not take key focus from the screen underneath.
        this.popupWindow.setFocusable(false);
        // Taps that reach the full-screen root, that is, the mask area around the content, start
        // the animated dismiss rather than closing the window at once.
        this.rootView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011002, new Class[]{View.class}, Void.TYPE).isSupported) {
                    ImageSelectPopup.this.dismiss();
                }
            }
        });
    }

    private void loadSystemAvatars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserManager.getInstance().getUserPreferences();
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the success handler can touch views directly.
        M01Application.getInstance().getUserModel().getCarManager().getSystemAvatars().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<List<SystemAvatarRes>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<List<SystemAvatarRes>> results) {
                        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 5011000, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The result is applied whether or not the popup is showing yet, so a
                        // response that lands before show() still fills the grid.
                        if (popupWindow != null && rootView != null && results.getData() != null) {
                            List<SystemAvatarRes> avatars = results.getData();
                            // An empty list is logged and returns early, which leaves the loading
                            // view, the grid and the section visibility unchanged.
                            if (CollectionUtils.isListEmpty(avatars)) {
                                AppLogger.debugFormat("请求系统头像失败 " + results);
                                return;
                            } else {
                                loadingView.showContent();
                            }
                            // The index stays -1 when userPic is blank or matches no URL. The loop
                            // does not stop at a match, so with duplicate URLs the last match
                            // wins; for example, matches at 1 and 3 give 3.
                            int index = -1;
                            for (int i = 0; i < avatars.size(); i++) {
                                SystemAvatarRes avatar = avatars.get(i);
                                String url = avatar.getUrl();
                                if (!StringUtils.isBlank(getUserPic()) && getUserPic().equals(url)) {
                                    index = i;
                                }
                            }
                            albumAdapter.setSelectedIndex(index);
                            albumAdapter.setAvatars(avatars);

                            albumRecyclerView.refreshComplete();
                            // Tells XRecyclerView there is nothing more to load, since the full
                            // list has already been set.
                            albumRecyclerView.setNoMore(true);
                            ViewUtils.setViewVisibility(systemAvatarLayout, View.VISIBLE);

                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SystemAvatarRes>> results) {
                        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 5011001, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure is only logged; the grid and the section visibility stay as
                        // they were.
                        AppLogger.debugFormat("请求系统头像失败 " + results);
                    }
                });
    }

    private void showWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The mask fades from transparent to opaque over 300 ms, while the content plays
        // popshow_anim, which is also forced to 300 ms so both finish together.
        this.maskView.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        this.maskView.setAnimation(alphaAnimation);
        Animation anim = AnimationUtils.loadAnimation(M01Application.getInstance(), R.anim.popshow_anim);
        anim.setDuration(300L);
        this.contentLayout.setAnimation(anim);
        // Calling show() while the popup is already showing attaches the animations again but does
        // not show the window a second time.
        if (!isShowing()) {
            this.popupWindow.showAtLocation(this.rootView, 80, 0, 0);
        }
    }

    private void dismissWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the content down by the full height of contentRoot, moving it out of its
        // container.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.contentLayout, "translationY", new float[]{0.0f, (float) this.contentRoot.getHeight()});
        // play(mask).after(slide) starts the mask fade only when the slide ends. setDuration on
        // the set applies 300 ms to each child, so the exit takes about 600 ms in total.
        animatorSet.play(ObjectAnimator.ofFloat(this.maskView, "alpha", new float[]{1.0f, 0.0f})).after(objectAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationStart(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                // The window is dismissed only if it is still showing, so a second dismiss() whose
                // animation ends later does nothing. The context reference is dropped before the
                // window closes.
                if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 5011003, new Class[]{Animator.class}, Void.TYPE).isSupported && ImageSelectPopup.this.isShowing()) {
                    if (ImageSelectPopup.this.context != null) {
                        ImageSelectPopup.this.context = null;
                    }
                    ImageSelectPopup.this.popupWindow.dismiss();
                }
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWithAnimation();
    }

    /**
     * Returns at once; the PopupWindow closes only when the exit animation ends, so isShowing()
     * stays true for about 600 ms.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissWithAnimation();
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011013, new Class[0], Boolean.TYPE);
        // Reports the PopupWindow state unless the proxy supplies a result of its own.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.popupWindow.isShowing();
    }

    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011008, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Cancel closes the popup, while the two option rows only call the callback and leave
            // the popup open.
            if (view.getId() == R.id.tv_cancel) {
                dismiss();
            } else if (view.getId() == R.id.tv_select_gallay) {
                // With no callback set, a gallery or camera click is ignored after the tracking
                // call.
                if (this.selectCallback != null) {
                    this.selectCallback.onSelectGallery();
                }
            } else if (view.getId() == R.id.tv_take_photo && this.selectCallback != null) {
                this.selectCallback.onTakePhoto();
            }
        }
    }
}
