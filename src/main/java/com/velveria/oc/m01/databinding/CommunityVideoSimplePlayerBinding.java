/*
 * Wraps the inflated community_video_simple_player layout so callers reach its nineteen required
 * child views through final fields instead of repeated id lookups. Both inflate overloads end in
 * bind: the one-argument form passes a null parent and no attach to the three-argument form, which
 * inflates the layout, adds it to the parent only on request, and binds the root. bind looks up
 * every child by id in a fixed order and builds the binding only when all are present; otherwise
 * it throws, naming the first missing id. Each static entry point first consults PatchProxy, and a
 * result marked supported is returned in place of the normal body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Implements ViewBinding, so generic code can accept any binding and reach its layout through
 * getRoot.
 */
public final class CommunityVideoSimplePlayerBinding implements ViewBinding {
   /**
    * Static and shared by every call in this class; it is handed to each PatchProxy.proxy call,
    * and this class never assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the layout
    * root must be one or binding fails with ClassCastException.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final IconFontImageView back;
   @NonNull
   public final TextView current;
   @NonNull
   public final TextView detailBtn;
   @NonNull
   public final ImageView ivFullPlay;
   @NonNull
   public final LinearLayout layoutBottom;
   @NonNull
   public final RelativeLayout layoutTop;
   @NonNull
   public final ENDownloadView loading;
   @NonNull
   public final SeekBar progress;
   @NonNull
   public final RelativeLayout rlNoNetBorderHVideo;
   @NonNull
   public final RelativeLayout rlNoNetBorderVVideo;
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

   /**
    * Private, so instances come only from bind or from a supported PatchProxy result; it stores
    * the references unchecked because bind has already rejected every null.
    */
   private CommunityVideoSimplePlayerBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView back, @NonNull TextView current, @NonNull TextView detailBtn, @NonNull ImageView ivFullPlay, @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop, @NonNull ENDownloadView loading, @NonNull SeekBar progress, @NonNull RelativeLayout rlNoNetBorderHVideo, @NonNull RelativeLayout rlNoNetBorderVVideo, @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvContinueHPlay, @NonNull TextView tvContinueVPlay, @NonNull TextView tvPauseHPlay, @NonNull TextView tvPauseVPlay) {
      this.rootView = rootView;
      this.back = back;
      this.current = current;
      this.detailBtn = detailBtn;
      this.ivFullPlay = ivFullPlay;
      this.layoutBottom = layoutBottom;
      this.layoutTop = layoutTop;
      this.loading = loading;
      this.progress = progress;
      this.rlNoNetBorderHVideo = rlNoNetBorderHVideo;
      this.rlNoNetBorderVVideo = rlNoNetBorderVVideo;
      this.surfaceContainer = surfaceContainer;
      this.thumb = thumb;
      this.thumbImage = thumbImage;
      this.title = title;
      this.total = total;
      this.tvContinueHPlay = tvContinueHPlay;
      this.tvContinueVPlay = tvContinueVPlay;
      this.tvPauseHPlay = tvPauseHPlay;
      this.tvPauseVPlay = tvPauseVPlay;
   }

   /**
    * Returns the same root view that bind received, on every call.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Overload with no parent: the view is inflated standalone and never attached, so layout
    * parameters that depend on a parent are not generated for the root.
    */
   @NonNull
   public static CommunityVideoSimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // If PatchProxy reports the call as supported, its result replaces this method's body;
      // otherwise control falls through to the normal path.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 5004727, new Class[]{LayoutInflater.class}, CommunityVideoSimplePlayerBinding.class);
      if (proxyResult.isSupported) {
         return (CommunityVideoSimplePlayerBinding)proxyResult.result;
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static CommunityVideoSimplePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The boolean travels as a Byte holding 1 or 0 in the argument array, while the type array
      // still declares Boolean.TYPE for that slot.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, (Object)null, changeQuickRedirect, true, 5004728, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityVideoSimplePlayerBinding.class);
      if (proxyResult.isSupported) {
         return (CommunityVideoSimplePlayerBinding)proxyResult.result;
      } else {
         // Always inflates with attachToRoot false, so the returned view is the layout root itself
         // rather than parent; a non-null parent still supplies layout parameters for that root.
         View root = inflater.inflate(R.layout.community_video_simple_player, parent, false);
         // Attaching is done by hand after inflating; with attachToParent true and a null parent
         // this throws NullPointerException, so callers must pass a parent whenever they ask to
         // attach.
         if (attachToParent) {
            parent.addView(root);
         }

         // Binding runs after any attach, so if a child is missing the exception is thrown with
         // the view already added to parent.
         return bind(root);
      }
   }

   /**
    * Requires a view inflated from this layout: every child id below must be found beneath
    * rootView, or a NullPointerException is thrown.
    */
   @NonNull
   public static CommunityVideoSimplePlayerBinding bind(@NonNull View rootView) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object)null, changeQuickRedirect, true, 5004729, new Class[]{View.class}, CommunityVideoSimplePlayerBinding.class);
      if (proxyResult.isSupported) {
         return (CommunityVideoSimplePlayerBinding)proxyResult.result;
      } else {
         // id is reassigned before each lookup, so when a lookup returns null the value left in id
         // identifies exactly the view that was missing.
         int id = R.id.back;
         IconFontImageView back = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
         if (back != null) {
            id = R.id.current;
            TextView current = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (current != null) {
               id = R.id.detail_btn;
               TextView detailBtn = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (detailBtn != null) {
                  id = R.id.iv_full_play;
                  ImageView ivFullPlay = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivFullPlay != null) {
                     id = R.id.layout_bottom;
                     LinearLayout layoutBottom = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (layoutBottom != null) {
                        id = R.id.layout_top;
                        RelativeLayout layoutTop = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (layoutTop != null) {
                           id = R.id.loading;
                           ENDownloadView loading = (ENDownloadView)ViewBindings.findChildViewById(rootView, id);
                           if (loading != null) {
                              id = R.id.progress;
                              SeekBar progress = (SeekBar)ViewBindings.findChildViewById(rootView, id);
                              if (progress != null) {
                                 id = R.id.rl_no_net_border_h_video;
                                 RelativeLayout rlNoNetBorderHVideo = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (rlNoNetBorderHVideo != null) {
                                    id = R.id.rl_no_net_border_v_video;
                                    RelativeLayout rlNoNetBorderVVideo = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (rlNoNetBorderVVideo != null) {
                                       id = R.id.surface_container;
                                       RelativeLayout surfaceContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (surfaceContainer != null) {
                                          id = R.id.thumb;
                                          RelativeLayout thumb = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (thumb != null) {
                                             id = R.id.thumbImage;
                                             ImageView thumbImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                             if (thumbImage != null) {
                                                id = R.id.title;
                                                TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                   id = R.id.total;
                                                   TextView total = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (total != null) {
                                                      id = R.id.tv_continue_h_play;
                                                      TextView tvContinueHPlay = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (tvContinueHPlay != null) {
                                                         id = R.id.tv_continue_v_play;
                                                         TextView tvContinueVPlay = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (tvContinueVPlay != null) {
                                                            id = R.id.tv_pause_h_play;
                                                            TextView tvPauseHPlay = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPauseHPlay != null) {
                                                               id = R.id.tv_pause_v_play;
                                                               TextView tvPauseVPlay = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (tvPauseVPlay != null) {
                                                                  // Reached only when all nineteen lookups succeeded;
                                                                  // rootView itself becomes the root field after the
                                                                  // cast.
                                                                  return new CommunityVideoSimplePlayerBinding((RelativeLayout)rootView, back, current, detailBtn, ivFullPlay, layoutBottom, layoutTop, loading, progress, rlNoNetBorderHVideo, rlNoNetBorderVVideo, surfaceContainer, thumb, thumbImage, title, total, tvContinueHPlay, tvContinueVPlay, tvPauseHPlay, tvPauseVPlay);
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

         // Any null lookup falls out of the nested ifs to here; for example, if back is found but
         // current is not, id still holds R.id.current and the message reports that resource's
         // full name.
         String missingId = rootView.getResources().getResourceName(id);
         // Thrown as NullPointerException rather than returning null, keeping the NonNull contract
         // of bind and of both inflate overloads.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
