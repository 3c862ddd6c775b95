// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.ysf;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface YsfService {
    void updateIMMessageStatus(IMMessage message, boolean notify);
    void updateMessage(IMMessage message, boolean notify);
}
