/*
 * Connects a RecommendVideoAdapter.ViewHolder to the seven views in its item layout, and later
 * detaches them. The constructor looks up each required view by id under the source view and
 * stores it, typed, in the matching field of the holder. unbind clears those same fields and
 * forgets the holder, so it can succeed only once for each binding.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class RecommendVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Static hook passed to PatchProxy in unbind; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holder whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private RecommendVideoAdapter.ViewHolder target;

  @Keep2
  public RecommendVideoAdapter$ViewHolder_ViewBinding(RecommendVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.pRlRecommendRootVideo = Utils.findRequiredViewAsType(source, R.id.rl_recommend_root_video, "field 'pRlRecommendRootVideo'", RCRelativeLayout.class);
    target.pLlVideoRoot = Utils.findRequiredViewAsType(source, R.id.ll_video_root, "field 'pLlVideoRoot'", LinearLayout.class);
    target.pRecommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'pRecommendUserInfoWidget'", RecommendUserInfoWidget.class);
    target.pRecommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'pRecommendFavorWidget'", RecommendFavorWidget.class);
    target.pRecommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'pRecommendLocationWidget'", RecommendLocationWidget.class);
    target.pRecommendOnePicTitleWidget = Utils.findRequiredViewAsType(source, R.id.recommend_one_pic_title, "field 'pRecommendOnePicTitleWidget'", RecommendOnePicTitleWidget.class);
    target.pSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'pSampleCoverVideo'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the proxy result reports isSupported, unbind returns at once and leaves target and
    // every field untouched.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009177, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    RecommendVideoAdapter.ViewHolder target=this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target=null;

    // Nulling each field drops the holder's references to the layout's views; the field set
    // matches the constructor's exactly.
    target.pRlRecommendRootVideo = null;
    target.pLlVideoRoot = null;
    target.pRecommendUserInfoWidget = null;
    target.pRecommendFavorWidget = null;
    target.pRecommendLocationWidget = null;
    target.pRecommendOnePicTitleWidget = null;
    target.pSampleCoverVideo = null;
  }
}
