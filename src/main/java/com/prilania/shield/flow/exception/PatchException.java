/*
 * A checked Throwable that carries a message, an int error code from ResponseUtils and,
 * optionally, the TargetPatch that failed. The message is kept in its own field, so setMessage
 * changes what getMessage and toString return.
 */
package com.prilania.shield.flow.exception;

import com.prilania.shield.base.TargetPatch;

public class PatchException extends Throwable {
    private String message;
    private int errorCode;

    private TargetPatch targetPatch;


    public PatchException(TargetPatch targetPatch,String message, int errorCode) {
        super(message);
        this.message = message;
        this.targetPatch=targetPatch;
        this.errorCode = errorCode;
    }
    public int getErrorCode() {
        return this.errorCode;
    }
    @Override
    public String getMessage() {
        return this.message;
    }


    public TargetPatch getTargetPatch() {
        return targetPatch;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetPatch(TargetPatch targetPatch) {
        this.targetPatch = targetPatch;
    }

    @Override
    public String toString() {
        return "PatchException{" +
                "message='" + message + '\'' +
                ", errorCode=" + errorCode +
                ", targetPatch=" + targetPatch +
                '}';
    }

    /**
     * Leaves targetPatch null, so getTargetPatch returns null until setTargetPatch is called.
     */
    public PatchException(String message, int errorCode) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }
}
