package com.vivo.vivo_car_information.ctrlbutton;

//定义执行错误代码
public @interface CtrlButtonExecErrorCode {
    /**
     * Zero alone means success; every nonzero code marks an unfinished execution.
     */
    int ERROR_NONE = 0;      //正常
    int ERROR_FAIL = 1;      //失败
    int ERROR_TIMEOUT = 2;   //超时
    int ERROR_CANCEL = 3;    //被打断
}
