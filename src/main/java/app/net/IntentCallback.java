package app.net;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * file: IntentCallback
 * <p>
 * def: Intent回调
 */
public interface IntentCallback {

    /**
     * Intent回调方法
     *
     * @param data 回传的数据
     */
    void onIntent(@NonNull Intent data);
}
