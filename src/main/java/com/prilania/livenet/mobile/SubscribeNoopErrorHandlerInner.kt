package com.prilania.livenet.mobile

// Error handler used inside subscribe that ignores the error.
internal val SubscribeNoopErrorHandlerInner: (Throwable, String) -> Unit = { _, _ -> }
