/*
 * Exception type that carries only a message, with no cause attached.
 */
package com.prilania.livenet.mobile.ffi

public class InternalException(message: String): kotlin.Exception(message)
