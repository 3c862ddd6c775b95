/*
 * Runs an Alipay payment for the order string in an AliPayInfo and reports the outcome through an
 * IPayCallback. pay stores the callback in a static field and starts a new thread. That thread
 * calls PayTask.payV2 and posts the returned map to a static Handler as an SDK_PAY_FLAG message.
 * The handler reads the result status and calls at most one callback method. Both the handler and
 * the callback field are static, so all AliPay instances share them, and whichever callback was
 * stored most recently when a result arrives is the one that hears it.
 */
package com.drasavel.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.drasavel.base.callback.IPayCallback;
import com.drasavel.base.payinfo.BasePay;

import java.util.Map;

public class AliPay extends BasePay<AliPayInfo> {

    private static final String TAG = AliPay.class.getSimpleName();

    /**
     * SDK PAY_FLAG
     * */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 操作环境上下文
     * */
    private Activity mActivity;

    /**
     * 阿里支付信息参数
     * */
    private AliPayInfo mAliPayInfo;

    /**
     * 支付状态响应监听
     * */
    private static IPayCallback mIPayCallback;

    /**
     * 阿里支付方式回调处理handler
     * */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler(){
        // The Handler is built with the no-argument constructor in a static initializer, so
        // handleMessage runs on the looper of the thread that first loads AliPay, not on the
        // payment thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw map from payV2. The unchecked cast holds because pay only
                    // ever sends SDK_PAY_FLAG together with that map.
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(mIPayCallback!=null){
                            mIPayCallback.onSuccess();
                        }
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //支付结果确认中

                        }else {
                            // Status "6001" calls onCancel. Any other value, including a null
                            // status (TextUtils.equals returns false for null against a literal),
                            // calls onFailed. Status "8000" reaches no callback at all.
                            if (TextUtils.equals(resultStatus, "6001")) {
                                if(mIPayCallback!=null){
                                    mIPayCallback.onCancel();
                                }

                            } else {
                                if(mIPayCallback!=null){
                                    mIPayCallback.onFailed();
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    public AliPay(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay(AliPayInfo aliPayInfo, IPayCallback callback) {
        // This overwrites the static callback shared by every instance. A second pay call made
        // before the first result arrives sends that first result to the new callback.
        mIPayCallback = callback;
        mAliPayInfo = aliPayInfo;

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The PayTask is created on the worker thread from the Activity given to the
                // constructor. The order string is read from mAliPayInfo when run executes, not
                // when pay is called.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(mAliPayInfo.getOrderStr(), true);
                result.toString();
                // The result goes back through the handler instead of calling the callback here,
                // so callbacks run on the handler's looper thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // The thread is neither kept nor joined. pay returns at once, and the outcome arrives
        // later through the handler.
        payThread.start();

    }
}
