/*
 * Static facade in which every method forwards to another class and returns its result unchanged.
 * Most calls go to the object returned by c_2.O(). reportEvent goes to EventReporter,
 * getNotificationManager to the notification package's c_2.d(), and the deprecated binders to g_2.
 * Many operations come in pairs: a no-argument or shorter overload that passes null for the
 * trailing JSONObject, and a full form that takes the data. No method here checks arguments or
 * holds state, so null handling and errors are left to the delegates.
 */
package push;

import android.content.Context;

import com.heytap.mcssdk.c_2;
import com.heytap.mcssdk.utils.g_2;

import callbacks.NotifyCallback;
import callbacks.PushCommand;
import callbacks.ResultCallback2;

import messages.PushMessage;
import messages.ReportCallback;

import reporting.EventReporter;

import java.util.List;

import org.json.JSONObject;

public class PushFacade {
    /**
     * Resolves to the request(JSONObject) overload with null data.
     */
    public static void request() {
        request(null);
    }

    /**
     * Unlike register, this goes to c_2.O().m0 rather than e, though both take the same five
     * arguments.
     */
    public static void requestWithCallback(Context context, String appKey, String appSecret, JSONObject data, ResultCallback2 callback) {
        c_2.O().m0(context, appKey, appSecret, data, callback);
    }

    public static void request(JSONObject data) {
        c_2.O().d(data);
    }

    public static void pause(JSONObject data) {
        c_2.O().q(data);
    }

    public static void stopDefault() {
        stop(null);
    }

    public static void stop(JSONObject data) {
        c_2.O().p(data);
    }

    public static void resumeDefault() {
        resume(null);
    }

    public static void resume(JSONObject data) {
        c_2.O().u(data);
    }

    public static void setTagListener(PushCommand listener) {
        c_2.O().f(listener);
    }

    public static void setNotificationListener(PushCommand listener) {
        c_2.O().h(listener);
    }

    public static void setAliasListener(NotifyCallback listener) {
        c_2.O().x(listener);
    }

    public static void disableDefault() {
        disable(null);
    }

    public static void disable(JSONObject data) {
        c_2.O().j(data);
    }

    public static String getRegistrationId(Context context) {
        return c_2.O().Q(context);
    }

    public static void clearDefault() {
        clear(null);
    }

    public static void clear(JSONObject data) {
        c_2.O().s(data);
    }

    public static void bindAlias(String alias, String extra) {
        c_2.O().i0(alias, extra);
    }

    public static void unbindDefault() {
        unbind(null);
    }

    public static void unbind(JSONObject data) {
        c_2.O().v(data);
    }

    public static void clearDefaultCache() {
        clearCache(null);
    }

    public static void clearCache(JSONObject data) {
        c_2.O().a(data);
    }

    /**
     * Bypasses c_2 entirely and hands the context, event name and callback to
     * EventReporter.report.
     */
    public static void reportEvent(Context context, String event, ReportCallback callback) {
        EventReporter.report(context, event, callback);
    }

    /**
     * Equivalent to registerWithExtras with extras set to null.
     */
    public static void register(Context context, String appKey, String appSecret, ResultCallback2 callback) {
        registerWithExtras(context, appKey, appSecret, null, callback);
    }

    public static void registerWithExtras(Context context, String appKey, String appSecret, JSONObject extras, ResultCallback2 callback) {
        c_2.O().e(context, appKey, appSecret, extras, callback);
    }

    public static void unregister() {
        c_2.O().c();
    }

    public static ResultCallback2 getCallback()  {
        return c_2.O().U();
    }

    /**
     * The fully qualified name is needed because the imported c_2 from mcssdk already occupies the
     * simple name.
     */
    public static com.heytap.msp.push.notification.c_2 getNotificationManager() {
        return com.heytap.msp.push.notification.c_2.d();
    }

    public static void refreshState() {
        c_2.O().X();
    }

    /**
     * Instance call through c_2.O(), whereas getSdkType and getSdkName use static methods on c_2.
     */
    public static int getSdkVersion() {
        return c_2.O().Y();
    }

    public static String getAppKey() {
        return c_2.O().Z();
    }

    public static String getAppSecret(Context context) {
        return c_2.O().a0(context);
    }

    public static void sendStatus(int i) {
        // Passes the status code through with null data.
        sendStatusWithData(i, null);
    }

    public static void sendStatusWithData(int i, JSONObject data)  {
        c_2.O().g(i, data);
    }

    public static void setDefaultStatus() {
        setStatus(null);
    }

    public static void setStatus(JSONObject data) {
        c_2.O().l(data);
    }

    public static void setCallback(ResultCallback2 callback) {
        c_2.O().j0(callback);
    }

    public static String getPushId() {
        return c_2.O().b();
    }

    public static void setSchedule(List<Integer> list, int fromHour, int fromMinute, int toHour, int toMinute) {
        // Forwards all four time fields unchanged with null data; neither method validates the
        // hours or minutes.
        setScheduleWithData(list, fromHour, fromMinute, toHour, toMinute,  null);
    }

    /**
     * IllegalArgumentException is unchecked, so this throws clause only documents what may
     * propagate from c_2.O().o.
     */
    public static void setScheduleWithData(List<Integer> list, int fromHour, int fromMinute, int toHour, int toMinute, JSONObject data) throws IllegalArgumentException{
        c_2.O().o(list, fromHour, fromMinute, toHour, toMinute, data);
    }

    public static void setRegion(String regionId) {
        c_2.O().y(regionId);
    }

    public static int getSdkType() {
        return c_2.b0();
    }

    public static String getSdkName() {
        return c_2.c0();
    }

    public static void setPushEnabled(Context context, boolean isEnabled) {
        c_2.O().d0(context, isEnabled);
    }

    public static boolean isPushEnabled(Context context) {
        return c_2.O().f0(context);
    }

    @Deprecated
    public static void bindNotification(Context context, PushMessage message) {
        // Delegates to g_2.b for a single message; bindNotifications uses g_2.c for a list.
        g_2.b(context, message);
    }

    @Deprecated
    public static void bindNotifications(Context context, List<PushMessage> list) {
        g_2.c(context, list);
    }
}
