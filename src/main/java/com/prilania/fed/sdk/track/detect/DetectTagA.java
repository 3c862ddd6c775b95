/*
 * An empty final class with no members; it cannot be extended or hold state.
 */
package com.prilania.fed.sdk.track.detect;

public final class DetectTagA {
}
