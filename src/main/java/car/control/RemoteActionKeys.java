/*
 * String constants: an action name prefix and the two extra keys action_key and operate_key.
 */
package car.control;

public class RemoteActionKeys {

    public final static String ACTION_PREFIX = "com.velveria.oc.m01.remote.action";
    public final static String ACTION_KEY = "action_key";
    public final static String OPERATE_KEY = "operate_key";
}
