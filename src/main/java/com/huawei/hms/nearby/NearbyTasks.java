/*
 * Builds hmf Task objects for the Nearby APIs: ready-made successes, and failures that carry an
 * ApiException with a status code and message. runWithCheck runs a Callable on one shared
 * background thread after a permission check. If that run fails, the exception is normalised: an
 * ApiException passes through, an ApiExceptionWrapper is unwrapped, and anything else becomes an
 * ApiException with status 8.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.framework.internal.ApiExceptionWrapper;
import com.huawei.hms.support.api.client.Status;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NearbyTasks {

    /**
     * Single thread, so runWithCheck jobs run one at a time in submission order.
     */
    private static ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Task<Void> successTask() {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setResult(null);

        return taskCompletionSource.getTask();
    }

    public static <TResult> Task<TResult> failedTask(int statusCode) {
        return failedTaskWithMessage(statusCode, StatusCode.getStatusCode(statusCode));
    }

    private static Object checkAndCall(Context context, int type, Callable callable) throws Exception {
        // A failed permission check throws with its own code when SystemVersionUtils.isSupported;
        // otherwise it throws with 8054, whatever the original code was.
        int result = PermissionChecker.checkPermissions(context, type);
        if (result != 0) {
            if(SystemVersionUtils.isSupported()){
                throw new ApiException(new Status(result, StatusCode.getStatusCode(result)));
            }
            throw new ApiException((new Status(8054, StatusCode.getStatusCode(8054))));
        }

        return callable.call();
    }

    public static <TResult> Task<TResult> failedTaskWithMessage(int statusCode, String statusMessage) {
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();

        taskCompletionSource.setException(new ApiException(new Status(statusCode, statusMessage)));

        return taskCompletionSource.getTask();
    }

    public static <TResult> Task<TResult> runWithCheck(Context context, int type, Callable<TResult> callable) {
        // continueWithTask maps any failure through unwrapTask. For example, a
        // RuntimeException("x") from the callable ends as an ApiException with status 8 and
        // message "x".
        return Tasks.callInBackground(EXECUTOR, () -> checkAndCall(context, type, callable))
        .continueWithTask(task -> unwrapTask(task));
    }

    private static Task unwrapTask(Task task) throws Exception {
        if (task.isSuccessful()) {
            return task;
        }

        if (task.getException() instanceof ApiException) {
            return task;
        }

        return exceptionToTask(task.getException());
    }

    private static <TResult> Task<TResult> exceptionToTask(Exception e) {
        if (e instanceof ApiExceptionWrapper) {
            return Tasks.fromException(((ApiExceptionWrapper) e).getException());
        } else {
            return Tasks.fromException(new ApiException(new Status(8, e.getMessage())));
        }
    }
}
