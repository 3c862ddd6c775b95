package track;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the team-chat click events: the team's id, its extra info when known and its trial status.
 */
public final class TrackParams {

    private TrackParams() {
    }

    public static Map<String, Object> build(String teamId, int trailStatus) {
        return build(teamId, null, trailStatus);
    }

    public static Map<String, Object> build(String teamId, Object teamExInfo, int trailStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("team_id", teamId);
        if (teamExInfo != null) {
            params.put("team_ex_info", teamExInfo.toString());
        }
        params.put("trail_status", trailStatus);
        return params;
    }
}
