package address;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;

/**
 * The answer to an order's address change: the order as changed, or the backend's message.
 */
public interface ModifyAddressCallback {
    void onSuccess(AffirmBuyRes bean);

    void onError(String s);
}
