/*
 * Records a Unity resource's root path, entry path and source.
 */
package com.prilania.shell.nativeview.unity

data class UnityResourceArtifact(
    val rootPath: String,
    val entryPath: String,
    val source: String,
)
