// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

public class MessageService {
    public static void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /** A product card goes with the next session the app opens. */
    public static void sendProductMessage(ProductDetail productDetail) {
        Unicorn.pendingProduct(productDetail);
    }
}
