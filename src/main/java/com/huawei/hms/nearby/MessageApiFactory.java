/*
 * Builds a MessageApiImpl for a context, choosing the Activity constructor when the context is an
 * Activity so that lifecycle callbacks get registered; a null context yields null.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.nearby.message.MessageOption;

public class MessageApiFactory {
    public static MessageEngine2 createMessageApi(Context context, MessageOption options) {
        if (context != null) {
            if (context instanceof  Activity) {
                Activity activity = (Activity)context;
                return  new MessageApiImpl(activity, options);
            } else {
                return new MessageApiImpl(context, options);
            }
        }
        return null;
    }
}
