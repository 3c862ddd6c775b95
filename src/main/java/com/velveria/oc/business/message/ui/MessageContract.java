package com.velveria.oc.business.message.ui;

import androidx.lifecycle.MutableLiveData;

import com.jalsania.community.entity.responsebody.RecommedBean;

import app.message2.ConversationBean;
import app.message2.ConversationItem;

/** The message center page (MessageFragment) and its presenter. */
public interface MessageContract {

    interface View {
        void showClearDialog();

        void showConversationMenu(ConversationItem conversationItem);

        void openOperation(RecommedBean.OperationBean operationBean);

        void openAppSettings();

        void onConversationClick(ConversationBean conversation);
    }

    interface Presenter extends MessageListPresenter {
        void onClearClick();

        void clearSystemMessages();

        void openNotificationSettings();

        void onContactsClick();

        void closeNotificationTip();

        void saveTopState();

        /** The page's notification-permission tip shows while this holds false; closing the tip sets it. */
        void bindNotificationTip(MutableLiveData<Boolean> enabled);
    }
}
