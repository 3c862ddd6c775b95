package com.prilania.limesh.nativelib.sb;

import java.util.HashMap;

/** Key/value options for a port stream the native side is about to create. */
public class PortStreamOptions extends HashMap<String, Object> {
}
