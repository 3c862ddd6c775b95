package com.prilania.livenet.mobile

// Default error handler for subscribeTemplate; ignores the error.
internal val SubscribeTemplateNoopErrorHandler: (Throwable, String) -> Unit = { _, _ -> }
