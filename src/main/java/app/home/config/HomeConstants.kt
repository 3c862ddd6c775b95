/*
 * Constant strings for the home module: oaid certificate version codes, a remote SDK text address,
 * and cache keys for stored prefetch tasks and certificate data.
 */
package app.home.config

object HomeConstants {
    object OaidCodes {
        const val oaidCertVersionCode105 = "105"

        const val oaidCertVersionCode106 = "106"
    }

    const val oaidSdkUrl = "https://s.vendor.example/www/app/android_oaid_sdk.txt"

    object HomeCacheKeys {
        const val homePrefetchUrlsTasksKey = "home_prefetchurls_tasks"

        /**证书版本号 */
        const val homeOaidCertVersionCodeKey = "home_oaid_cert_version_code"

        /**证书内容 */
        const val homeOaidCertContentKey = "home_oaid_cert_content"
    }
}
