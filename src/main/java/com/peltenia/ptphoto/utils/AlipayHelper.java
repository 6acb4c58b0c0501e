/*
 * Runs an Alipay authorization off the main thread and reports the outcome back on the UI thread
 * through PayCallback. payWithAlipay submits a task to the IO pool that calls AuthTask.authV2,
 * wraps the returned map in PayResult and checks both its result code and its result status
 * against expected values. On success the user id and open id are written to local storage before
 * the callback fires. Any other outcome, including a thrown exception, ends in onError, and every
 * callback call is skipped when callback is null.
 */
package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.data.model.bean.PayResult;

import java.util.Map;

public class AlipayHelper {
    /**
     * 支付宝登录业务封装
     *
     * @param activity 上下文
     * @param authInfo 授权信息
     * @param callback 回调
     */
    public static void payWithAlipay(Activity activity, String authInfo, PayCallback callback) {
        // authV2 blocks while the Alipay flow runs, so it must not run on the main thread.
        ThreadUtils.getIoPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取授权回调数据
                    AuthTask authTask = new AuthTask(activity);
                    // The true argument asks the SDK to show its loading indicator during
                    // authorization.
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    //处理授权返回结果
                    PayResult payResult = new PayResult(result);
                    //支付宝返回此次授权结果
                    String resultStatus = payResult.getResultStatus();
                    // Success needs both checks to pass; a matching status with a different result
                    // code still goes to the error branch.
                    if (TextUtils.equals(StringDecoder.decode("", ""), payResult.getResultCode())
                            && TextUtils.equals(StringDecoder.decode("", ""), resultStatus)) {
                        com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + payResult.toString());
                        // 获取授权用户标识
                        String userId = payResult.getUserId();

                        String alipay_open_id = payResult.getAlipay_open_id();

                        // When a user id is present, the open id is stored next to it whatever its
                        // value. When there is no user id, the check below still stores a
                        // non-empty open id.
                        if (!TextUtils.isEmpty(userId)) {
                            com.blankj.utilcode.util.SPUtils.getInstance().put(StringDecoder.decode("", ""), userId);
                            MmkvStore2.INSTANCE.putString(StringDecoder.decode("", ""), alipay_open_id);
                        }
                        if (!TextUtils.isEmpty(alipay_open_id)) {
                            MmkvStore2.INSTANCE.putString(StringDecoder.decode("", ""), alipay_open_id);
                        }

                        // Callbacks are posted to the UI thread, so receivers can touch views
                        // directly.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(true, payResult);
                                }
                            }
                        });

                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    e.g.c.m.k(StringDecoder.decode("", ""));
                                    if (result != null) {
                                        // The message joins the result code and the status, so the
                                        // caller sees both.
                                        callback.onError(payResult.getResultStatus(), StringDecoder.decode("", "") + payResult.getResultCode() + StringDecoder.decode("", "") + payResult.getResultStatus());
                                    } else {
                                        callback.onError(payResult.getResultStatus(), StringDecoder.decode("", ""));
                                    }
                                }
                            }
                        });

                    }
                } catch (Exception ex) {
                    // Any exception from the SDK or from reading the result ends here and is
                    // reported with a fixed code and the exception message.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex.getMessage());
                                e.g.c.m.k(StringDecoder.decode("", ""));
                            }
                        }
                    });

                }
            }
        });
    }

    static {
        StringDecoder.decode("", "");
    }

    /**
     * onResult is only called with success set to true; failures arrive through onError with a
     * code and a message.
     */
    public interface PayCallback {
        void onResult(boolean success, PayResult result);

        void onError(String code, String message);
    }
}
