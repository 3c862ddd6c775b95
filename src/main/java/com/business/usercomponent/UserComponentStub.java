/*
 * Declares an empty final class holding no fields or methods.
 */
package com.business.usercomponent;

public final class UserComponentStub {
}
