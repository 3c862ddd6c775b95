package walletkey

import com.facebook.react.bridge.ReactApplicationContext

/**
 * Holds the wallet-key service while an RN wallet-key bridge is attached; a phone-vendor wallet
 * connector installs the service. No vendor wallet runs here, so none is installed by the app.
 */
object WalletKeyServiceProvider {

    @Volatile
    private var context: ReactApplicationContext? = null

    @Volatile
    private var service: WalletKeyService? = null

    fun attach(context: ReactApplicationContext) {
        this.context = context
    }

    fun detach(context: ReactApplicationContext) {
        if (this.context === context) {
            this.context = null
        }
    }

    fun install(service: WalletKeyService?) {
        this.service = service
    }

    /** The service, while a bridge is attached. */
    fun service(): WalletKeyService? = if (context != null) service else null
}
