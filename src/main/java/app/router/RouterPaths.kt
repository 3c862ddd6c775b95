/*
 * Central table of route path strings and argument key names, grouped into nested objects by
 * feature area so callers refer to them as qualified constants. Paths take a "/group/name" form,
 * while key objects hold the names of arguments sent along with a route. Every value is a
 * compile-time constant and is inlined at each use site, so any module using a changed value has
 * to be recompiled.
 */
package app.router

object RouterPaths {

    /**
     * Home routes sit under both the /home and /home2 prefixes.
     */
    object HomePaths {
        const val homeMainPath = "/home/main"
        const val home2HomePath = "/home2/home"
        const val homeSafeDialogPath = "/home/safeDialog"

        /**
         * This argument key is nested inside the home paths instead of in a separate keys object.
         */
        object HomeRouterKeys {
            const val routerKey = "router"
        }
    }

    object CommunityPaths {
        const val touristPath = "/community2/tourist"
        const val questionPath = "/community2/question"
    }

    object DevPaths {
        const val devSettingPath = "/dev/setting"
    }

    object UnityPaths {
        const val unityServicePath = "/unity/service"
    }

    object ScanPaths {
        const val scanMainPath = "/scan/main"
    }

    object ImPaths {
        const val imServicePath = "/im/service"
    }

    /**
     * React Native screens span the /chjlibreactnative and /common/react prefixes; the last two
     * entries are a service route and a web activity route kept in this group.
     */
    object ReactNativePaths {
        const val reactNativePath = "/chjlibreactnative/react"
        const val reactNativeFoldPath = "/chjlibreactnative/reactfold"
        const val nonAccelerationPath = "/common/react/non_acceleration"
        const val translucentPath = "/chjlibreactnative/react/translucent"
        const val bottomTranslucentPath = "/common/react/bottomTranslucent"
        const val mainServicePath = "/main/service"
        const val webActivityPath = "/base/webactivity"
    }

    /**
     * Keys wrapped in underscores, used as argument names alongside the React Native routes.
     */
    object ReactNativeKeys {
        const val reactNativeComponentKey = "_React_Component_"
        const val reactNativeExtensionKey = "_React_Extension_"
        const val reactNativeJsBundleFileKey = "_React_JSBundleFile_"
        const val reactNativeParamKey = "_React_Param_"

        /**
         * Deprecated at the default warning level, so existing uses still compile and only raise a
         * warning.
         */
        @Deprecated(message = "toolbar应rn里面实现")
        const val reactNativeToolBarKey = "_React_ToolBar_"
        const val reactNativeStatusBarKey = "_React_StatusBar_"
        const val reactNativeStatusBarSettingKey = "_React_StatusBarSetting_"
    }

    object PreviewPaths {
        const val previewServicePath = "/preview/service"
    }

    object WidgetPaths {
        const val widgetUtilsPath = "/widget/utils"
    }

    object FamilyPaths {
        const val familySmsPath = "/family/sms"
    }

    /**
     * User routes span the /usermodule, /usernew, /gray and /user prefixes.
     */
    object UserPaths {
        const val userModuleServicePath = "/usermodule/service"
        const val userTrackerServicePath = "/usernew/tracker/service"
        const val graySystemPath = "/gray/system"
        const val userServicePath = "/usernew/user/userService"
        const val settingFontPath = "/user/settingFont"
        const val miniAppControlPath = "/user/miniAppControl"
    }

    object LoginPaths {
        const val loginMainPath = "/usernew/login/main"
        const val verificationCodePath = "/login/VerificationCode"
    }

    /**
     * Argument keys for a registration flow, written in plain camel case, unlike the React Native
     * keys.
     */
    object RegisterKeys {
        const val registerActionCodeKey = "registerActionCode"
        const val registerPageUrlKey = "registerPageUrl"
        const val registerClickEventKey = "registerClickEvent"
    }

    object FeaturePaths {
        const val serviceEntrancePath = "/moduleApp/feature/serviceEntrance"
    }

    /**
     * A React Native activity path under its own /rn prefix rather than the React Native group
     * above.
     */
    object BleAdjustPaths {
        const val bleAdjustActivityPath = "/rn/ble_adjust_react_activity"
    }

    object VehiclePaths {
        const val vehicleServiceMainPath = "/vehicle_service/main"
        const val selectVehiclePath = "/moduleApp/vehicle/selectVehicle"
        const val settingCarNameActivityPath = "/setting/settingCarNameActivity"
        const val vehiclePlatePath = "/vehicle/plate"
        const val transferProgressActivityPath = "/transfer/transferProgressActivity"
        const val initiateTransferActivityPath = "/transfer/initiateTransferActivity"

        /**
         * Nested under the vehicle paths even though its prefix is /vehicle_new.
         */
        object VehicleFamilyPaths {
            const val vehicleFamilyProxyPath = "/vehicle_new/family/proxy"
        }
    }

    /**
     * Order detail routes are split between the /car and /mall prefixes.
     */
    object OrderPaths {
        const val carServiceOrderDetailPath = "/car/service_order_detail"
        const val carUnusualOrderPath = "/car/unusual_order"
        const val maintenanceOrderDetailPath = "/mall/maintenance/order_detail"
        const val atOrderDetailPath = "/mall/at/order_detail"
    }

    object MessagePaths {
        const val messageServicePath = "/messagemodule/service"
        const val messageListPath = "/messagemodule/message_list"
        const val communityMessagePath = "/community/message"
    }

    /**
     * Holds only a keys object; this group defines no paths.
     */
    object MallRouterGroup {

        object MallRouterKeys {
            const val mallRouterKey = "router_mall"
            const val mineRouterKey = "router_mine"
        }
    }
}
