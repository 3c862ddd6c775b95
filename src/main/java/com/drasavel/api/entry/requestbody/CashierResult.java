/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.drasavel.api.entry.requestbody;

public class CashierResult {
}
