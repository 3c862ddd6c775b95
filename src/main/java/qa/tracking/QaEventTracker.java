/*
 * Static helpers that build parameter maps for analytics and send two events through
 * TrackerManager. The build methods only assemble HashMaps, which callers report themselves.
 * trackAttention and trackChatAttack send event_qa_attention and event_qa_chat_attack directly.
 * reportInvalidChatContent decides from its inputs whether to send a chat-attack event. Every
 * method first asks PatchProxy; when it reports the call as supported, the method returns the
 * proxy's result, or nothing, instead of running its own body.
 */
package qa.tracking;

import android.text.TextUtils;

import com.velveria.oc.m01.bean.TeamExBean;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class QaEventTracker {
    /**
     * Handed to PatchProxy on every call; it is static and shared by all methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String ATTENTION_EVENT = "event_qa_attention";
    private static final String CHAT_ATTACK_EVENT = "event_qa_chat_attack";

    /**
     * 防工具类初始化
     */
    private QaEventTracker() {
        // Fails any instantiation, including a reflective one, since every member is static.
        throw new IllegalStateException("Utility class");
    }

    /**
     * 生成im user的标准参数
     * @param tencentAccountId IM标识
     * @param nickname 用户昵称
     * @param sessionId sessionId
     * @return im标准参数
     */
    public static Map<String, Object> buildImUserParams(String tencentAccountId, String nickname, String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tencentAccountId, nickname, sessionId}, null, changeQuickRedirect, true, 5014862, new Class[]{String.class, String.class, String.class}, Map.class);
        if (proxyResult.isSupported) {
            // When the proxy handles the call, its result is cast to Map and returned in place of
            // a new map.
            return (Map) proxyResult.result;
        }
        Map<String, Object> params = new HashMap<>();
        // Null arguments are stored as null values, which HashMap accepts. This map uses the key
        // session_id, while the group helpers use sessionId.
        params.put("IM_accountid", tencentAccountId);
        params.put("IM_nickname", nickname);
        params.put("session_id", sessionId);
        return params;
    }

    /**
     * Returns true only when contextUid is null or empty, after tracking "error accountId".
     * Otherwise, if userObj contains all three substrings all_income, giftNum and live_id, it
     * tracks "error content" but still returns false. If neither case applies, it tracks nothing.
     * Once contextUid is non-empty, userObj must be non-null because contains is called on it.
     */
    public static boolean reportInvalidChatContent(String contextUid, String userObj, String content, String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contextUid, userObj, content, tag}, null, changeQuickRedirect, true, 5014861, new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (TextUtils.isEmpty(contextUid)) {
            trackChatAttack(content, tag, "error accountId");
            return true;
        } else if (userObj.contains("all_income") && userObj.contains("giftNum") && userObj.contains("live_id")) {
            trackChatAttack(content, tag, "error content");
        }
        return false;
    }

    /**
     * 创建红点参数
     * @param redDotNum 红点数
     * @param isNoDisturb  是否免打扰
     * @return 红点参数
     */
    public static Map<String, Object> buildRedDotParams(int redDotNum, boolean isNoDisturb) {
        // The boolean reaches the proxy as a Byte, 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(redDotNum), Byte.valueOf(isNoDisturb ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014863, new Class[]{Integer.TYPE, Boolean.TYPE}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("red_dot_num", redDotNum);
        // Inverted from the argument: no-disturb gives 0, otherwise 1.
        params.put("is_reddot_show", Integer.valueOf(isNoDisturb ? 0 : 1));
        return params;
    }

    /**
     * 生成群条件参数
     * @param sessionId 会话id
     * @param groupCondition 群条件
     * @return 群条件参数
     */
    public static Map<String, Object> buildGroupConditionParams(String sessionId, int groupCondition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId, Integer.valueOf(groupCondition)}, null, changeQuickRedirect, true, 5014865, new Class[]{String.class, Integer.TYPE}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> params = new HashMap<>();
        // groupCondition is stored as given, while buildTeamOrderParams derives it from the team.
        params.put("group_condition", groupCondition);
        params.put("sessionId", sessionId);
        return params;
    }

    /**
     * 创建群条件与订单状态参数
     * @param sessionId 会话id
     * @param teamExBean 群扩展内容
     * @param mtcOrderStatus 订单状态, 为 -1 时不写入
     * @return 群条件与订单状态参数
     */
    public static Map<String, Object> buildTeamOrderParams(String sessionId, TeamExBean teamExBean, int mtcOrderStatus) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId, teamExBean, Integer.valueOf(mtcOrderStatus)}, null, changeQuickRedirect, true, 5014864, new Class[]{String.class, TeamExBean.class, Integer.TYPE}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // group_condition below is 1 when the group is not available and 0 when it is, the reverse
        // of isAvailable.
        boolean isAvailable = PrivateChatHelper.isGroupAvailable(teamExBean);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("group_condition", Integer.valueOf(!isAvailable ? 1 : 0));
        // -1 means no status, so the key is left out. For example, 3 adds mtcorder_status=3, while
        // -1 yields a map holding only sessionId and group_condition.
        if (mtcOrderStatus != -1) {
            params.put("mtcorder_status", Integer.valueOf(mtcOrderStatus));
        }
        return params;
    }

    /**
     * 埋点统计用户的关注行为
     * @param isAttention 是否关注
     * @param isAttentioned 是否已关注
     * @param from 行为
     */
    public static void trackAttention(boolean isAttention, boolean isAttentioned, String from) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isAttention ? (byte) 1 : (byte) 0), Byte.valueOf(isAttentioned ? (byte) 1 : (byte) 0), from}, null, changeQuickRedirect, true, 5014859, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Both flags go in as Boolean objects, and from is stored under the key action.
        params.put("isAttention", Boolean.valueOf(isAttention));
        params.put("isAttentioned", Boolean.valueOf(isAttentioned));
        params.put("action", from);
        TrackerManager.getInstance().trackEventWithData(ATTENTION_EVENT, params);
    }

    public static void trackChatAttack(String content, String tag, String from) {
        if (PatchProxy.proxy(new Object[]{content, tag, from}, null, changeQuickRedirect, true, 5014860, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Keys differ from the argument names: tag is stored as source and from as action.
        params.put("source", tag);
        params.put("action", from);
        params.put("content", content);
        TrackerManager.getInstance().trackEventWithData(CHAT_ATTACK_EVENT, params);
    }
}
