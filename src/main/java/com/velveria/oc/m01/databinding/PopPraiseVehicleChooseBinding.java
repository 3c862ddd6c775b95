/*
 * Wraps the LinearLayout inflated from pop_praise_vehicle_choose and exposes its RecyclerView and
 * its top RelativeLayout. inflate builds the tree unattached, adds it to the parent only when
 * asked, and passes it to bind. bind finds the recyclerview id, then the topLayout id, and throws
 * an error naming whichever is missing first. All three static entry points offer the call to
 * PatchProxy before running their own code.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPraiseVehicleChooseBinding
  implements ViewBinding
{
  /**
   * Passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout topLayout;
  
  private PopPraiseVehicleChooseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview, @NonNull RelativeLayout topLayout)
  {
    this.rootLayout = rootView;
    this.recyclerView = recyclerview;
    this.topLayout = topLayout;
  }
  
  @NonNull
  public static PopPraiseVehicleChooseBinding bind(@NonNull View rootView)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005894, new Class[] { View.class }, PopPraiseVehicleChooseBinding.class);
    if (result.isSupported) {
      return (PopPraiseVehicleChooseBinding)result.result;
    }
    // If recyclerview is found but topLayout is not, id has already moved on to R.id.topLayout, so
    // the error names topLayout.
    int id = R.id.recyclerview;
    // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
    // itself.
    RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
    if (list != null)
    {
      id = R.id.topLayout;
      RelativeLayout top = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (top != null) {
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new PopPraiseVehicleChooseBinding((LinearLayout)rootView, list, top);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder message = new StringBuilder();
    message.append("Missing required view with ID: ");
    message.append(resourceName);
    throw new NullPointerException(message.toString());
  }
  
  @NonNull
  public static PopPraiseVehicleChooseBinding inflate(@NonNull LayoutInflater inflater)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005892, new Class[] { LayoutInflater.class }, PopPraiseVehicleChooseBinding.class);
    if (result.isSupported) {
      return (PopPraiseVehicleChooseBinding)result.result;
    }
    // No parent and no attach.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static PopPraiseVehicleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005893, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, PopPraiseVehicleChooseBinding.class);
    if (result.isSupported) {
      return (PopPraiseVehicleChooseBinding)result.result;
    }
    // Inflated unattached so the returned view is the layout root. addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View view = inflater.inflate(R.layout.pop_praise_vehicle_choose, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootLayout;
  }
}
