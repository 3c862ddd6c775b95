package com.prilania.shield.base;

import java.util.List;

/**
 * provides the info of the patched classes
 */
public interface PatchesInfo {
    /**
     * Describes each class that the patch covers.
     */
    List<PatchedClassInfo> getPatchedClassesInfo();
}
