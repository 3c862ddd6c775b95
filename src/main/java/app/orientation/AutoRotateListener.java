/*
 * Maps sensor angles to portrait, landscape or reverse-landscape requests on one activity, using
 * the ranges of an OrientationAngleConfig. Readings are dropped while system auto-rotate is off or
 * the listener is disabled. Flags set by callers decide the rest: horizontal tells which side the
 * screen is on, and the click flags hold off sensor switches after a user choice. Each accepted
 * switch notifies the optional OrientationChangeListener and then calls setRequestedOrientation.
 */
package app.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AutoRotateListener extends OrientationEventListener {
     public static ChangeQuickRedirect changeQuickRedirect;
     /**
      * While true, landscape and reverse-landscape readings are ignored. A portrait reading that
      * gets past the horizontal check clears it.
      */
     private boolean clickToVertical = false;
     /**
      * While true, portrait readings are ignored. A landscape reading past the horizontal check
      * clears it, and so does a reverse-landscape reading when clickToVertical is false.
      */
     private boolean clickToHorizontal = false;
     /**
      * Only setHorizontal changes this. When true, only portrait readings can act; when false,
      * only the two landscape kinds can.
      */
     private boolean horizontal = false;
     private boolean enabled = true;
     private Activity activity;
     private OrientationChangeListener listener;
     private OrientationAngleConfig orientationOption = new OrientationAngleConfig();

     public interface OrientationChangeListener {
          void onPortrait();

          void onLandscape();
     }

     public AutoRotateListener(Activity activity) {
          super(activity);
          this.activity = activity;
     }

     public boolean getClickToVertical() {
          return clickToVertical;
     }

     public boolean getClickToHorizontal() {
          return clickToHorizontal;
     }

     public boolean getEnabled() {
          return enabled;
     }

     public boolean getHorizontal() {
          return horizontal;
     }

     public void setClickToVertical(boolean clickToVertical) {
          this.clickToVertical = clickToVertical;
     }

     public void setClickToHorizontal(boolean clickToHorizontal) {
          this.clickToHorizontal = clickToHorizontal;
     }

     public void setEnabled(boolean enabled) {
          this.enabled = enabled;
     }

     public void setHorizontal(boolean horizontal) {
          this.horizontal = horizontal;
     }

     public void setOrientationChangeListener(OrientationChangeListener listener) {
          this.listener = listener;
     }

     /**
      * The object is stored by reference, so later setter calls on it change the ranges used by
      * the next reading.
      */
     public void setOrientationOption(OrientationAngleConfig option) {
          this.orientationOption = option;
     }

     @Override
     public void onOrientationChanged(int rotation) {
          if (PatchProxy.proxy(new Object[]{new Integer(rotation)}, this, changeQuickRedirect, false, 5003694, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
               return;
          }
          int screenOrientationOn = 0;
          try {
               // If the setting is missing, the value stays 0 and is treated like auto-rotate
               // being off.
               screenOrientationOn = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
          } catch (Settings.SettingNotFoundException e) {
               e.printStackTrace();
          }
          if (screenOrientationOn == 0) {
               return;
          }

          if (!this.enabled) {
               return;
          }

          // The defaults give portrait at 0–30 or 330 and up, and landscape at 280–300. Reverse
          // landscape is 81–89 because its bounds are exclusive. The -1 reported when the device
          // lies flat matches nothing.
          boolean isPortrait = (rotation >= 0 && rotation <= this.orientationOption.getNormalPortraitAngleStart()) || (rotation >= this.orientationOption.getNormalPortraitAngleEnd());
          boolean isLandscape = rotation >= this.orientationOption.getNormalLandAngleStart() && rotation <= this.orientationOption.getNormalLandAngleEnd();
          boolean isReverseLandscape = rotation > this.orientationOption.getReverseLandAngleStart() && rotation < this.orientationOption.getReverseLandAngleEnd();

          // Example: with horizontal true and no click flags set, a rotation of 10 yields
          // onPortrait and a portrait request.
          if (isPortrait) {
               if (!this.horizontal) {
                    return;
               }
               if (this.clickToVertical) {
                    this.clickToVertical = false;
               }
               if (this.clickToHorizontal) {
                    return;
               }

               if (this.listener != null) {
                    this.listener.onPortrait();
               }
               this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          } else if (isLandscape) {
               if (this.horizontal) {
                    return;
               }
               if (this.clickToHorizontal) {
                    this.clickToHorizontal = false;
               }
               if (this.clickToVertical) {
                    return;
               }
               if (this.listener != null) {
                    this.listener.onLandscape();
               }
               this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          } else if (isReverseLandscape) {
               if (this.horizontal) {
                    return;
               }
               if (this.clickToVertical) {
                    return;
               }
               this.clickToHorizontal = false;
               if (this.listener != null) {
                    this.listener.onLandscape();
               }
               this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
          }
     }
}
