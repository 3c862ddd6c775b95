/*
 * Gives typed access to eleven child views of the community_activity_pic_viewer layout under a
 * LinearLayout root, among them a ViewPager2, a RecyclerView, a PicEditBottomLayout and an
 * IconFontImageView. inflate builds the view tree and hands its root to bind. bind resolves each
 * child by ID in a fixed order and constructs the object only when all eleven are found; otherwise
 * it throws, naming the first child it could not find. Each static method first consults
 * PatchProxy.proxy and returns that result instead of running its body when the result reports
 * isSupported.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.business.community.ui.picEdit.view.PicEditBottomLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPicViewerBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private and returned only through getRoot, so callers reach the rest of the tree through the
     * public child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addTextLayout;

    @NonNull
    public final LinearLayout adjustLayout;

    /**
     * bind casts whatever view carries R.id.backView to IconFontImageView, so the layout must
     * declare that exact type under this ID.
     */
    @NonNull
    public final IconFontImageView backView;

    @NonNull
    public final TextView changeCoverView;

    /**
     * This is the custom PicEditBottomLayout type, not a plain layout, and bind casts the view
     * found under R.id.editModeBottomLayout to it.
     */
    @NonNull
    public final PicEditBottomLayout editModeBottomLayout;

    @NonNull
    public final RecyclerView indicatorView;

    @NonNull
    public final TextView nextView;

    @NonNull
    public final LinearLayout previewModeBottomLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, which passes a non-null value for every
     * argument.
     */
    private ActivityPicViewerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addTextLayout, @NonNull LinearLayout adjustLayout,
            @NonNull IconFontImageView backView, @NonNull TextView changeCoverView,
            @NonNull PicEditBottomLayout editModeBottomLayout,
            @NonNull RecyclerView indicatorView, @NonNull TextView nextView,
            @NonNull LinearLayout previewModeBottomLayout, @NonNull TextView titleView,
            @NonNull FrameLayout toolbarLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addTextLayout = addTextLayout;
        this.adjustLayout = adjustLayout;
        this.backView = backView;
        this.changeCoverView = changeCoverView;
        this.editModeBottomLayout = editModeBottomLayout;
        this.indicatorView = indicatorView;
        this.nextView = nextView;
        this.previewModeBottomLayout = previewModeBottomLayout;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicViewerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000774, new Class[]{LayoutInflater.class}, ActivityPicViewerBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicViewerBinding) patchProxyResult.result;
        }
        // Delegates with no parent and no attachment, so the returned root has no LayoutParams
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000775, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPicViewerBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicViewerBinding) patchProxyResult.result;
        }
        // The parent is passed only for LayoutParams, and attaching is done separately so bind
        // sees the layout's root. When attachToParent is true, parent must not be null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.community_activity_pic_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicViewerBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000776, new Class[]{View.class}, ActivityPicViewerBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicViewerBinding) patchProxyResult.result;
        }
        // The lookups run in a fixed order and stop at the first miss, and each else branch copies
        // that lookup's ID into id. Example: if addTextLayout, adjustLayout and backView exist but
        // changeCoverView does not, id ends as R.id.changeCoverView and the seven later views are
        // never looked up.
        int id = R.id.addTextLayout;
        LinearLayout addTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (addTextLayout != null) {
            int id2 = R.id.adjustLayout;
            LinearLayout adjustLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (adjustLayout != null) {
                int id3 = R.id.backView;
                IconFontImageView backView = (IconFontImageView) ViewBindings.findChildViewById(rootView, id3);
                if (backView != null) {
                    int id4 = R.id.changeCoverView;
                    TextView changeCoverView = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (changeCoverView != null) {
                        int id5 = R.id.editModeBottomLayout;
                        PicEditBottomLayout editModeBottomLayout = (PicEditBottomLayout) ViewBindings.findChildViewById(rootView, id5);
                        if (editModeBottomLayout != null) {
                            int id6 = R.id.indicatorView;
                            RecyclerView indicatorView = (RecyclerView) ViewBindings.findChildViewById(rootView, id6);
                            if (indicatorView != null) {
                                int id7 = R.id.nextView;
                                TextView nextView = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (nextView != null) {
                                    int id8 = R.id.previewModeBottomLayout;
                                    LinearLayout previewModeBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (previewModeBottomLayout != null) {
                                        int id9 = R.id.titleView;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (titleView != null) {
                                            int id10 = R.id.toolbarLayout;
                                            FrameLayout toolbarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id10);
                                            if (toolbarLayout != null) {
                                                int id11 = R.id.viewPager;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id11);
                                                if (viewPager != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the cast requires the root itself to be a
                                                    // LinearLayout.
                                                    return new ActivityPicViewerBinding((LinearLayout) rootView, addTextLayout, adjustLayout, backView, changeCoverView, editModeBottomLayout, indicatorView, nextView, previewModeBottomLayout, titleView, toolbarLayout, viewPager);
                                                }
                                                id = id11;
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric ID left in id into its full resource name for the
        // message, and the missing view is reported as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
