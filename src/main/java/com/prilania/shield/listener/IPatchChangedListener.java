/*
 * Callback that receives the updated PatchInfo through onPatchUpdated.
 */
package com.prilania.shield.listener;

import com.prilania.shield.base.info.PatchInfo;

public interface IPatchChangedListener {

    void onPatchUpdated(PatchInfo patchInfo);
}
