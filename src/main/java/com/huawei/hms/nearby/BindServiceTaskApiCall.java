/*
 * Turns a bind-service response into a BindServiceResult that completes the task: the status code
 * from the error code goes together with either the returned Intent or, failing that, the raw
 * response string.
 */
package com.huawei.hms.nearby;

import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.common.StubServiceRequest;

public class BindServiceTaskApiCall
    extends BaseTaskApiCall<NearbyClient2, StubServiceRequest, BindServiceResult> {
  public BindServiceTaskApiCall(String apiName, StubServiceRequest stubServiceRequest) {
    super(apiName, stubServiceRequest);
  }

  @Override
  protected void onResult(NearbyClient2 client, ResponseErrorCode errorCode, String response,
      TaskCompletionSource<BindServiceResult> completionSource) {
    NearbyLog.i("BindServiceTaskApiCall", "onResult:" + errorCode);
    int statusCode = errorCode.getErrorCode();
    Parcelable intent = errorCode.getParcelable();
    // Any parcelable that is not an Intent, including null, falls through to the string form.
    if (intent instanceof Intent) {
      completionSource.setResult(new BindServiceResult(statusCode, (Intent) intent));
    } else {
      completionSource.setResult(new BindServiceResult(statusCode, response));
    }
  }
}
