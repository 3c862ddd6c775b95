/*
 * Supplies a client for React Native's networking module that starts from OkHttpClientProvider's
 * default builder and adds a FrescoInterceptor. Every request made through that client is
 * therefore timed and logged.
 */
package app.network2

import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import okhttp3.OkHttpClient

class NetworkClientFactory : OkHttpClientFactory {
    override fun createNewNetworkModuleClient(): OkHttpClient {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5019487, emptyArray(), OkHttpClient::class.java)
        if (proxy.isSupported) {
            return proxy.result as OkHttpClient
        }
        val builder: OkHttpClient.Builder = OkHttpClientProvider.createClientBuilder()
        // addInterceptor registers an application interceptor, so it times each call once,
        // including any redirects and retries done further down the chain.
        builder.addInterceptor(FrescoInterceptor())
        return builder.build()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
