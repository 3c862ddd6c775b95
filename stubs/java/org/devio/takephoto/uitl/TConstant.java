/* Stand-in for TakePhoto's constants (org.devio.takephoto; not served): the app's FileProvider authority. */
package org.devio.takephoto.uitl;

import android.content.Context;

public class TConstant {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
