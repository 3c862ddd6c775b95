/*
 * Inflates or binds R.layout.demo_activity_notice_setting, a RelativeLayout root, and exposes ten
 * buttons, a TableLayout and a text view as final fields. Both inflate overloads end in bind, and
 * the three-argument overload adds the inflated view to the parent only when asked. bind checks
 * all twelve children in one fixed order and either builds the binding or throws a
 * NullPointerException naming the first one it could not find. Every public static method first
 * calls PatchProxy.proxy and returns that result when it reports isSupported, which skips its own
 * body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class NoticeSettingBinding implements ViewBinding {
  /**
   * Passed as the third argument to every PatchProxy.proxy call below; this class never assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetAdCusNotif;

  @NonNull
  public final Button btnSetBasicCusNotif;

  @NonNull
  public final Button btnSetBroadcastReceiver;

  @NonNull
  public final Button btnSetCusNotifIcon;

  @NonNull
  public final Button btnSetCusNotifSmallIcon;

  @NonNull
  public final Button btnSetCusSound;

  @NonNull
  public final Button btnSetDefNotifIcon;

  @NonNull
  public final Button btnSetDefNotifSmallIcon;

  @NonNull
  public final Button btnSetDefSound;

  @NonNull
  public final Button btnSetIntentService;

  @NonNull
  public final TableLayout tlSetting;

  @NonNull
  public final TextView tvConsoleText;

  /**
   * Private, so the only way in is bind, which passes all twelve views only after each has been
   * found. Their order here matches the order of the lookups.
   */
  private NoticeSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSetAdCusNotif,
      @NonNull Button btnSetBasicCusNotif, @NonNull Button btnSetBroadcastReceiver,
      @NonNull Button btnSetCusNotifIcon, @NonNull Button btnSetCusNotifSmallIcon,
      @NonNull Button btnSetCusSound, @NonNull Button btnSetDefNotifIcon,
      @NonNull Button btnSetDefNotifSmallIcon, @NonNull Button btnSetDefSound,
      @NonNull Button btnSetIntentService, @NonNull TableLayout tlSetting,
      @NonNull TextView tvConsoleText) {
    this.rootView = rootView;
    this.btnSetAdCusNotif = btnSetAdCusNotif;
    this.btnSetBasicCusNotif = btnSetBasicCusNotif;
    this.btnSetBroadcastReceiver = btnSetBroadcastReceiver;
    this.btnSetCusNotifIcon = btnSetCusNotifIcon;
    this.btnSetCusNotifSmallIcon = btnSetCusNotifSmallIcon;
    this.btnSetCusSound = btnSetCusSound;
    this.btnSetDefNotifIcon = btnSetDefNotifIcon;
    this.btnSetDefNotifSmallIcon = btnSetDefNotifSmallIcon;
    this.btnSetDefSound = btnSetDefSound;
    this.btnSetIntentService = btnSetIntentService;
    this.tlSetting = tlSetting;
    this.tvConsoleText = tvConsoleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // On a supported proxy result the binding comes straight from the proxy, and no layout is
    // inflated.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004763, new Class[]{LayoutInflater.class}, NoticeSettingBinding.class);
    if (patchProxyResult.isSupported) {
      return (NoticeSettingBinding)patchProxyResult.result;
    }
    // The null parent and false flag leave the returned root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes into the argument array as a Byte, 1 for true and 0 for false, while the
    // Class array still lists boolean.class.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004764, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, NoticeSettingBinding.class);
    if (patchProxyResult.isSupported) {
      return (NoticeSettingBinding)patchProxyResult.result;
    }
    // The layout name differs from the class name, so a change to this layout resource changes
    // what this binding expects.
    View root = inflater.inflate(R.layout.demo_activity_notice_setting, parent, false);
    // The inflater was told not to attach, so attaching happens only here and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeSettingBinding bind(@NonNull View rootView) {
    // Every view lookup below is skipped when the proxy result is supported.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004765, new Class[]{View.class}, NoticeSettingBinding.class);
    if (patchProxyResult.isSupported) {
      return (NoticeSettingBinding)patchProxyResult.result;
    }
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so a break leaves id
    // holding the first absent view. For example, if the first nine buttons are found but
    // btnSetIntentService is not, id is R.id.btnSetIntentService when the block exits.
    missingId: {
      id = R.id.btnSetAdCusNotif;
      Button btnSetAdCusNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAdCusNotif != null) {
        id = R.id.btnSetBasicCusNotif;
        Button btnSetBasicCusNotif = ViewBindings.findChildViewById(rootView, id);
        if (btnSetBasicCusNotif != null) {
          id = R.id.btnSetBroadcastReceiver;
          Button btnSetBroadcastReceiver = ViewBindings.findChildViewById(rootView, id);
          if (btnSetBroadcastReceiver != null) {
            id = R.id.btnSetCusNotifIcon;
            Button btnSetCusNotifIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnSetCusNotifIcon != null) {
              id = R.id.btnSetCusNotifSmallIcon;
              Button btnSetCusNotifSmallIcon = ViewBindings.findChildViewById(rootView, id);
              if (btnSetCusNotifSmallIcon != null) {
                id = R.id.btnSetCusSound;
                Button btnSetCusSound = ViewBindings.findChildViewById(rootView, id);
                if (btnSetCusSound != null) {
                  id = R.id.btnSetDefNotifIcon;
                  Button btnSetDefNotifIcon = ViewBindings.findChildViewById(rootView, id);
                  if (btnSetDefNotifIcon != null) {
                    id = R.id.btnSetDefNotifSmallIcon;
                    Button btnSetDefNotifSmallIcon = ViewBindings.findChildViewById(rootView, id);
                    if (btnSetDefNotifSmallIcon != null) {
                      id = R.id.btnSetDefSound;
                      Button btnSetDefSound = ViewBindings.findChildViewById(rootView, id);
                      if (btnSetDefSound != null) {
                        id = R.id.btnSetIntentService;
                        Button btnSetIntentService = ViewBindings.findChildViewById(rootView, id);
                        if (btnSetIntentService != null) {
                          id = R.id.tlSetting;
                          // The TableLayout and the buttons are searched from the same root, so
                          // where each button sits in the tree does not matter to the lookup.
                          TableLayout tlSetting = ViewBindings.findChildViewById(rootView, id);
                          if (tlSetting != null) {
                            id = R.id.tvConsoleText;
                            TextView tvConsoleText = ViewBindings.findChildViewById(rootView, id);
                            if (tvConsoleText != null) {
                              // The root is cast to RelativeLayout, so a layout whose top view is
                              // another type throws ClassCastException even when all twelve
                              // lookups succeed.
                              return new NoticeSettingBinding((RelativeLayout) rootView, btnSetAdCusNotif, btnSetBasicCusNotif, btnSetBroadcastReceiver, btnSetCusNotifIcon, btnSetCusNotifSmallIcon, btnSetCusSound, btnSetDefNotifIcon, btnSetDefNotifSmallIcon, btnSetDefSound, btnSetIntentService, tlSetting, tvConsoleText);
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Runs only after a break, and getResourceName turns the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
