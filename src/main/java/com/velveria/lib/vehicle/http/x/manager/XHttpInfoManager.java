/*
 * Keeps one shared poller that fetches vehicle state in batches and hands each subscriber the
 * returned keys it asked for. Subscribers register a LiMeshInfoManagerParam in jobMap. On each
 * LoopUtil tick, pollLiMeshInfoJob counts the keys of all jobs, turns them into paths and template
 * paths, and posts them to the get-batch endpoint. It then parses the reply through XDataManager,
 * stores the XHttpStateManager cache, and calls back on the UI thread. The loop runs only while
 * the reason set holds MINUS_SCREEN and not HOME; forward, suspend, subscribe and initInfo
 * re-evaluate that and send a wake-up whenever it holds. initInfo must run before any request,
 * because it sets the vin, terminal and data manager those requests use.
 */
package com.velveria.lib.vehicle.http.x.manager;

import com.velveria.lib.vehicle.constant.LoopReasonConst;
import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.control.XAbsHttpControl;
import com.velveria.lib.vehicle.http.x.control.XHttpControlFactory;
import com.velveria.lib.vehicle.http.x.helper.LiMeshPathHelper;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.model.LiMeshInfoManagerParam;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.lib.vehicle.utils.LoopUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class XHttpInfoManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created single instance; each later initInfo call replaces the vin, terminal and data
     * manager it serves.
     */
    private static XHttpInfoManager mXLiMeshHttpInfoManager;

    /**
     * 车辆唯一标识
     */

    private String vin;
    /**
     * 能力 封装接口类
     */
    private TerminalCapable mTerminalCapable;

    /**
     * 局部状态 轮询
     */
    private LoopUtil mLoopUtil;

    /**
     * 数据封装 处理
     */
    private XDataManager mXDataManager;

    /**
     * 触发轮询的原因 原因列表
     */
    private LinkedHashSet<LoopReasonConst> mReasonConstList;

    /**
     * 任务列表
     */
    ConcurrentHashMap<String, LiMeshInfoManagerParam> jobMap;


    /**
     * Private, so getInstance is the only way to obtain the instance; the loop is built here but
     * only started from modifyLoopStatus.
     */
    private XHttpInfoManager() {

        // Each tick of this loop runs one batch poll.
        this.mLoopUtil = new LoopUtil(5000, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A supported proxy result replaces the poll for that tick.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], XHttpInfoManager.this, changeQuickRedirect, false, 5023131, new Class[0], Unit.class);
                if (proxyResult.isSupported)
                    return (Unit) proxyResult.result;
                pollLiMeshInfoJob();
                return null;
            }
        });
        // Reasons are held in a set, so adding the same reason twice has no effect.
        this.mReasonConstList = new LinkedHashSet<>();
        // Keyed by subscription id and iterated inside runnables posted to the UI thread while
        // subscribe and unSubscribe may change it; ConcurrentHashMap iteration sees the entries
        // present at that moment without throwing.
        this.jobMap = new ConcurrentHashMap<>();
    }

    /**
     * 处理key串
     */
    private void disposePathByKey(JsonArray paths, JsonArray templatePath, ConcurrentHashMap<String, Integer> removeDuplicates) {
        // Each distinct key adds its paths once, however many jobs asked for it. A key that
        // LiMeshPathHelper marks as a template key also adds its template object, and a null
        // template is skipped. Example: counts {door:2, lock:1} add the paths for door and for
        // lock once each.
        if (PatchProxy.proxy(new Object[]{paths, templatePath, removeDuplicates}, this, changeQuickRedirect, false, 5023109, new Class[]{JsonArray.class, JsonArray.class, ConcurrentHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Map.Entry<String, Integer> entry : removeDuplicates.entrySet()) {
            if(entry.getValue() > 0){
                paths.addAll(LiMeshPathHelper.getPathByKey(entry.getKey()));
                if (LiMeshPathHelper.isTempKey(entry.getKey())) {
                    JsonObject template = LiMeshPathHelper.getTemplatePath(vin, entry.getKey(), mTerminalCapable);
                    if (template != null) {
                        templatePath.add(template);
                    }
                }
            }
        }
    }

    public static XHttpInfoManager getInstance(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5023107, new Class[0], XHttpInfoManager.class);
        if (proxyResult.isSupported)
            return (XHttpInfoManager) proxyResult.result;

        // The class lock makes concurrent first calls create only one instance.
        synchronized (XHttpInfoManager.class){
            if (mXLiMeshHttpInfoManager == null){
                mXLiMeshHttpInfoManager = new XHttpInfoManager();
            }
        }
        return mXLiMeshHttpInfoManager;
    }

    private boolean isEmpty(){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023123, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported)
            return ((Boolean) proxyResult.result).booleanValue();
        // True when no job is subscribed; pollLiMeshInfoJob then skips the request, and
        // unSubscribe stops the loop.
        return jobMap.size() > 0 ? false : true;
    }


    private boolean isHttpReason(){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023124, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported)
            return ((Boolean) proxyResult.result).booleanValue();
        // Only MINUS_SCREEN without HOME enables polling: {MINUS_SCREEN} gives true, while
        // {MINUS_SCREEN, HOME} and the empty set give false.
        if (!mReasonConstList.isEmpty() && mReasonConstList.contains(LoopReasonConst.MINUS_SCREEN) && !mReasonConstList.contains(LoopReasonConst.HOME)){
            logInfo("isHttpReason------- true");
            return true;
        }
        logInfo("isHttpReason------- false");
        return false;
    }


    private boolean isParamsEmpty(JsonArray paths, JsonArray templates){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paths, templates}, this, changeQuickRedirect, false, 5023110, new Class[]{JsonArray.class, JsonArray.class}, Boolean.TYPE);
        if (proxyResult.isSupported)
            return ((Boolean) proxyResult.result).booleanValue();

        // True only when both arrays are empty, so a request with template paths alone still goes
        // out.
        if ((paths.isEmpty() || paths.size() == 0) && (templates.isEmpty() || templates.size() == 0)){
            return true;
        }

        return false;
    }


    private void logInfo(String text){

        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5023125, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging is skipped until initInfo has set a terminal.
        if (mTerminalCapable != null) {

            mTerminalCapable.getLogCapable().d("X_HTTP_info_lib", text, true);
        }

    }

    /**
     * 修改轮循状态
     */
    private void modifyLoopStatus(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every call that finds a polling reason sends a wake-up before starting the loop, so
        // repeated forward or subscribe calls under the same reasons each send another wake-up;
        // any other reason set stops the loop.
        logInfo("modifyLoopStatus:  "+ JsonExpandKt.toJson(mReasonConstList));

        if (isHttpReason()){
            //唤醒车辆
            wakeUpVehicle();

            //开启轮循
            this.mLoopUtil.startLoop();
        } else {

            this.mLoopUtil.stopLoop();
        }
    }

    private void pollLiMeshInfoJob(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        logInfo("pollLiMeshInfoJob---------------"+toString());

        // Returns early when there are no jobs; nothing here stops the loop, which is left to
        // unSubscribe, suspend and modifyLoopStatus.
        if (isEmpty()){
            return;
        }

        // Keys from all jobs are merged, so one request serves every subscriber.
        JsonArray paths = new JsonArray();
        //去重
        ConcurrentHashMap<String, Integer> removeDuplicates = removeDuplicates(jobMap);
        JsonArray templatePath = new JsonArray();
        //处理key串
        disposePathByKey(paths, templatePath, removeDuplicates);

        // If no key maps to a path or a template, no request is sent this tick.
        if (isParamsEmpty(paths, templatePath)){
            return;
        }

        // The body carries two arrays, paths and templatePaths, the same shape that refreshState
        // sends.
        Map<String, Object> params = new HashMap<>();
        params.put("paths", paths);
        params.put("templatePaths", templatePath);

        //发起请求
        mTerminalCapable.getNetCapable().request("/ssp-cloud-vss-service/mobile/vss/get-batch", "post", new LinkedHashMap<>(), params, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String result) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, XHttpInfoManager.this, changeQuickRedirect, false, 5023130, new Class[]{String.class}, Unit.class);
                if (proxyResult.isSupported)
                    return (Unit) proxyResult.result;
                try {

                    // Uses the data manager created by initInfo; a null list means empty,
                    // unparseable or itemless input.
                    List<String> sendList = mXDataManager.parseHttpData(result);

                    if (sendList == null){
                        // Every subscriber gets the same error, with code 1.
                        sendError(1, "空数据");
                        return null;
                    }

                    //更新 缓存
                    XHttpStateManager.getInstance().putCache(vin, mTerminalCapable);

                    // The state cache for this vin and terminal is stored before subscribers are
                    // notified.
                    sendResult(sendList);
                }catch (Exception e){
                    // Failures are only logged together with the raw reply; subscribers get no
                    // callback for this tick.
                    logInfo("pollLiMeshInfoJob ------- error: "+ e + " result:   "+ result);
                }
                return null;
            }
        });
    }


    private ConcurrentHashMap<String, Integer> removeDuplicates(ConcurrentHashMap<String, LiMeshInfoManagerParam> jobMap){

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jobMap}, this, changeQuickRedirect, false, 5023115, new Class[]{ConcurrentHashMap.class}, ConcurrentHashMap.class);
        if (proxyResult.isSupported)
            return (ConcurrentHashMap) proxyResult.result;
        // Maps each key to the number of times jobs list it: jobs [door, lock] and [door] give
        // {door:2, lock:1}, and a job listing a key twice counts it twice.
        ConcurrentHashMap<String, Integer> keys = new ConcurrentHashMap<>();

        for (Map.Entry<String, LiMeshInfoManagerParam> entry : jobMap.entrySet()){
            List<String> partKey = entry.getValue().getKeys();
            for (String key : partKey){
                if (keys.containsKey(key)){
                    keys.put(key, keys.get(key)+1);
                } else {
                    keys.put(key, 1);
                }
            }
        }
        return keys;
    }

    private void sendError(int code, String message){
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 5023111, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a terminal, no error is delivered.
        if (mTerminalCapable == null){
            return;
        }

        mTerminalCapable.getBasicCapable().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, XHttpInfoManager.this, changeQuickRedirect, false, 5023129, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every subscribed job gets the error, whatever keys it asked for; the job set is
                // read when the runnable runs on the UI thread.
                for (LiMeshInfoManagerParam param : jobMap.values()){
                    param.getErrorCallBack().callback(new InvokeError(code, message));
                }

            }
        });
    }

    private void sendResult(List<String> sendList){

        if (PatchProxy.proxy(new Object[]{sendList}, this, changeQuickRedirect, false, 5023112, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (mTerminalCapable == null){
            return;
        }
        // An empty list notifies no one, while a null list is reported through sendError instead.
        if (sendList.isEmpty()){
            return;
        }

        // The model is read only for the log line.
        XHttpStateModel mXHttpStateModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);

        logInfo("sendResult   modelInfo:   "+ JsonExpandKt.toJson(mXHttpStateModel));
        mTerminalCapable.getBasicCapable().runOnUIThread(new Runnable() {
            @Override
            public void run() {

                if (PatchProxy.proxy(new Object[]{sendList}, XHttpInfoManager.this, changeQuickRedirect, false, 5023127, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Each job gets only the returned keys it subscribed to: keys [door, lock] with
                // sendList [lock, ac] yield [lock], and a job whose intersection is empty gets no
                // callback.
                for (LiMeshInfoManagerParam param : jobMap.values()){
                    List<String> intersection = param.getKeys()
                            .stream()
                            .filter(key -> {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sendList, key}, null, changeQuickRedirect, true, 5023128, new Class[]{List.class, String.class}, Boolean.TYPE);
                                if (proxyResult.isSupported)
                                    return ((Boolean) proxyResult.result).booleanValue();
                                return sendList.contains(key);
                            })
                            .collect(Collectors.toList());
                    if (!intersection.isEmpty()){
                            param.getCallBack().callback(intersection);
                        }
                    }
                }
            });


    }

    /**
     * 唤醒车辆
     */
    private void wakeUpVehicle(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The wake-up is sent with empty params and no callback, so its result is never observed.
        if (mTerminalCapable != null) {
            XAbsHttpControl control = XHttpControlFactory.getControl("LXVehicleControlTypeWakeUp", mTerminalCapable, vin);
            control.controlVehicle(new LinkedHashMap<>(), null);
        }
    }

    /**
     * 停止轮询并移除状态缓存
     */
    public void clear(){

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only stops the loop and drops the cached state; jobs and reasons stay, so a later
        // forward, subscribe or suspend can start polling again.
        logInfo("clear---------");

        //停止轮询
        this.mLoopUtil.stopLoop();
        XHttpStateManager.getInstance().remove(vin, mTerminalCapable);
    }

    /**
     * 添加轮询原因 并更新轮循状态
     */
    public void forward(LoopReasonConst loopReasonConst){

        if (PatchProxy.proxy(new Object[]{loopReasonConst}, this, changeQuickRedirect, false, 5023121, new Class[]{LoopReasonConst.class}, Void.TYPE).isSupported) {
            return;
        }

        // The reason set is re-created if missing before the loop state is re-evaluated; errors
        // from that step, including the wake-up, are logged and not rethrown.
        logInfo("forward--------"  + loopReasonConst.toString());
        if (mReasonConstList == null) {
            mReasonConstList = new LinkedHashSet<>();
        }
        try {
            if (!mReasonConstList.contains(loopReasonConst)) {
                mReasonConstList.add(loopReasonConst);
            }

            modifyLoopStatus();
        }catch (Exception e){
            logInfo("forward------- error");
        }


    }

    /**
     * 初始化VIN、能力接口 组装网络数据解析封装类
     */
    public void initInfo(String vin, TerminalCapable terminalCapable){

        if (PatchProxy.proxy(new Object[]{vin, terminalCapable}, this, changeQuickRedirect, false, 5023113, new Class[]{String.class, TerminalCapable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the vin, terminal and data manager used by every later poll and refresh; the
        // new XDataManager builds a new handle chain and fetches the model for this terminal and
        // vin.
        this.vin= vin;
        this.mTerminalCapable = terminalCapable;
        this.mXDataManager = new XDataManager(terminalCapable, vin);

        logInfo("initInfo--------- vin: " + vin);

        //是否开启轮寻
        modifyLoopStatus();
    }

    /**
     * 手动刷新 局部数据
     */
    public void refreshState(List<String> keys, CallbackFunParams2<Boolean, InvokeError> callback){

        if (PatchProxy.proxy(new Object[]{keys, callback}, this, changeQuickRedirect, false, 5023122, new Class[]{List.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }

        // One-off request for the given keys, independent of jobs and of the loop; the reply goes
        // through the same data manager, but the cache store and subscriber callbacks of a poll
        // are not made.
        logInfo("refreshState--------");
        //处理key串
        JsonArray path = LiMeshPathHelper.getPathByKey(keys);
        JsonArray templatePath = LiMeshPathHelper.getTemplatePath(vin, keys, mTerminalCapable);

        // With no paths and no templates, the callback gets false and code 1 at once, and no
        // request is sent.
        if (path.isEmpty() && templatePath.isEmpty()){
            callback.callback(false, new InvokeError(1, "空数据"));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("paths", path);
        params.put("templatePaths", templatePath);


        mTerminalCapable.getNetCapable().request("/ssp-cloud-vss-service/mobile/vss/get-batch", "post", new LinkedHashMap<>(), params, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String result) {

                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback, result}, XHttpInfoManager.this, changeQuickRedirect, false, 5023126, new Class[]{CallbackFunParams2.class, String.class}, Unit.class);
                if (proxyResult.isSupported)
                    return (Unit) proxyResult.result;
                try {
                    logInfo("refreshState  sendResult ----------------");

                    List<String> sendList = mXDataManager.parseHttpData(result);

                    // Any non-null list, even an empty one, counts as success.
                    if (sendList == null){
                        callback.callback(false, new InvokeError(1, "空数据"));
                        return null;
                    }

                    callback.callback(true, null);
                }catch (Exception e){
                    logInfo("refreshState------- error");
                    // The error code is the exception's hashCode and the message is its toString.
                    callback.callback(false, new InvokeError(e.hashCode(), e.toString()));
                }
                return null;
            }
        });
    }

    /**
     * 开启订阅
     */
    public void subscribe(LiMeshInfoManagerParam liMeshInfoManagerParam){
        if (PatchProxy.proxy(new Object[]{liMeshInfoManagerParam}, this, changeQuickRedirect, false, 5023118, new Class[]{LiMeshInfoManagerParam.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null jobs and jobs without keys are dropped without touching the loop.
        if (liMeshInfoManagerParam == null || liMeshInfoManagerParam.getKeys() == null || liMeshInfoManagerParam.getKeys().size()<=0){
            return;
        }

        logInfo("subscribe ---------------");

        // Keyed by id, so subscribing again with the same id replaces the earlier job.
        jobMap.put(liMeshInfoManagerParam.getId(), liMeshInfoManagerParam);

        // 是否开启轮循组件

        try {
            // Re-evaluating may start the loop and send a wake-up; errors are only logged.
            modifyLoopStatus();
        }catch (Exception e){
            logInfo("XHttpInfoManager subscribe------- error");
        }
    }

    /**
     * 移除轮询原因 并更新轮循状态
     */
    public void suspend(LoopReasonConst loopReasonConst){

        if (PatchProxy.proxy(new Object[]{loopReasonConst}, this, changeQuickRedirect, false, 5023120, new Class[]{LoopReasonConst.class}, Void.TYPE).isSupported) {
            return;
        }

        logInfo("suspend---------"  + loopReasonConst.toString());
        // With no reasons recorded, the loop is stopped directly and nothing is re-evaluated.
        if (mReasonConstList == null || mReasonConstList.isEmpty()){
            this.mLoopUtil.stopLoop();
            return;
        }
        // Example: with {MINUS_SCREEN, HOME}, suspending HOME leaves {MINUS_SCREEN}, which starts
        // polling and wakes the vehicle.
        if (mReasonConstList.contains(loopReasonConst)){
            mReasonConstList.remove(loopReasonConst);
        }

        modifyLoopStatus();
    }

    /**
     * 停止订阅
     */
    public void unSubscribe(String id){

        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5023119, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Empty or unknown ids are ignored.
        if (StringUtils.isEmpty(id)){
            return;
        }
        if (!jobMap.containsKey(id)){
            return;
        }
        jobMap.remove(id);
        // Removing the last job stops the loop even while a polling reason is set; the next
        // subscribe re-evaluates the reasons and starts it again.
        if (isEmpty()){
            this.mLoopUtil.stopLoop();
        }
    }
}
