/*
 * Declares a contract with no behaviour of its own. Implementations receive a Context, key, secret
 * and ResultCallback2 through e or r, PushCommand listeners through f and h, and a NotifyCallback
 * through x, while most other calls take only a JSONObject or nothing.
 */
package com.heytap.mcssdk;

import android.content.Context;

import callback.NotifyCallback;
import callback.PushCommand;
import callback.ResultCallback2;

import java.util.List;

import org.json.JSONObject;

public interface a_2 {
    void A();

    void a(JSONObject json);

    String b();

    void c();

    void clearNotifications();

    void d(JSONObject json);

    /**
     * Takes the same arguments as r plus a JSONObject.
     */
    void e(Context context, String key, String secret, JSONObject json, ResultCallback2 callback);

    void f(PushCommand listener);

    @Deprecated
    void g(int code, JSONObject json);

    void h(PushCommand listener);

    void i();

    void j(JSONObject json);

    void k();

    void l(JSONObject json);

    @Deprecated
    void m();

    void n();

    /**
     * Takes the same day list and start and end hour and minute as t, plus a JSONObject; the
     * interface sets no range on these ints.
     */
    void o(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute, JSONObject json);

    void p(JSONObject json);

    void q(JSONObject json);

    void r(Context context, String key, String secret, ResultCallback2 callback);

    void s(JSONObject json);

    void t(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute);

    @Deprecated
    void u(JSONObject json);

    void unRegister();

    void v(JSONObject json);

    void w();

    void x(NotifyCallback callback);

    void y(String value);

    @Deprecated
    void z(int value);
}
