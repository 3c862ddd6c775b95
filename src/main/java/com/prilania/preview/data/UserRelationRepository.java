/*
 * Contract for the attention action and for adding to or removing from the black list, each
 * answering through an ObjectCallback.
 */
package com.prilania.preview.data;

import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventBlackListBean;

public interface UserRelationRepository {
    void attention(EventAttentionBean bean, ApiCallbacks.ObjectCallback callback);
    void addToBlackList(EventBlackListBean bean, ApiCallbacks.ObjectCallback callback);
    void removeFromBlackList(EventBlackListBean bean, ApiCallbacks.ObjectCallback callback);
}
