// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; written from the callers.
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

/** An attachment whose text the message menu can copy. */
public interface CopyableAttachment {
    String getCopyText(Context context);
}
