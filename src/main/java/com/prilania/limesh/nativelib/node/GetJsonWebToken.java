package com.prilania.limesh.nativelib.node;

/** Supplies the JWT the node presents in its secret handshake; asked again on each (re)connect. */
@FunctionalInterface
public interface GetJsonWebToken {
    String get();
}
