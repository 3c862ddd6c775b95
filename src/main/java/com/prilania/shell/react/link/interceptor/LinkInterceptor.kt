/*
 * One step of LXUniversalLink's chain. Subclasses read and rewrite the shared LinkModel. The
 * helpers expand the {envDomain} macro (the current environment's base url) in links and values.
 */
package com.prilania.shell.react.link.interceptor

import com.prilania.shell.react.link.LinkModel
import rj.ActivationHelper

abstract class LinkInterceptor {

    abstract suspend fun doIntercept(model: LinkModel)

    /** Replaces {envDomain} with the base url of the current environment; unchanged without one. */
    protected fun replaceEnvDomain(url: String): String {
        if (!url.contains(ENV_DOMAIN)) return url
        val delegate = ActivationHelper.getEnvironmentDelegate() ?: return url
        val baseUrl = delegate.getBaseUrl(delegate.getEnvironment())?.trimEnd('/') ?: return url
        return url.replace(ENV_DOMAIN, baseUrl)
    }

    /** A config value may hold the same macro as a link. */
    protected fun resolveValue(value: String): String = replaceEnvDomain(value)

    private companion object {
        const val ENV_DOMAIN = "{envDomain}"
    }
}
