package app.error;

import androidx.annotation.NonNull;

/**
 * Receives an exception raised elsewhere; implementations are always given a non-null exception.
 */
public interface ExceptionCallback {
    /**
     * 错误回调
     *
     * @param e 对应的异常
     */
    void onException(@NonNull Exception e);
}
