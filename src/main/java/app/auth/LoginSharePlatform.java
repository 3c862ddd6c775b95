package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import share.content.ShareContent;

/**
 * Results come back through listeners, not return values. login and authorize report through
 * LoginResultListener, and share reports through ShareSuccessListener.
 */
public interface LoginSharePlatform {

   String[] getRequiredPermissions();

   boolean isInstalled(@NonNull Context context);

   void authorize(@NonNull final Activity activity, @NonNull final LoginResultListener authListener);

   void showMessage(Context context, @NonNull String message, int duration);

   void share(Activity activity, String shareType, @NonNull ShareContent shareContent, @NonNull ShareSuccessListener listener);

   void login(Context context, String wxAppId, String wxSecret, LoginResultListener loginListener);

   void handleIntent(@NonNull final Activity activity, @Nullable final Intent intent);

}
