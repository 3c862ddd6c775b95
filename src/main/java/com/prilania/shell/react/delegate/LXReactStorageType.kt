/*
 * The storages a React page can read and write through the host: LOCAL (device), SECURE
 * (encrypted), MEMORY (this run only) and REMOTE (values delivered by the remote config).
 */
package com.prilania.shell.react.delegate

enum class LXReactStorageType {
    LOCAL, SECURE, MEMORY, REMOTE;

    companion object {
        /** Matches the JS storage name case-insensitively; an unknown name means LOCAL. */
        @JvmStatic
        fun fromName(name: String?): LXReactStorageType =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: LOCAL
    }
}
