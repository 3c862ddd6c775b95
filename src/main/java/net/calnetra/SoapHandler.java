/*
 * A generic handler contract: typed callbacks for messages and faults that return a boolean, and a
 * close callback that takes the base MessageContext.
 */
package net.calnetra;

import javax.xml.ws.handler.MessageContext;

public interface SoapHandler<C extends MessageContext> {
    boolean handleMessage(C messageContext);

    boolean handleFault(C messageContext);

    void close(MessageContext messageContext);
}
