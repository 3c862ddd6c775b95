/* Stand-in for TakePhoto's intent with its request code (org.devio.takephoto; not served). */
package org.devio.takephoto.model;

import android.content.Intent;

public class TIntentWap {
    private final Intent intent;
    private final int requestCode;

    public TIntentWap(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() { return intent; }
    public int getRequestCode() { return requestCode; }
}
