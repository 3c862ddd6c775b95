// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
