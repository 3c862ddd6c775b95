/* Stand-in for the HMS Awareness kit's barrier client: no HMS Core here, so updates fail. */
package com.huawei.hms.kit.awareness;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.kit.awareness.barrier.BarrierUpdateRequest;

public class BarrierClient {
    public Task<Void> updateBarriers(BarrierUpdateRequest request) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("HMS Core is not available"));
        return source.getTask();
    }
}
