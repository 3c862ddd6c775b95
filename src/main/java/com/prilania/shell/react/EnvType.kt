package com.prilania.shell.react

/** The host's server environment; value is the number the bundle config and JS compare. */
enum class EnvType(val value: Int) { PRODUCT(0), STAGING(1), TEST(2), DEVELOP(3) }
