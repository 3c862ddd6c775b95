/*
 * Activity-result callback whose default does nothing, so implementers override it only when
 * needed.
 */
package com.jalsania.base.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface ActivityResultListener {
    default void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
