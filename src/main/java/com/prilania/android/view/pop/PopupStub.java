/*
 * Declares an empty final class with no declared members.
 */
package com.prilania.android.view.pop;

public final class PopupStub {
}
