package com.velveria.oc.business.message.ui;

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
    }
}
