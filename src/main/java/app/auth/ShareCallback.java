/*
 * Callback whose default cancel and error handlers log the event and then call onComplete, which
 * does nothing unless overridden.
 */
package app.auth;

import androidx.annotation.CallSuper;
import sharelog.ShareLog;

public interface ShareCallback {

   default void onComplete() {
   }

   @CallSuper
   default void onCancel() {
      ShareLog.info("login or share canceled");
      onComplete();
   }
   
   @CallSuper
   default void onError(String message) {
      ShareLog.error("login or share error:" + message);
      onComplete();
   }
}
