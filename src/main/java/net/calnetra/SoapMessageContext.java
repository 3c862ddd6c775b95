/*
 * A MessageContext that adds one accessor returning the message as a k_2 object.
 */
package net.calnetra;

import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.k_2;

public interface SoapMessageContext extends MessageContext {
    k_2 getSoapMessage();
}
