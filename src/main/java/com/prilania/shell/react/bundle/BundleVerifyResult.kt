/*
 * The outcome of checking a bundle: it passed, or which of the two checks failed.
 */
package com.prilania.shell.react.bundle

enum class BundleVerifyResult { PASS, SHA256_FAILED, RSA_FAILED }
