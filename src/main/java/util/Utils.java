package util;

import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.community.entity.responsebody.VoteUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the community's response beans.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The detail's vote options as the vote view shows them: their index, text, image, whether the
     * user chose it, its count and its voters' avatars. Null when the detail has no options.
     */
    public static List<VoteOption> toVoteOptions(GraphicDetails details) {
        List<GraphicDetails.VoteOptionsRes> options = details.getVoteOptions();
        if (options == null) {
            return null;
        }
        List<VoteOption> result = new ArrayList<>(options.size());
        for (int i = 0; i < options.size(); i++) {
            GraphicDetails.VoteOptionsRes option = options.get(i);
            List<VoteUser> users = new ArrayList<>();
            if (option.getVoteUserInfos() != null) {
                for (GraphicDetails.VoteOptionsRes.VoteUserInfoRes info : option.getVoteUserInfos()) {
                    users.add(new VoteUser(info.getAvatar()));
                }
            }
            result.add(new VoteOption(i, option.getContent(), option.getUrl(), option.isSelected(),
                    option.getHeadCount(), users));
        }
        return result;
    }
}
