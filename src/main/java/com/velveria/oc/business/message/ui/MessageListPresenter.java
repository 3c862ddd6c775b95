package com.velveria.oc.business.message.ui;

import app.message2.ConversationItem;

/**
 * What a row of the message list hands to the page's presenter: a long click (true when it was
 * consumed, e.g. a conversation menu opened), a click (opens the item and tracks it), and a click
 * on an operation row.
 */
public interface MessageListPresenter {

    boolean onItemLongClick(ConversationItem item);

    void onItemTrack(ConversationItem item);

    void onOperationClick(ConversationItem item);
}
