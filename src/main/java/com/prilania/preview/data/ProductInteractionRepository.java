/*
 * Contract for collecting, deleting and liking a product, where each call reports its server
 * response through an ObjectCallback rather than a return value.
 */
package com.prilania.preview.data;

import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventFavorBean;

/**
 * Interface defining methods to interact with product data.
 */
public interface ProductInteractionRepository {
    void collectProduct(EventCollectBean collectBean, ApiCallbacks.ObjectCallback callback);
    void deleteProduct(String productId, ApiCallbacks.ObjectCallback callback);
    void favorProduct(EventFavorBean favorBean,ApiCallbacks.ObjectCallback callback);

}
