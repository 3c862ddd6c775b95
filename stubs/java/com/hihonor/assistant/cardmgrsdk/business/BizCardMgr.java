// Stand-in for Honor's card-manager SDK: the YOYO assistant's card list, kept in memory. Statuses as
// the SDK reports them: 1 shown, 2 updated, 0 no card, -1 not initialized.
package com.hihonor.assistant.cardmgrsdk.business;

import android.content.Context;

import com.hihonor.assistant.cardmgrsdk.model.CardDisplayRequestArg;

import java.util.HashMap;
import java.util.Map;

public final class BizCardMgr {
    private static final BizCardMgr INSTANCE = new BizCardMgr();
    private final Map<String, Integer> cards = new HashMap<>();
    private boolean initialized;

    public static BizCardMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) { initialized = true; }

    private static String key(CardDisplayRequestArg arg) { return arg.getBusiness() + "/" + arg.getCardId(); }

    public synchronized int queryCardInfo(CardDisplayRequestArg arg) {
        if (!initialized) {
            return -1;
        }
        Integer status = cards.get(key(arg));
        return status == null ? 0 : status;
    }

    public synchronized void loadCard(CardDisplayRequestArg arg) { cards.put(key(arg), 1); }

    public synchronized void updateCard(CardDisplayRequestArg arg) {
        if (cards.containsKey(key(arg))) {
            cards.put(key(arg), 2);
        }
    }

    public synchronized void removeCard(CardDisplayRequestArg arg) { cards.remove(key(arg)); }
}
