/*
 * A contract that maps a port, described by PortInfo, to the list of SoapHandler instances used
 * for it.
 */
package net.calnetra;

import java.util.List;

public interface HandlerResolver {
    List<SoapHandler> getHandlerChain(final PortInfo portInfo);
}
