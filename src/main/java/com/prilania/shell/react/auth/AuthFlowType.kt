/*
 * The two auth flows LXAuthManager runs, each with its own cooldown.
 */
package com.prilania.shell.react.auth

enum class AuthFlowType { LOGIN, LOGOUT }
