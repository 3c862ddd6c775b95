/*
 * Holds a Unity resource's status; source defaults to remote and progress to zero.
 */
package com.prilania.shell.nativeview.unity

data class UnityResourceState(
    val state: String,
    val source: String = "remote",
    val progress: Double = 0.0,
    val errorCode: String = "",
    val errorMessage: String = "",
)
