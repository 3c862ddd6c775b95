package com.prilania.shell.react.delegate

import com.prilania.shell.react.bundle.BundleEntry
import java.io.File

/** Tells where the unpacked files of a bundle version live (an absolute folder). */
fun interface LXReactResourceDelegate {
    fun getBundleArtifact(meta: BundleEntry): File?
}
