// Stand-in for the vivo car networking SDK: a click on the car card, answered through IResult.
package com.vivo.car.networking.sdk.nearby.api;

public interface ICardOnClickListener {

    void onClick(String carUuid, String path, String param, IResult result);

    interface IResult {
        /** 0 done, 1 failed, with the text the card shows. */
        void onComplete(int code, String message);

        /** Opens this link instead of answering on the card. */
        void sendUrl(String url);
    }
}
