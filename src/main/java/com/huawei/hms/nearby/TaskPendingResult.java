/*
 * Turns a lazily started Task into a PendingResult that can be awaited on a worker thread or
 * delivered to a ResultCallback on a Looper. Each await or setResultCallback invokes
 * TaskCall.call() afresh and listens for that task's completion. await waits on a one-shot
 * CountDownLatch, while callbacks are posted through a ResultHandler to the chosen looper. The
 * result field, the latch and the timedOut flag are shared between the caller, the task listeners
 * and the handler. A timed-out wait or callback sets timedOut, which isCanceled reports and which
 * stops a later completion registered by await from storing its result.
 */
package com.huawei.hms.nearby;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskPendingResult<T extends Result> extends PendingResult<T> {
    private static final String TAG = "PendingResultImpl";

    /**
     * what code for messages that carry a (callback, result) Pair to run on the handler's looper.
     */
    private static final int EXECUTE_CALLBACK_SYNC = 1;

    /**
     * what code for the delayed message that reports null when the timed callback variant sees no
     * success in time.
     */
    private static final int TASK_CALL_TIMEOUT_MSG = 3;

    private static final int CORE_POOL_SIZE = 2;

    private static final int MAX_POOL_SIZE = 8;

    private static final int KEEP_ALIVE_TIME = 30;

    private static final int BUFFER_SIZE = 100;

    /**
     * One-shot, counted down by onTaskComplete. Only the first await on this object can block; a
     * later await returns at once with whatever result already holds.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    private AtomicBoolean timedOut = new AtomicBoolean();

    private TaskCall<T> taskCall;

    private BlockingQueue taskQueue = new LinkedBlockingQueue(BUFFER_SIZE);

    /**
     * Each instance has its own pool: up to 8 threads, with idle threads released after 30 s. Once 8
     * threads are busy and 100 listeners are queued, DiscardOldestPolicy silently drops the oldest
     * queued listener.
     */
    private ExecutorService executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_TIME, TimeUnit.SECONDS, taskQueue, Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    private T result = null;

    TaskPendingResult(TaskCall<T> taskCall) {
        // Lets even the two core threads exit after 30 s idle, so an instance whose tasks are done
        // holds no threads.
        this.taskCall = taskCall;
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    @Override
    public T await() {
        NearbyLog.info(TAG, "await");
        // Blocking waits are refused on the main looper's thread with IllegalStateException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NearbyLog.error(TAG, "await in main thread");
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        return awaitResult();
    }

    @Override
    public T await(long timeout, TimeUnit timeUnit) {
        NearbyLog.info(TAG, "await timeout: " + timeout + "unit: " + timeUnit.toString());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NearbyLog.error(TAG, "await in main thread");
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        return awaitResultWithTimeout(timeout, timeUnit);
    }

    private T awaitResult() {
        NearbyLog.info(TAG, "awaitOnAnyThread");
        // Throws IllegalArgumentException before any task starts if no TaskCall was given.
        checkTaskCall();
        awaitTaskCompletion();
        try {
            // On interruption the wait ends early and returns the current result, which is null if
            // the task has not yet succeeded.
            latch.await();
        } catch (InterruptedException e) {
            NearbyLog.error(TAG, "await in anythread InterruptedException");
        }
        return result;
    }

    private T awaitResultWithTimeout(long timeout, TimeUnit timeUnit) {
        NearbyLog.info(TAG, "awaitOnAnyThread timeout: " + timeout + "unit: " + timeUnit.toString());
        checkTaskCall();
        awaitTaskCompletion();
        try {
            // await returns false when the time runs out. For example, a 2 SECONDS wait on a task
            // that takes 3 s returns null and marks this result timed out, and the late success is
            // then not stored.
            if (!latch.await(timeout, timeUnit)) {
                timedOut.set(true);
            }
        } catch (InterruptedException e) {
            NearbyLog.error(TAG, "await in anythread InterruptedException");
        }
        return result;
    }

    private void checkTaskCall() {
        if (taskCall == null) {
            NearbyLog.error(TAG, "messages client or TaskCall is null");
            throw new IllegalArgumentException("TaskCall must not be null.");
        }
    }

    @Override
    public void setResultCallback(final ResultCallback<T> resultCallback) {
        setResultCallback(Looper.getMainLooper(), resultCallback);
    }

    @Override
    public void setResultCallback(final ResultCallback<T> resultCallback, long timeout, TimeUnit timeUnit){
        NearbyLog.info(TAG, "setResultCallback");
        ResultHandler handler = new ResultHandler(Looper.getMainLooper());
        checkTaskCall();
        // Only success is listened for, so a failed task sends nothing and the callback then gets
        // only the timeout's null. The listener runs on this instance's pool and hands the result
        // to the handler.
        taskCall.call().addOnSuccessListener(executor,
            result -> deliverResult(handler, resultCallback, result));
        // The Pair captures the result field as it is now, normally null. The delay is in
        // milliseconds, so 5 SECONDS becomes 5000.
        handler.sendMessageDelayed(Message.obtain(handler, TASK_CALL_TIMEOUT_MSG,
                new Pair<>(resultCallback, result)), timeUnit.toMillis(timeout));
    }

    @Override
    public void setResultCallback(final Looper looper, final ResultCallback<T> resultCallback) {
        NearbyLog.info(TAG, "setResultCallback");
        // A null looper means the calling thread's own looper.
        ResultHandler handler = new ResultHandler(looper == null ? Looper.myLooper() : looper);
        checkTaskCall();
        // This variant listens for completion, not just success, so the callback runs whether the
        // task succeeds or fails, and it has no timeout.
        taskCall.call().addOnCompleteListener(executor,
                task -> deliverTaskResult(handler, resultCallback, task));
    }

    @Override
    public void cancel() {
        // Cancellation is unsupported; isCanceled reports whether a timeout occurred instead.
        throw new UnsupportedOperationException("cancel is not implemented.");
    }

    @Override
    public boolean isCanceled() {
        // True after an await timeout or after the timed callback's timeout message has run.
        return timedOut.get();
    }

    private void awaitTaskCompletion() {
        // No executor is passed, so this listener does not run on this instance's pool.
        taskCall.call().addOnCompleteListener(task -> onTaskComplete(task));
    }

    private void onTaskComplete(final Task task) {
        if (task != null && task.isSuccessful()) {
            if(!timedOut.get()) {
                result = (T) task.getResult();
            }
        }
        // Counted down on failure as well, so a waiter wakes with result left as it was.
        latch.countDown();
    }

    private void deliverTaskResult(final ResultHandler handler, final ResultCallback resultCallback,
            final Task task) {
        if (task != null && task.isSuccessful()) {
            // On failure result keeps its earlier value, normally null, and that value is what the
            // callback receives.
            result = (T) task.getResult();
        }
        handler.postResult(resultCallback, result);
    }

    private void deliverResult(ResultHandler handler, ResultCallback resultCallback, Result result){
        // Removing the pending timeout message first keeps the null timeout report from following
        // a result that was delivered.
        handler.removeMessages(TASK_CALL_TIMEOUT_MSG);
        this.result = (T) result;
        handler.postResult(resultCallback, result);
    }

    public interface TaskCall<T extends Result> {

        Task<T> call();
    }

    /**
     * Runs every callback on the thread of the looper it was built with.
     */
    public final class ResultHandler extends Handler {
        ResultHandler(Looper looper) {
            super(looper);
        }

        void postResult(ResultCallback<T> resultCallback, T result) {
            sendMessage(obtainMessage(EXECUTE_CALLBACK_SYNC,
                    new Pair<>(resultCallback, result)));
        }

        void dispatchResult(ResultCallback<T> resultCallback, T result) {
            resultCallback.onResult(result);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case EXECUTE_CALLBACK_SYNC:
                    if (msg.obj instanceof Pair) {
                        Pair<ResultCallback<T>, T> pair = (Pair<ResultCallback<T>, T>) msg.obj;
                        dispatchResult(pair.first, pair.second);
                    } else {
                        NearbyLog.error(TAG, "EXECUTE_CALLBACK_MSG message has wrong msg.obj instance");
                    }
                    break;
                case TASK_CALL_TIMEOUT_MSG:
                    if (msg.obj instanceof Pair) {
                        Pair<ResultCallback<T>, T> pair = (Pair<ResultCallback<T>, T>) msg.obj;
                        // The callback is given null first, and timedOut is set afterwards.
                        pair.first.onResult(null);
                        timedOut.set(true);
                    } else {
                        NearbyLog.error(TAG, "TASK_CALL_TIMEOUT_MSG message has wrong msg.obj instance");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
