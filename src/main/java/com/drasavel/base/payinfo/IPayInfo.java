/*
 * Marker interface with no members, implemented by PayInfoImpl as the root of payment info.
 */
package com.drasavel.base.payinfo;

public interface IPayInfo {
}
