/* Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): the picker of a request opened, closed, finished. */
package com.zhihu.matisse.listener;

import java.util.List;

public interface OnLifecycleListener {
    void onResume(String requestId);

    void onDestroy(String requestId);

    void onComplete(String requestId, List<String> selectedUris);
}
