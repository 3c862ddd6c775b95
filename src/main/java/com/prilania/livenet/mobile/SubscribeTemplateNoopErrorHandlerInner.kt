package com.prilania.livenet.mobile

// Error handler used inside subscribeTemplate that ignores the error.
internal val SubscribeTemplateNoopErrorHandlerInner: (Throwable, String) -> Unit = { _, _ -> }
