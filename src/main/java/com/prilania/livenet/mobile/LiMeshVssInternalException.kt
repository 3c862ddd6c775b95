/*
 * Unchecked exception holding a message and an optional underlying cause.
 */
package com.prilania.livenet.mobile

class LiMeshVssInternalException(
    message : String,
    cause :  Throwable? = null
) : RuntimeException(message , cause)
