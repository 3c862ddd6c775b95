/*
 * Adds nothing to FileProvider; the separate class allows a distinct provider declaration.
 */
package com.prilania.shell.react.module;

import androidx.core.content.FileProvider;

public final class LXMediaCameraFileProvider extends FileProvider {
}
