package appointment

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.view.RoutePaths

/**
 * 预约服务-安装: opens the install booking page with the three leading segments of the route.
 */
object AppointmentInstaller {

    @JvmStatic
    fun startAppointment(first: String, second: String, third: String) {
        ARouter.getInstance().build(RoutePaths.SERVICE_BOOK_INSTALL).withString("parameter1", first)
            .withString("parameter2", second).withString("parameter3", third).navigation()
    }
}
