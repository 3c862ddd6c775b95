package com.prilania.shell.react.delegate

/** How the host draws an alert: the platform dialog or the app's own confirm dialog. */
enum class LXReactAlertStyle { SYSTEM, CUSTOM }
