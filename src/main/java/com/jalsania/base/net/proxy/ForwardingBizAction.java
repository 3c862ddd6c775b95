package com.jalsania.base.net.proxy;

/**
 * Hands each call to the action it wraps; a null action ignores the calls.
 */
public class ForwardingBizAction implements BizAction {
    private final BizAction delegate;

    public ForwardingBizAction(BizAction delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTokenLose(int code, String msg) {
        if (delegate != null) {
            delegate.onTokenLose(code, msg);
        }
    }

    @Override
    public void onUnsupportedVersion(int code, String requestUrl, String requestMethod, String msg) {
        if (delegate != null) {
            delegate.onUnsupportedVersion(code, requestUrl, requestMethod, msg);
        }
    }
}
