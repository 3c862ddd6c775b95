/*
 * A read-only description of a port: its binding identifier plus the qualified names of its
 * service and port.
 */
package net.calnetra;

import javax.xml.namespace.QName;

public interface PortInfo {
    String getBindingId();

    QName getServiceName();

    QName getPortName();
}
