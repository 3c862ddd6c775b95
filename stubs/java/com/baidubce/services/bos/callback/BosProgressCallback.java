// Stand-in for the Baidu BOS Android SDK's progress callback (com.baidubce.services.bos.callback.BosProgressCallback,
// not served; the served Java SDK has com.baidubce.services.bos.model.BosProgressCallback with another onProgress order).
// It is a model.BosProgressCallback, so PutObjectRequest.setProgressCallback takes it, and it hands each progress
// step on as onProgress(request, currentSize, totalSize).
package com.baidubce.services.bos.callback;

public abstract class BosProgressCallback<T> extends com.baidubce.services.bos.model.BosProgressCallback<T> {

    @Override
    public void onProgress(long currentSize, long totalSize, T data) {
        onProgress(data, currentSize, totalSize);
    }

    public void onProgress(T request, long currentSize, long totalSize) {
    }
}
