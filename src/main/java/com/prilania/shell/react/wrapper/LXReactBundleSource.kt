package com.prilania.shell.react.wrapper

/**
 * Where a page's React bundle comes from: built into the app, downloaded from the server, or
 * served by a Metro dev server.
 */
enum class LXReactBundleSource {
    APP,
    SERVER,
    METRO
}
