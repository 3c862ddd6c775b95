/*
 * Sends the topic picker's result back to JavaScript. The listener is registered by the
 * M01CommunityRNBridge constructor and reacts only to request code 1112 with RESULT_OK. It reads
 * the "topic" extra into a map, invokes the stored goToTopicList callback once with an empty
 * string and the map, then clears it, so later results are ignored until goToTopicList stores a
 * new callback.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.view.gui.search.TopicNameFormatter;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

public class TopicSelectResultListener extends BaseActivityEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final M01CommunityRNBridge bridge;

    TopicSelectResultListener(M01CommunityRNBridge m01CommunityRNBridge) {
        this.bridge = m01CommunityRNBridge;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 164007294, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(activity, i, i2, intent);
        Logger2.d("RN回调 CommunityNativeModule");
        // Other request codes and cancelled results are ignored, and the callback stays stored.
        if (i == 1112 && i2 == Activity.RESULT_OK) {
            TopicRes topicRes = (TopicRes) intent.getSerializableExtra("topic");
            WritableMap readMap = Arguments.createMap();
            // A missing topic sends empty id and name with no mark. Otherwise only non-empty
            // fields are set, and the mark is always sent as a string, for example 0 becomes "0".
            if (topicRes == null) {
                readMap.putString("topicId", "");
                readMap.putString("topicName", "");
            } else {
                if (!TextUtils.isEmpty(topicRes.getProductId())) {
                    readMap.putString("topicId", topicRes.getProductId());
                }
                if (!TextUtils.isEmpty(topicRes.getName())) {
                    readMap.putString("topicName", TopicNameFormatter.e(topicRes.getName()));
                }
                readMap.putString("topicMark", topicRes.getTopicMark()+"");
            }
            if (M01CommunityRNBridge.getGoToTopicListCallback(this.bridge) != null) {
                M01CommunityRNBridge.getGoToTopicListCallback(this.bridge).invoke("", readMap);
                M01CommunityRNBridge.setGoToTopicListCallback(this.bridge, null);
            }
        }
    }
}
