/*
 * Opens the system dialer prefilled with a phone number. It does nothing for null or empty input,
 * or when PatchProxy takes the call.
 */
package app.util3;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class PhoneDialer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dial(String phone) {
        if (!PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 5014866, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(phone)) {
            // The dial action shows the number to the user without placing the call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            // The activity is started from the application context rather than from an activity,
            // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }
    }
}
