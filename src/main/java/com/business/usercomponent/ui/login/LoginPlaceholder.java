/*
 * Declares an empty final class with no members or behaviour.
 */
package com.business.usercomponent.ui.login;

public final class LoginPlaceholder {
}
