package com.prilania.livenet.mobile

// Default error handler for subscribe; ignores the error.
internal val SubscribeNoopErrorHandler: (Throwable, String) -> Unit = { _, _ -> }
