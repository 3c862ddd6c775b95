package com.prilania.limesh.nativelib.sb.vss;

import com.prilania.limesh.nativelib.sb.PortStreamDelegate;

/** Port-stream events of an RVSSMap. */
public interface RVSSMapDelegate extends PortStreamDelegate {
}
