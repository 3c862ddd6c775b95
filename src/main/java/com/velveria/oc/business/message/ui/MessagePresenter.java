/*
 * Holds the message centre's current rows and turns row events into navigation, deletion, pinning
 * and read marking. The page hands each new list to onListChanged, which keeps a copy along with
 * the LiveData it came with. Later edits change that copy and publish a fresh copy through the
 * same LiveData. Calls to the view depend on attachView's cast, so they do nothing while no
 * MessageContract.View is attached.
 */
package com.velveria.oc.business.message.ui;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.tracker.Tracker;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velveria.oc.business.message.helper.ConversationHelper;
import com.velveria.oc.business.message.service.MessageListService;
import com.velveria.oc.m01.chat.contact.ContactActivity;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.message2.ConversationConstants;
import app.message2.ConversationItem;

/**
 * The message centre's presenter (MessageFragment creates it): keeps the rows the page shows, opens what a row
 * names (a conversation, the system notices, an operation), deletes and pins conversations and marks the
 * system notices read.
 */
public class MessagePresenter implements MessageContract.Presenter, Presenter<LoadingView2> {

    private final String pageId;
    private MessageContract.View view;
    private List<ConversationItem> items = new ArrayList<>();
    private MutableLiveData<List<ConversationItem>> listData;
    private MutableLiveData<Boolean> notificationTip;

    public MessagePresenter(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void attachView(LoadingView2 mv) {
        // A LoadingView2 that is not a MessageContract.View leaves view null, and every view call
        // below is then skipped.
        view = mv instanceof MessageContract.View ? (MessageContract.View) mv : null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void bindNotificationTip(MutableLiveData<Boolean> enabled) {
        notificationTip = enabled;
    }

    public List<ConversationItem> getItems() {
        // A read-only view of the current list; onListChanged replaces items, so a view returned
        // earlier keeps showing the old rows.
        return Collections.unmodifiableList(items);
    }

    public void onListChanged(List<ConversationItem> list, MutableLiveData<List<ConversationItem>> liveData) {
        items = new ArrayList<>(list);
        listData = liveData;
        liveData.setValue(new ArrayList<>(items));
    }

    public void deleteConversation(ConversationItem item, SessionTypeEnum type) {
        if (item.getConversationBean() == null) {
            return;
        }
        ConversationHelper.deleteConversation(item.getConversationBean().getConversationId(), type);
        items.remove(item);
        publish();
    }

    public void deleteConversationById(String conversationId, SessionTypeEnum type) {
        // Only deletes through the helper; the rows and the LiveData stay unchanged until the next
        // list arrives.
        ConversationHelper.deleteConversation(conversationId, type);
    }

    @Override
    public boolean onItemLongClick(ConversationItem item) {
        // Only rows marked deletable open the menu; of the rows MessageListService builds, only
        // chat rows set that flag.
        if (view == null || item == null || !item.isDeleteEnable()) {
            return false;
        }
        view.showConversationMenu(item);
        return true;
    }

    @Override
    public void onItemTrack(ConversationItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", pageId);
        params.put("type", item.getHeadType());
        Tracker.getInstance().trackClick("c_message_item", params);
        // Conversation rows go to the view, and the notice row (no bean, TYPE_NOTICE) opens the
        // community message page. Any other row, such as the head row, is only tracked.
        if (item.getConversationBean() != null) {
            if (view != null) {
                view.onConversationClick(item.getConversationBean());
            }
        } else if (ConversationConstants.TYPE_NOTICE.equals(item.getHeadType())) {
            ARouter.getInstance().build("/community/message").navigation();
        }
    }

    @Override
    public void onOperationClick(ConversationItem item) {
        if (view != null && item != null && item.getOperationBean() != null) {
            view.openOperation(item.getOperationBean());
        }
    }

    @Override
    public void onClearClick() {
        if (view != null) {
            view.showClearDialog();
        }
    }

    /** Marks every system notice read on the server and clears the notice rows' counts. */
    @Override
    public void clearSystemMessages() {
        // Written with the full name because this package has its own MessageListPresenter
        // interface with the same simple name.
        com.velveria.oc.business.message.service.MessageListPresenter.setCategoryPushStatus(ConversationConstants.TYPE_NOTICE);
        for (ConversationItem item : items) {
            // Rows without a conversation bean are the notice and head rows, so only their counts
            // are cleared.
            if (item.getConversationBean() == null) {
                item.setUnReadCount(0);
                item.setShowRed(false);
            }
        }
        publish();
    }

    @Override
    public void openNotificationSettings() {
        if (view != null) {
            view.openAppSettings();
        }
    }

    @Override
    public void onContactsClick() {
        ContactActivity.start(BaseApplication.getInstance(), null);
    }

    @Override
    public void closeNotificationTip() {
        if (notificationTip != null) {
            notificationTip.setValue(true);
        }
    }

    @Override
    public void saveTopState() {
        // Persists the pins of the rows held now, so a conversation missing from the current list
        // loses its pin.
        MessageListService.saveTopState(items);
    }

    private void publish() {
        // Before the first onListChanged there is no LiveData, so edits change items but reach no
        // observer.
        if (listData != null) {
            listData.setValue(new ArrayList<>(items));
        }
    }
}
