/*
 * Stand-in for the app's backend: the user agreement's sign and reject (CommunityApi signUserAgreement/rejectUserAgreement,
 * which the agreement page sends in the test, ontest and prod environments). Each client's latest answer per agreement is kept.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Agreements {

    private final Map<String, Boolean> signed = new LinkedHashMap<>();

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api/v1-0/user/agreement";
        r.add("POST", api + "/sign", c -> answer(c, true));
        r.add("POST", api + "/reject", c -> answer(c, false));
    }

    synchronized Object answer(Call c, boolean agreed) {
        int agreement = c.integer("agreementId", 0);
        if (agreement <= 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "agreementId is required");
        }
        signed.put(c.str("clientId") + "#" + agreement, agreed);
        return null;
    }
}
