/*
 * Binds the views of the video_layout_cover_player layout to typed final fields, so callers reach
 * each player control without their own findViewById calls. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates the layout, attaches it if asked, and
 * hands the root to bind. bind looks up each child in a fixed order and constructs the object only
 * after every lookup has succeeded; otherwise it throws with the resource name of the first view
 * it could not find. Each static method first offers its call to PatchProxy and returns the
 * proxy's result instead when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Instances come only from bind, because the constructor is private; getRoot satisfies ViewBinding
 * by returning the top RelativeLayout of the layout.
 */
public final class VideoLayoutCoverPlayerBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the view given to bind, cast to RelativeLayout; it stays private and is exposed only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public view field from here on is filled by bind from the child with the matching R.id.
     * None can be null, because bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final IconFontImageView back;
    @NonNull
    public final ProgressBar bottomProgressbar;
    @NonNull
    public final TextView current;
    @NonNull
    public final TextView detailBtn;
    @NonNull
    public final IconFontImageView fullscreen;
    @NonNull
    public final IconFontImageView ivFullPlay;
    @NonNull
    public final IconFontImageView ivShare;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final ENDownloadView loading;
    @NonNull
    public final ImageView lockScreen;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final RelativeLayout rlNoNetBorderHVideo;
    @NonNull
    public final RelativeLayout rlNoNetBorderVVideo;
    @NonNull
    public final IconFontImageView smallClose;
    @NonNull
    public final IconFontImageView sound;
    @NonNull
    public final ENPlayView start;
    @NonNull
    public final RelativeLayout surfaceContainer;
    @NonNull
    public final RelativeLayout thumb;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView tvContinueHPlay;
    @NonNull
    public final TextView tvContinueVPlay;
    @NonNull
    public final TextView tvPauseHPlay;
    @NonNull
    public final TextView tvPauseVPlay;
    @NonNull
    public final TextView tvSave;

    /**
     * Only stores references. The argument order must match the call in bind exactly: many
     * parameters share a type (nine TextView and five RelativeLayout), so a swapped pair would
     * still compile but bind the wrong view to a field.
     */
    private VideoLayoutCoverPlayerBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView back,
            @NonNull ProgressBar bottomProgressbar, @NonNull TextView current, @NonNull TextView detailBtn,
            @NonNull IconFontImageView fullscreen, @NonNull IconFontImageView ivFullPlay,
            @NonNull IconFontImageView ivShare, @NonNull LinearLayout layoutBottom,
            @NonNull RelativeLayout layoutTop, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
            @NonNull SeekBar progress, @NonNull RelativeLayout rlNoNetBorderHVideo,
            @NonNull RelativeLayout rlNoNetBorderVVideo, @NonNull IconFontImageView smallClose,
            @NonNull IconFontImageView sound, @NonNull ENPlayView start, @NonNull RelativeLayout surfaceContainer,
            @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView tvContinueHPlay, @NonNull TextView tvContinueVPlay,
            @NonNull TextView tvPauseHPlay, @NonNull TextView tvPauseVPlay, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.back = back;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.detailBtn = detailBtn;
        this.fullscreen = fullscreen;
        this.ivFullPlay = ivFullPlay;
        this.ivShare = ivShare;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.rlNoNetBorderHVideo = rlNoNetBorderHVideo;
        this.rlNoNetBorderVVideo = rlNoNetBorderVVideo;
        this.smallClose = smallClose;
        this.sound = sound;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
        this.tvContinueHPlay = tvContinueHPlay;
        this.tvContinueVPlay = tvContinueVPlay;
        this.tvPauseHPlay = tvPauseHPlay;
        this.tvPauseVPlay = tvPauseVPlay;
        this.tvSave = tvSave;
    }

    /**
     * Returns the same object that bind received, not a copy or a child, so adding it to a
     * container adds the whole player layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated root comes back detached and
     * has no container to resolve its XML layout params against.
     */
    @NonNull
    public static VideoLayoutCoverPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy reports isSupported, its result is cast and returned and the delegation
        // is skipped. The integer argument is a constant that differs among the three static
        // methods, so each call can be told apart.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005987, new Class[]{LayoutInflater.class}, VideoLayoutCoverPlayerBinding.class);
        return proxy.isSupported ? (VideoLayoutCoverPlayerBinding) proxy.result : inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly and would throw NullPointerException on a null parent.
     */
    @NonNull
    public static VideoLayoutCoverPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte in the argument array while the declared parameter type
        // is Boolean.TYPE; for example, attachToParent true is passed as Byte 1 and false as Byte
        // 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005988, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VideoLayoutCoverPlayerBinding.class);
        // A supported proxy result replaces the whole inflate-and-bind path, so no layout is
        // inflated and nothing is added to parent.
        if (proxy.isSupported) {
            return (VideoLayoutCoverPlayerBinding) proxy.result;
        }
        // Inflates with attach false even when attaching is wanted. LayoutInflater.inflate with
        // attach true returns the parent rather than the inflated root, and bind needs the root.
        // Passing parent still lets the inflater build LayoutParams for the root from the parent
        // type.
        View root = inflater.inflate(R.layout.video_layout_cover_player, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, so the root is placed in parent as its last child.
            parent.addView(root);
        }
        // Binding happens after any attach, so a failure in bind leaves the inflated root already
        // added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be the RelativeLayout root of video_layout_cover_player. It returns a
     * fully populated binding or throws; it never returns a partly filled object.
     */
    @NonNull
    public static VideoLayoutCoverPlayerBinding bind(@NonNull View rootView) {
        // Same proxy check as in inflate. If it is supported, no lookups run and the proxy's
        // object is returned as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005989, new Class[]{View.class}, VideoLayoutCoverPlayerBinding.class);
        if (proxy.isSupported) {
            return (VideoLayoutCoverPlayerBinding) proxy.result;
        }
        // id holds the last looked-up view id, so the error names the missing view
        int id = R.id.back;
        // Each lookup is cast straight to the field's type, so a child that has the right id but a
        // different class throws ClassCastException here instead of reaching the missing-view
        // error below.
        IconFontImageView imageView = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The lookup order fixes which view gets reported. If several views are missing, only
            // the first one in this sequence is named in the exception.
            id = R.id.bottom_progressbar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.current;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.detail_btn;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.fullscreen;
                        IconFontImageView imageView3 = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                            id = R.id.iv_full_play;
                            IconFontImageView iconFontImageView = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconFontImageView != null) {
                                id = R.id.iv_share;
                                IconFontImageView iconFontImageView2 = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconFontImageView2 != null) {
                                    id = R.id.layout_bottom;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.layout_top;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayout != null) {
                                            id = R.id.loading;
                                            ENDownloadView eNDownloadView = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
                                            if (eNDownloadView != null) {
                                                id = R.id.lock_screen;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView4 != null) {
                                                    id = R.id.progress;
                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (seekBar != null) {
                                                        id = R.id.rl_no_net_border_h_video;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (relativeLayout2 != null) {
                                                            id = R.id.rl_no_net_border_v_video;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout3 != null) {
                                                                id = R.id.small_close;
                                                                IconFontImageView iconFontImageView3 = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (iconFontImageView3 != null) {
                                                                    id = R.id.sound;
                                                                    IconFontImageView iconFontImageView4 = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (iconFontImageView4 != null) {
                                                                        id = R.id.start;
                                                                        ENPlayView eNPlayView = (ENPlayView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (eNPlayView != null) {
                                                                            id = R.id.surface_container;
                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (relativeLayout4 != null) {
                                                                                id = R.id.thumb;
                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (relativeLayout5 != null) {
                                                                                    id = R.id.thumbImage;
                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageView5 != null) {
                                                                                        id = R.id.title;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.total;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView4 != null) {
                                                                                                id = R.id.tv_continue_h_play;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView5 != null) {
                                                                                                    id = R.id.tv_continue_v_play;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView6 != null) {
                                                                                                        id = R.id.tv_pause_h_play;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView7 != null) {
                                                                                                            id = R.id.tv_pause_v_play;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView8 != null) {
                                                                                                                id = R.id.tv_save;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textView9 != null) {
                                                                                                                    // Reached only when all lookups are non-null.
                                                                                                                    // rootView itself is never looked up but cast to
                                                                                                                    // RelativeLayout, which throws ClassCastException if
                                                                                                                    // the layout root is another type.
                                                                                                                    return new VideoLayoutCoverPlayerBinding((RelativeLayout) rootView, imageView, progressBar, textView, textView2, imageView3, iconFontImageView, iconFontImageView2, linearLayout, relativeLayout, eNDownloadView, imageView4, seekBar, relativeLayout2, relativeLayout3, iconFontImageView3, iconFontImageView4, eNPlayView, relativeLayout4, relativeLayout5, imageView5, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null and execution fell out of the nested ifs. For
        // example, if back through lock_screen are all found but the SeekBar is absent, id still
        // equals R.id.progress, and getResourceName turns that int into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so a layout missing any required child
        // fails at bind time rather than later at the first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
