/*
 * Single-method contract for starting a payment with typed info and a result callback.
 */
package com.drasavel.base.payinfo;

import com.drasavel.base.callback.IPayCallback;

public interface IPayStrategy<T extends PayInfoImpl> {
    public void pay(T object, IPayCallback iPayCallback);
}
