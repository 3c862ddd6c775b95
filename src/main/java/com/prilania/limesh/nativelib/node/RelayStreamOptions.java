package com.prilania.limesh.nativelib.node;

import java.util.HashMap;

/** Key/value options handed to the native node when a relay stream starts. */
public class RelayStreamOptions extends HashMap<String, Object> {
}
