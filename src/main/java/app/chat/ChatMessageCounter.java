package app.chat;

/**
 * Unread message counts shown on the home tab bar: chat messages and service messages, kept
 * apart and shown as their sum.
 */
public final class ChatMessageCounter {
    private static volatile int chatCount;
    private static volatile int serviceCount;

    private ChatMessageCounter() {
    }

    public static void setMsgCounts(int chatMessages, int serviceMessages) {
        chatCount = chatMessages;
        serviceCount = serviceMessages;
    }

    /** Both counts added up. */
    public static int getMsgCount() {
        return chatCount + serviceCount;
    }
}
