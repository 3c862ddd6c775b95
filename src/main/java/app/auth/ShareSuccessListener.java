/*
 * Adds a share-success hook to ShareCallback that logs and then ends in onComplete, as cancel and
 * error do.
 */
package app.auth;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import sharelog.ShareLog;

public class ShareSuccessListener implements ShareCallback {
     public static ChangeQuickRedirect changeQuickRedirect;

     @CallSuper
     public void onShareSuccess() {
          // If PatchProxy reports isSupported, the method returns before logging or reaching
          // onComplete.
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018746, new Class[0], Void.TYPE).isSupported) {
               return;
          }
          ShareLog.info("share success");
          onComplete();
     }
}
