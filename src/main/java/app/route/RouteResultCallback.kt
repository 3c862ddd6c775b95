package app.route

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard

/**
 * 路由结果回调接口
 */
interface RouteResultCallback {
    /**
     * 路由启动成功回调
     * 该回调返回时路由启动尚未完成
     *
     * @param postcard
     */
    fun onFound(postcard: Postcard?) {}

    /**
     * 路由丢失
     * 该回调返回时路由启动尚未完成
     *
     * @param postcard
     */
    fun onLost(postcard: Postcard?) {}

    /**
     * 路由启动成功到达目标
     *
     * @param postcard
     */
    fun onArrival(postcard: Postcard?) {}

    /**
     * 拦截路由
     *
     * @param postcard
     */
    fun onInterrupt(postcard: Postcard?) {}

    /**
     * onActivityResult() 的回调
     * 可以通过 onArrival() 确定是否已经到达目标页面，然后将回调结果保存为类成员变量，最好容错处理。
     *
     * @param resultCode
     * @param data
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {}
}
