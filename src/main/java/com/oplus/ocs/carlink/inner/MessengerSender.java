/*
 * Sends Messages to one remote Messenger and, for request and reply pairs, blocks the caller until
 * the handler thread delivers the matching reply or one second passes. The waiter registers a
 * fresh lock object in pendingWaits under the reply code. CarServiceProcessor's handler removes
 * that entry, stores msg.obj in replies and notifies the lock. Whether the entry is still present
 * after the wait tells a timeout apart from a reply.
 */
package com.oplus.ocs.carlink.inner;

import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import com.oplus.ocs.carlink.utils.Logger2;

public final class MessengerSender {
    final SparseArray<Object> replies;
    private final SparseArray<Object> pendingWaits;
    private final Object lock = new Object();
    private Messenger messenger;

    public MessengerSender(Messenger messenger) {
        this.messenger = messenger;
        pendingWaits = new SparseArray<>();
        replies = new SparseArray<>();
    }

    /**
     * Removes the stored reply so that a later wait for the same code cannot read it; returns null
     * if none is stored.
     */
    private Object takeReply(int what) {
        synchronized (replies) {
            Object reply = replies.get(what);
            if (reply != null) {
                replies.remove(what);
            }
            return reply;
        }
    }

    /**
     * The outer lock lets only one sendAndWait run at a time, so each reply code has at most one
     * waiter. Returns STATUS_FAILED if sending throws, 2 on timeout, and otherwise STATUS_OK with
     * the stored payload.
     */
    public final CarLinkConstants.ReplyResult sendAndWait(Message msg, int wait) {
        synchronized (lock) {
            Logger2.debug(CarLinkConstants.LOG_TAG_PREFIX + this.getClass().getSimpleName(),
                    "msg.what = "
                            + CarLinkConstants.MESSAGE_NAMES.get(msg.what, "undefined"));

            Object lock = new Object();
            CarLinkConstants.ReplyResult replyResult = new CarLinkConstants.ReplyResult();
            // The per-call lock is held across registration and send, so the handler's
            // synchronized notifyAll cannot run until wait releases the lock, and an early reply
            // is still seen.
            synchronized (lock) {
                synchronized (pendingWaits) {
                    pendingWaits.put(wait, lock);
                }
                if (!send(msg)) {
                    takePendingWait(wait);
                    replyResult.status = CarLinkConstants.STATUS_FAILED;
                    return replyResult;
                }

                try {
                    // Wait for 1000ms until processor send reply for the wait message.
                    lock.wait(1000L);
                } catch (Exception e) {
                    Logger2.debug(CarLinkConstants.LOG_TAG_PREFIX + this.getClass().getSimpleName(),
                            "Time out wait for message.");
                }
            }
            // When reach here, means processor reply or time out.
            Object pendingLock = takePendingWait(wait);
            if (pendingLock != null) {
                // This pendingLock is still in the pendingWaits array, means it reach here
                // by time out.
                replyResult.status = 2;
            } else {
                // Otherwise the pendingLock is remove from array by processor.
                replyResult.status = CarLinkConstants.STATUS_OK;
                replyResult.payload = takeReply(wait);
            }
            return replyResult;
        }
    }

    final Object takePendingWait(int what) {
        synchronized (pendingWaits) {
            Object obj = pendingWaits.get(what);
            if (obj != null) {
                pendingWaits.remove(what);
            }
            return obj;
        }
    }

    public final boolean send(Message msg) {
        try {
            messenger.send(msg);
            return true;
        } catch (Exception e) {
            Logger2.error(CarLinkConstants.LOG_TAG_PREFIX + this.getClass().getSimpleName(),
                    "Remote binder exception " + e.getMessage());
            return false;
        }
    }
}
