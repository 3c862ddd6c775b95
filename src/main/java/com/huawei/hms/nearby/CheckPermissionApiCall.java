/*
 * Handles the reply to a nearby permission check. Only a non-zero status does anything: when it
 * carries a PendingIntent, PermissionActivityProxy is launched in a new task with that intent and
 * a random call id. A callback registered under the same id later completes the task with a
 * PermissionResult. If there is no current activity, or the launch fails, the task fails with code
 * 8060; a non-zero status without a PendingIntent is only logged.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.common.PermissionRequest;
import com.huawei.hms.nearby.common.internal.PermissionActivityProxy;
import com.huawei.hms.nearby.common.internal.PermissionResult;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CheckPermissionApiCall extends BaseTaskApiCall<NearbyClient2, PermissionRequest, PermissionResult> {
	public CheckPermissionApiCall(PermissionRequest object) {
		super("nearby.checkNearbyPermission", object);
	}

	/**
	 * Completes the task with both lists and the request id as one PermissionResult, then logs
	 * each list's contents.
	 */
	private static void setPermissionResult(TaskCompletionSource<PermissionResult> taskCompletionSource,
	                                        List<String> needRequest, List<String> over,
	                                        int requestId) {
		taskCompletionSource.setResult(
				new PermissionResult(needRequest, over, requestId));
		NearbyLog.i("PermissionActivityTaskApiCall", Arrays.toString(needRequest.toArray(new String[0])));
		NearbyLog.i("PermissionActivityTaskApiCall", Arrays.toString(over.toArray(new String[0])));
	}
	@Override
	protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result,
							TaskCompletionSource<PermissionResult> taskCompletionSource) {
		NearbyLog.i("PermissionActivityTaskApiCall", "SDK onResult:" + response);
		int statusCode = response.getStatusCode();
		// The PendingIntent, when present, comes as the response's parcelable; any other
		// parcelable, or none, falls to the final else branch.
		if (statusCode != 0) {
			Parcelable parcelable = response.getParcelable();
			if (parcelable instanceof PendingIntent) {
				PendingIntent pendingIntent = (PendingIntent) parcelable;
				Context activity = ActivityMgr.INST.getCurrentActivity();
				// Without a foreground activity there is no context to launch the proxy from, so
				// the task fails with 8060 before any callback is registered.
				if (activity == null) {
					NearbyLog.i("PermissionActivityTaskApiCall", "current activity is null");
					taskCompletionSource.setException(
							toApiException(8060));
					return;
				}
				Context context = activity.getApplicationContext();
				// A fresh UUID keys the callback so the proxy's result is routed back to this task
				// and not to another call's.
				String callId = UUID.randomUUID().toString();
				PermissionActivityProxy.registerCallback(
						callId, (needRequest, over, requestId) -> setPermissionResult(taskCompletionSource, needRequest, over, requestId));
				Intent intent = new Intent(context, PermissionActivityProxy.class);
				intent.putExtra("pending_intent", pendingIntent);
				intent.putExtra("activity_proxy_id", callId);
				//NEW TASK | EXCLUDE FROM RECENTS | NO ANIMATION
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
						| Intent.FLAG_ACTIVITY_NO_ANIMATION);

				// If the proxy cannot be started, the task fails with 8060 instead of waiting on
				// the registered callback.
				boolean start = IntentUtils.safeStartActivity(context, intent);
				NearbyLog.i("PermissionActivityTaskApiCall",
							       "startActivity, result:" + start);

				if (start == false)
				{
					taskCompletionSource.setException(
							toApiException(8060));
				}
			} else {
				// Only logged; the task is not completed on this path.
				NearbyLog.i("PermissionActivityTaskApiCall", "intent is null.");
			}
		}
	}
}
