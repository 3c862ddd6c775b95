/*
 * Holds one shared instance. On the first getChatApi call it creates the CommunityApi service from
 * the gateway against ApiConfig.API_HOST, and later calls return that cached service.
 * RelationRepository reaches the API through it.
 */
package com.velveria.oc.m01.chat.data;

import app.community.api.CommunityApi;

import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.manager.ServiceManager;

public class ChatApiManager {

    private CommunityApi chatApi;

    public static class SingletonHolder {
        public static final ChatApiManager INSTANCE = new ChatApiManager();

        private SingletonHolder() {
        }
    }

    public static ChatApiManager getInstance() {
        return ChatApiManager.SingletonHolder.INSTANCE;
    }

    private ChatApiManager() {
    }

    public CommunityApi getChatApi() {
        if (chatApi == null) {
            chatApi = ServiceManager.getInstance().getGateway().createService(CommunityApi.class, ApiConfig.API_HOST);
        }
        return chatApi;
    }
}
