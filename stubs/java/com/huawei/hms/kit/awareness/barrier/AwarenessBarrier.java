/* Stand-in for the HMS Awareness kit: a condition the kit watches. */
package com.huawei.hms.kit.awareness.barrier;

public class AwarenessBarrier {
}
