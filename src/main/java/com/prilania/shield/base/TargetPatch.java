/*
 * Mutable holder pairing a Patch with a Context, a destination path and an int response state,
 * each set through setters. It can be built empty or from a Patch; responseState starts at 0.
 */
package com.prilania.shield.base;

import android.content.Context;

import com.prilania.lidownloadprovider.bean.Patch;

/**
 * 补丁及其目标路径、处理结果
 */
public class TargetPatch {

    private Patch patch;
    private Context context;

    private String patchDestPath;
    private int responseState;
    public TargetPatch() {
    }

    public Context getContext() {
        return context;
    }

    public Patch getPatch() {
        return patch;
    }

    public String getPatchDestPath() {
        return patchDestPath;
    }

    public int getResponseState() {
        return responseState;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPatch(Patch patch) {
        this.patch = patch;
    }

    public void setPatchDestPath(String patchDestPath) {
        this.patchDestPath = patchDestPath;
    }

    public void setResponseState(int responseState) {
        this.responseState = responseState;
    }

    /**
     * Prints the context as its package name and leaves out responseState.
     */
    @Override
    public String toString() {
        return "TargetPatch{" +
                "patch=" + patch +
                "context=" + (context == null? "null" : context.getPackageName()) +
                ", patchDestPath='" + patchDestPath + '\'' +
                '}';
    }

    /**
     * Sets only the patch; context, destination path and response state keep their defaults.
     */
    public TargetPatch(Patch patch) {
        this.patch = patch;
    }
}
