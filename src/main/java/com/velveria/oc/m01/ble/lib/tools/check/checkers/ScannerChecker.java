/*
 * Checks that BLE scanning works by starting a scan and waiting up to 10 seconds for the first
 * device. The scan runs inside an RxJava Observable subscribed on the io scheduler and observed on
 * the main thread. The scanner callback completes or fails the emitter, and the Observer turns
 * that into onCheckPassed or onCheckBlocked on the listener. The error of a failed or timed-out
 * run is kept in mThrowable, which getMsg reads to choose its text, so ownCheck clears it before
 * each run. It names a new PermissionChecker as its dependency checker.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.content.Context;
import android.text.TextUtils;

import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanCallback;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanner;
import com.velveria.oc.m01.ble.lib.tools.scanner.OreoBleScanner;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.prilania.android.config.ConfigManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 扫描器状态检查
 *
 */
public class ScannerChecker extends BaseBleProblemChecker {

    private static final String TAG = "ScannerChecker";
    /**
     * Error delivered to onError in the current run; null after a passing run, since ownCheck
     * resets it first.
     */
    private Throwable mThrowable;
    /**
     * Subscription of the current run, set in onSubscribe and disposed and cleared by either
     * terminal callback.
     */
    private Disposable scanDisposable;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getCode() {
        // Code sent with onCheckPassed; PermissionChecker uses 2.
        return 4;
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this, changeQuickRedirect, false, 5016633,new Class[]{},BaseBleProblemChecker.class);
        if(patchProxyResult.isSupported){
            return  (BaseBleProblemChecker) patchProxyResult.result;
        }


        // A fresh instance on each call, so no checker state is shared.
        return new PermissionChecker();
    }

    @Override
    public String getMsg(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context},this, changeQuickRedirect, false, 5016632,new Class[]{Context.class},String.class);
        if(patchProxyResult.isSupported){
            return  (String) patchProxyResult.result;
        }


        // A stored error with a non-empty message selects the first text. A null error, or one
        // with a null or empty message, selects the scan text.
        if (mThrowable != null && !TextUtils.isEmpty(mThrowable.getMessage())) return "连接异常";
        else return "扫描异常";
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context,listener},this, changeQuickRedirect, false, 5016634,new Class[]{Context.class, IBleProblemCheckListener.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }


        // A new scanner per run, so the callback set below serves only this run.
        final IBleScanner bleScanner = new OreoBleScanner(context);

        // Reset before subscribing so getMsg does not report an error left from an earlier run.
        mThrowable = null;
        Observable
                .create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) {
                        if (PatchProxy.proxy(new Object[]{bleScanner,emitter}, ScannerChecker.this, changeQuickRedirect, false, 5016635,new Class[]{IBleScanner.class,ObservableEmitter.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Shared by the scan callback and the cancellable. Once the emitter is
                        // cancelled, late scanner callbacks stop touching it.
                        final AtomicBoolean isEmitterActive = new AtomicBoolean(true);
                        bleScanner.setScanCallback(new IBleScanCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onScanFailed(BleKeyException exception) {
                                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{exception},this, changeQuickRedirect, false, 5016631,new Class[]{BleKeyException.class},Void.TYPE);
                                if(patchProxyResult.isSupported){
                                    return;
                                }

                                AppLogger.infoConfigured(TAG, "scan failed " + exception.getMessage(), Disk.getSingleton());
                                // tryOnError returns false when the downstream is already gone.
                                // The error is then only logged instead of going to the global
                                // RxJava error handler.
                                if (isEmitterActive.get() && !emitter.isDisposed() && !emitter.tryOnError(exception)) {
                                    AppLogger.errorConfigured(TAG, "scan failed, emitter has not been delivered: " + exception.getMessage(), Disk.getSingleton());
                                }
                                // Stops the scan on failure whether or not the error was
                                // delivered.
                                bleScanner.stopScan();
                            }

                            @Override
                            public void onScanSuccess(BleDevice bleDevice) {
                                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bleDevice},this, changeQuickRedirect, false, 5016630,new Class[]{BleDevice.class},Void.TYPE);
                                if(patchProxyResult.isSupported){
                                    return;
                                }

                                // Only the first device counts. Completing ends the stream, and
                                // disposal then runs the cancellable, which stops the scan.
                                if (isEmitterActive.get() && !emitter.isDisposed()) {
                                    AppLogger.infoConfigured(TAG, "onScanSuccess()", Disk.getSingleton());
                                    // Stored before onComplete, so the device is already set when
                                    // the listener hears that the check passed.
                                    BleStatusData.getSingleton().setCurrentCheckDevice(bleDevice);
                                    emitter.onComplete();
                                }
                            }

                            // Left empty: devices that can't connect neither pass nor fail the
                            // check.
                            @Override
                            public void onScanUnConnectDevice(int reason, int identification) {

                            }
                        });

                        // Scan mode comes from config group vehicle, key bleScanAll. The string
                        // "1" passes true; any other value, including null, passes false.
                        bleScanner.startScan("1".equals(ConfigManager.getInstance().getString("vehicle","bleScanAll")));
                        // Runs when the emitter is disposed: on completion, on error, on timeout
                        // or when scanDisposable is disposed. It marks the emitter inactive and
                        // stops the scan.
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() {
                                if (PatchProxy.proxy(new Object[]{isEmitterActive,bleScanner}, null, changeQuickRedirect, true, 5016636,new Class[]{AtomicBoolean.class,IBleScanner.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                isEmitterActive.set(false);
                                bleScanner.stopScan();
                                AppLogger.debugConfigured(TAG, "emitter has canceled", Disk.getSingleton());
                            }
                        });
                    }
                })
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        scanDisposable = d;
                    }

                    // The source never emits items; only the terminal events matter.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e},this, changeQuickRedirect, false, 5016628,new Class[]{Throwable.class},Void.TYPE);
                        if(patchProxyResult.isSupported){
                            return;
                        }

                        // Stopped here as well, because a timeout disposes the source without
                        // going through onScanFailed.
                        bleScanner.stopScan();
                        // Stored before getBleProblem runs, so getMsg picks its text from this
                        // error.
                        mThrowable = e;
                        if (listener != null) listener.onCheckBlocked(getBleProblem(context));

                        //释放订阅
                        if(null != scanDisposable && !scanDisposable.isDisposed()) {
                            scanDisposable.dispose();
                            scanDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this, changeQuickRedirect, false, 5016629,new Class[]{},Void.TYPE);
                        if(patchProxyResult.isSupported){
                            return;
                        }

                        bleScanner.stopScan();
                        // Passes with code 4; a null listener just skips reporting, and the scan
                        // is still stopped.
                        if (listener != null) listener.onCheckPassed(getCode());

                        //释放订阅
                        if(null != scanDisposable && !scanDisposable.isDisposed()) {
                            scanDisposable.dispose();
                            scanDisposable = null;
                        }
                    }
                });
    }
}
