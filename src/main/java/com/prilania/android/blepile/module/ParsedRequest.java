/*
 * Request whose reply bytes are turned into a PileResponse; it keeps a byte key given at
 * construction. A nonzero status code from the transport becomes a NetworkError. Otherwise
 * decoding is delegated to x_2.l, and any exception raised there becomes a ParseError.
 */
package com.prilania.android.blepile.module;

import app.charge.DataRequest;
import app.charge.PileResponse;
import com.security.inner.apk0000.x_2;

public class ParsedRequest<T> extends Request<PileResponse<T>> {

    private final byte[] key;

    public ParsedRequest(byte[] key, DataRequest requestData, Response2.Listener<PileResponse<T>> listener) {
        super(requestData, listener);
        this.key = key;
    }

    @Override
    public Response2<?> parseNetworkResponse(NetworkResponse response) {
        try {
            // Status 0 is the only success code; for example, a failed BleNetwork write gives
            // status 2 and the message "statusCode2".
            if (response.statusCode != 0) {
                return Response2.error(new NetworkError(new RuntimeException("statusCode" + response.statusCode)));
            }

            final PileResponse<?> result = response(response.data);
            return Response2.success(result);
        } catch (Exception e) {
            e.printStackTrace();
            return Response2.error(new ParseError(e));
        }
    }

    private PileResponse<?> response(final byte[] data) throws IllegalAccessException, InstantiationException {
        return (PileResponse<?>) x_2.l(0, this, data);
    }

}
