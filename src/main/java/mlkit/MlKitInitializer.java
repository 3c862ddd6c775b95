/*
 * Non-instantiable holder whose initialize passes a non-null context to a static method of an ML
 * Kit SDK-internal class.
 */
package mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.k_2;

import androidx.annotation.NonNull;

public class MlKitInitializer {

    private MlKitInitializer() {
    }

    public static void initialize(@NonNull Context context) {
        k_2.h(context);
    }
}
