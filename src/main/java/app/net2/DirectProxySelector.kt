/*
 * Routes every connection directly with no proxy, throws IllegalArgumentException for a null URI,
 * and ignores reported connection failures.
 */
package app.net2

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

object DirectProxySelector: ProxySelector() {

    override fun select(uri: URI?): List<Proxy> {
        require(uri != null) { "uri must not be null" }
        return listOf(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, address: SocketAddress?, e1: IOException?) {}
}
