package com.velveria.oc.m01.ble

import android.app.Service

/**
 * 持有真实 [Service] 实例的服务基类
 */
abstract class FakeSysService(
    open val service: Service
) : Service()
