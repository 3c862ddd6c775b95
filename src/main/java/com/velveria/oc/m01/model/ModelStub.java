/*
 * Declares an empty final class in the model package, with no members.
 */
package com.velveria.oc.m01.model;

public final class ModelStub {
}
