/*
 * Callback through which a PatchInfo is handed over via notifyShieldTarget.
 */
package com.prilania.shield.flow.listener;

import com.prilania.shield.base.info.PatchInfo;

public interface IPatchResultListener {

    void notifyShieldTarget(PatchInfo patchInfo);
}
