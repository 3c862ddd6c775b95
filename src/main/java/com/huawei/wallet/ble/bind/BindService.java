/*
 * Binds to a service named by package and class and blocks the caller until a usable
 * IBleWalletService arrives or the attempt is judged to have failed. bindHmsPassService starts the
 * bind and a two-second timer, then waits on the shared lock. The connection callbacks, the death
 * recipient and the timer all change the service reference and flags under that lock and call
 * notifyAll to wake the waiter. A null binding or the timer firing sets isNullBinding, which makes
 * the waiter unbind and return false.
 */
package com.huawei.wallet.ble.bind;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.wallet.ble.service.IBleWalletService;

import java.util.Timer;
import java.util.TimerTask;

public class BindService {
    private static final String TAG = "BindService";
    /**
     * Milliseconds, used both as the timer delay and as the limit on each single wait on the lock.
     */
    private static final long WAIT_TIMEOUT_VALUE = 2000;
    /**
     * Monitor shared by the caller waiting in bindHmsPassService and by every callback that
     * changes the service state; it is the class name string passed to the constructor.
     */
    private final String lock;
    private IBleWalletService iBleWalletService;
    private boolean isBindHmsPassService = false;
    private boolean isNullBinding = false;
    private Context mContext;
    private String mClassName;
    private String mPackageName;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (BindService.this.timer != null) {
                BindService.this.timer.cancel();
            }
            synchronized (BindService.this.lock) {
                // Set under the lock before notifyAll, so the woken waiter sees a non-null service
                // and leaves its loop.
                BindService.this.iBleWalletService = IBleWalletService.Stub.asInterface(service);
                BindService.this.isBindHmsPassService = true;
                BindService.this.lock.notifyAll();
                try {
                    // Registers deathRecipient so that the death of the remote process clears the
                    // cached service; linkToDeath throws RemoteException when the binder is
                    // already dead.
                    service.linkToDeath(BindService.this.deathRecipient, 0);
                } catch (RemoteException e) {
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (BindService.this.timer != null) {
                BindService.this.timer.cancel();
            }
            synchronized (BindService.this.lock) {
                if (BindService.this.iBleWalletService != null) {
                    // Unlinks before dropping the reference so the death recipient is no longer
                    // registered on a binder this object has let go of.
                    BindService.this.iBleWalletService.asBinder().unlinkToDeath(BindService.this.deathRecipient, 0);
                    BindService.this.iBleWalletService = null;
                    BindService.this.isBindHmsPassService = false;
                }
                BindService.this.lock.notifyAll();
            }
        }

        @Override
        public void onNullBinding(ComponentName name) {
            if (BindService.this.timer != null) {
                BindService.this.timer.cancel();
            }
            synchronized (BindService.this.lock) {
                BindService.this.iBleWalletService = null;
                BindService.this.isBindHmsPassService = false;
                // isNullBinding tells the waiting thread to give up, unbind and return false
                // instead of waiting again.
                BindService.this.isNullBinding = true;
                BindService.this.lock.notifyAll();
            }
        }
    };
    private Timer timer;
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (BindService.this.timer != null) {
                BindService.this.timer.cancel();
            }
            synchronized (BindService.this.lock) {
                if (BindService.this.iBleWalletService != null) {
                    BindService.this.iBleWalletService.asBinder().unlinkToDeath(this, 0);
                    // Only the reference is cleared here; the fast path in bindHmsPassService
                    // needs both the flag and a non-null service, so the next call binds again.
                    BindService.this.iBleWalletService = null;
                }
                BindService.this.lock.notifyAll();
            }
        }
    };

    public BindService(Context context, String className, String packageName) {
        this.lock = className;
        this.mContext = context;
        this.mClassName = className;
        this.mPackageName = packageName;
    }

    /**
     * Fires once after WAIT_TIMEOUT_VALUE and acts like a null binding, so a service that does not
     * connect within that time makes the waiter return false; each connection callback cancels it
     * first.
     */
    private void startTimerTask() {
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (BindService.this.lock) {
                    BindService.this.iBleWalletService = null;
                    BindService.this.isBindHmsPassService = false;
                    BindService.this.isNullBinding = true;
                    BindService.this.lock.notifyAll();
                }
            }
        }, WAIT_TIMEOUT_VALUE);
    }

    public boolean bindHmsPassService() {
        StringBuilder sb = new StringBuilder();
        sb.append("bindHmsPassService enter, isBindHmsPassService:");
        sb.append(this.isBindHmsPassService);
        // Fast path: a live connection from an earlier call is reused without binding again.
        if (this.isBindHmsPassService && this.iBleWalletService != null) {
            return true;
        }
        // Cleared before binding so that a null binding or timeout left over from an earlier
        // attempt does not end this wait at once.
        this.isNullBinding = false;
        synchronized (this.lock) {
            try {
                if (this.iBleWalletService == null) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setClassName(this.mPackageName, this.mClassName);
                    // The timer starts only after bindService returns without throwing.
                    this.mContext.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
                    startTimerTask();
                }
            } catch (IllegalArgumentException e) {
                return false;
            }
            // Wait until the service connects or the binding turns out to be null
            while (this.iBleWalletService == null) {
                try {
                    // wait releases the lock so the callbacks can run; a wake-up that leaves the
                    // service null and isNullBinding false, such as a disconnect, binder death or
                    // the end of this wait's own timeout, just loops and waits again.
                    this.lock.wait(WAIT_TIMEOUT_VALUE);
                    if (this.isNullBinding) {
                        if (this.timer != null) {
                            this.timer.cancel();
                        }
                        // Unbinds before returning false so the connection registered by
                        // bindService is not left open.
                        this.mContext.unbindService(this.serviceConnection);
                        return false;
                    }
                } catch (InterruptedException e) {
                }
            }
            return true;
        }
    }

    public void disconnectHmsPassService() {
        // Unbinds only when onServiceConnected has set the flag.
        if (this.isBindHmsPassService) {
            this.mContext.unbindService(this.serviceConnection);
            this.isBindHmsPassService = false;
        }
    }

    public IBleWalletService getBleWalletService() {
        return this.iBleWalletService;
    }
}
