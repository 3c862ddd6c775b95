/*
 * Binds a LinearLayout root to four controls: lock, temperature, whistle and window. Each control
 * has an ImageButton, a background ImageView, an open-state background ImageView and a loading
 * ProgressBar, all found by id inside the root. The inflate overloads inflate the layout and hand
 * the view to bind. bind checks sixteen child ids in a fixed order and builds the binding only if
 * every one is present, otherwise it reports the first missing id. Each static entry point first
 * offers its arguments to PatchProxy.proxy and returns that result instead when it reports
 * isSupported.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout layout/view_widget_bottom_control.xml.
 */
public final class BottomControlBinding implements ViewBinding {
  /**
   * Shared by the three PatchProxy.proxy calls below and never set inside this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageView lockBackground;

  @NonNull
  public final ImageView lockOpenBackground;

  @NonNull
  public final ImageButton temperatureButton;

  @NonNull
  public final ImageView temperatureBackground;

  @NonNull
  public final ImageView temperatureOpenBackground;

  @NonNull
  public final ImageButton whistleButton;

  @NonNull
  public final ImageView whistleBackground;

  @NonNull
  public final ImageView whistleOpenBackground;

  @NonNull
  public final ImageButton windowButton;

  @NonNull
  public final ImageView windowBackground;

  @NonNull
  public final ImageView windowOpenBackground;

  /**
   * This is the same object as rootLayout: bind stores the cast root here instead of looking up a
   * child, so the two fields always refer to one view.
   */
  @NonNull
  public final LinearLayout controlLayout;

  /**
   * The four ProgressBars are looked up last in bind, after all twelve image views, so a missing
   * image view is reported even when a progress bar is also absent.
   */
  @NonNull
  public final ProgressBar lockLoading;

  @NonNull
  public final ProgressBar temperatureLoading;

  @NonNull
  public final ProgressBar whistleLoading;

  @NonNull
  public final ProgressBar windowLoading;

  /**
   * The parameter order must match the constructor call at the end of bind. Many parameters share
   * a type, so swapping two ImageViews or two ImageButtons still compiles but wires the wrong view
   * to a field.
   */
  private BottomControlBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton lockButton,
      @NonNull ImageView lockBackground, @NonNull ImageView lockOpenBackground,
      @NonNull ImageButton temperatureButton, @NonNull ImageView temperatureBackground,
      @NonNull ImageView temperatureOpenBackground, @NonNull ImageButton whistleButton,
      @NonNull ImageView whistleBackground, @NonNull ImageView whistleOpenBackground,
      @NonNull ImageButton windowButton, @NonNull ImageView windowBackground,
      @NonNull ImageView windowOpenBackground, @NonNull LinearLayout controlLayout,
      @NonNull ProgressBar lockLoading, @NonNull ProgressBar temperatureLoading,
      @NonNull ProgressBar whistleLoading, @NonNull ProgressBar windowLoading) {
    this.rootLayout = rootLayout;
    this.lockButton = lockButton;
    this.lockBackground = lockBackground;
    this.lockOpenBackground = lockOpenBackground;
    this.temperatureButton = temperatureButton;
    this.temperatureBackground = temperatureBackground;
    this.temperatureOpenBackground = temperatureOpenBackground;
    this.whistleButton = whistleButton;
    this.whistleBackground = whistleBackground;
    this.whistleOpenBackground = whistleOpenBackground;
    this.windowButton = windowButton;
    this.windowBackground = windowBackground;
    this.windowOpenBackground = windowOpenBackground;
    this.controlLayout = controlLayout;
    this.lockLoading = lockLoading;
    this.temperatureLoading = temperatureLoading;
    this.whistleLoading = whistleLoading;
    this.windowLoading = windowLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static BottomControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent and false, the result is a detached view that has no parent layout
    // params.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true,
        5012340, new Class[]{LayoutInflater.class}, BottomControlBinding.class);
    if (result.isSupported) {
      return (BottomControlBinding) result.result;
    }
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static BottomControlBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as a Byte of 1 or 0 because the proxy takes its arguments as an
    // Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5012341,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BottomControlBinding.class);
    if (result.isSupported) {
      return (BottomControlBinding) result.result;
    }
    // Inflating with attachToRoot false, then calling addView, keeps the returned root equal to
    // the inflated layout itself. Passing parent still supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = layoutInflater.inflate(R.layout.view_widget_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to an instance of this view binding.
   */
  @NonNull
  public static BottomControlBinding bind(@NonNull View root) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 5012342,
        new Class[]{View.class}, BottomControlBinding.class);
    if (result.isSupported) {
      return (BottomControlBinding) result.result;
    }
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the view that
    // failed. For example, if iv_lock_bg is absent, the loop stops at the second lookup and the
    // message names iv_lock_bg even if later ids are also missing.
    missingId: {
      // Lookup order is lock, temperature, whistle, window, each as button, background and then
      // open background, followed by the four progress bars in the same control order.
      id = R.id.iv_lock;
      ImageButton lockButton = ViewBindings.findChildViewById(root, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      ImageView lockBackground = ViewBindings.findChildViewById(root, id);
      if (lockBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock_open_bg;
      ImageView lockOpenBackground = ViewBindings.findChildViewById(root, id);
      if (lockOpenBackground == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      ImageButton temperatureButton = ViewBindings.findChildViewById(root, id);
      if (temperatureButton == null) {
        break missingId;
      }

      id = R.id.iv_temperature_bg;
      ImageView temperatureBackground = ViewBindings.findChildViewById(root, id);
      if (temperatureBackground == null) {
        break missingId;
      }

      id = R.id.iv_temperature_open_bg;
      ImageView temperatureOpenBackground = ViewBindings.findChildViewById(root, id);
      if (temperatureOpenBackground == null) {
        break missingId;
      }

      id = R.id.iv_whistle;
      ImageButton whistleButton = ViewBindings.findChildViewById(root, id);
      if (whistleButton == null) {
        break missingId;
      }

      id = R.id.iv_whistle_bg;
      ImageView whistleBackground = ViewBindings.findChildViewById(root, id);
      if (whistleBackground == null) {
        break missingId;
      }

      id = R.id.iv_whistle_open_bg;
      ImageView whistleOpenBackground = ViewBindings.findChildViewById(root, id);
      if (whistleOpenBackground == null) {
        break missingId;
      }

      id = R.id.iv_window;
      ImageButton windowButton = ViewBindings.findChildViewById(root, id);
      if (windowButton == null) {
        break missingId;
      }

      id = R.id.iv_window_bg;
      ImageView windowBackground = ViewBindings.findChildViewById(root, id);
      if (windowBackground == null) {
        break missingId;
      }

      id = R.id.iv_window_open_bg;
      ImageView windowOpenBackground = ViewBindings.findChildViewById(root, id);
      if (windowOpenBackground == null) {
        break missingId;
      }

      // This cast needs no lookup and so never breaks the block. It throws ClassCastException if
      // root is not a LinearLayout, and this happens before any progress bar is searched.
      LinearLayout controlLayout = (LinearLayout) root;

      id = R.id.pb_lock_loading;
      ProgressBar lockLoading = ViewBindings.findChildViewById(root, id);
      if (lockLoading == null) {
        break missingId;
      }

      id = R.id.pb_temperature_loading;
      ProgressBar temperatureLoading = ViewBindings.findChildViewById(root, id);
      if (temperatureLoading == null) {
        break missingId;
      }

      id = R.id.pb_whistle_loading;
      ProgressBar whistleLoading = ViewBindings.findChildViewById(root, id);
      if (whistleLoading == null) {
        break missingId;
      }

      id = R.id.pb_window_loading;
      ProgressBar windowLoading = ViewBindings.findChildViewById(root, id);
      if (windowLoading == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found a view; root is cast again here for
      // rootLayout, which is the same object as controlLayout.
      return new BottomControlBinding((LinearLayout) root, lockButton, lockBackground,
          lockOpenBackground, temperatureButton, temperatureBackground, temperatureOpenBackground,
          whistleButton, whistleBackground, whistleOpenBackground, windowButton, windowBackground,
          windowOpenBackground, controlLayout, lockLoading, temperatureLoading, whistleLoading,
          windowLoading);
    }
    // id holds the first missing view id, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
