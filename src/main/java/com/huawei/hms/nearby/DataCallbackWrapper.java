/*
 * Receives transfer callbacks through the DataCallback2 binder stub and re-posts them as Messages
 * to a DiscoveryEngineCallbackHandler, so delivery to the app's DataCallback goes through that
 * handler instead of happening in these methods. Each event is wrapped in a TransferEvent carrying
 * the callback, the id and either the Data or the TransferStateUpdate. arg1 tells which of the two
 * was set: 1 for data, 2 for a state update. Events with a null callback, id or payload are
 * dropped.
 */
package com.huawei.hms.nearby;

import android.os.Message;
import android.os.RemoteException;

import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineCallbackHandler;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.nearby.transfer.DataCallback2;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;

public class DataCallbackWrapper extends DataCallback2.Stub {

    private DataCallback callback;

    private DiscoveryEngineCallbackHandler handler;

    /**
     * A null callback is only logged; the wrapper is still built, and every later event is then
     * dropped by the null checks.
     */
    public DataCallbackWrapper(DiscoveryEngineCallbackHandler handler, DataCallback callback) {
        if (callback == null) {
            NearbyLog.w("DataCallbackWrapper", "DataCallback is null");
        }
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Every message gets what = 2; arg1 carries the event kind supplied by the caller.
     */
    private Message createMessage(int eventType){
        Message message = new Message();
        message.what = 2;
        message.arg1 = eventType;
        return message;
    }

    @Override
    public void onData(String s, Data data) throws RemoteException {
        if (callback == null || s == null || data == null) {
            return;
        }

        Message message = createMessage(1);
        // Only data is set here and update stays null, the reverse of onStateUpdate.
        message.obj = new TransferEvent(callback, s, data, null);
        handler.sendMessage(message);
    }

    @Override
    public void onStateUpdate(String s, TransferStateUpdate transferStateUpdate) throws RemoteException {
        if (callback == null || s == null || transferStateUpdate == null) {
            return;
        }

        Message message = createMessage(2);
        message.obj = new TransferEvent(callback, s, null, transferStateUpdate);
        handler.sendMessage(message);
    }

    /**
     * Holder passed as Message.obj, with no setters; for events built by this wrapper exactly one
     * of data and update is non-null.
     */
    public static class TransferEvent {
        private DataCallback callback;

        private String id;

        private Data data;

        private TransferStateUpdate update;

        public TransferEvent(DataCallback callback, String id, Data data, TransferStateUpdate update) {
            this.callback = callback;
            this.id = id;
            this.data = data;
            this.update = update;
        }

        public Data getData() {
            return data;
        }

        public DataCallback getCallback() {
            return callback;
        }

        public TransferStateUpdate getUpdate() {
            return update;
        }

        public  String getId() {
            return id;
        }


    }
}
