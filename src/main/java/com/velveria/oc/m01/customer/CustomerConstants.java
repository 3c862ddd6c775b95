/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.velveria.oc.m01.customer;

public final class CustomerConstants {
}
