// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();
    String getName();
    String getIcon();
    int getMemberCount();
    boolean isMyTeam();
    String getExtension();
}
