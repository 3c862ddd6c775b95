/*
 * Base for task API calls whose task completes with no value, fixing the result type to Void.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.nearby.message.BaseRequest;

public abstract class VoidTaskApiCall<ClientT extends AnyClient, RequestT extends BaseRequest>
    extends BaseTaskApiCall<ClientT, RequestT, Void> {
  public VoidTaskApiCall(String apiName, RequestT request) {
    super(apiName, request);
  }
}
