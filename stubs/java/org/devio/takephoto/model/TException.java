/* Stand-in for TakePhoto's exception (org.devio.takephoto; not served): carries a TExceptionType's message. */
package org.devio.takephoto.model;

public class TException extends Exception {
    private final String detailMessage;

    public TException(TExceptionType type) {
        super(type.getStringValue());
        detailMessage = type.getStringValue();
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
