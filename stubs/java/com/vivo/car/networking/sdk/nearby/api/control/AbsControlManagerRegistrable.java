// Stand-in for the vivo car networking SDK: a control manager whose card can also register the car.
package com.vivo.car.networking.sdk.nearby.api.control;

import com.vivo.car.networking.sdk.nearby.api.ICarCardRegistrable;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;

public abstract class AbsControlManagerRegistrable extends AbsControlManager implements ICarCardRegistrable {

    public AbsControlManagerRegistrable(ICardOnClickListener clickListener) {
        super(clickListener);
    }

    public void onCardInvisible(String carUuid) {
    }

    /** The card's own status line. */
    public void updateStatus(String status) {
    }
}
