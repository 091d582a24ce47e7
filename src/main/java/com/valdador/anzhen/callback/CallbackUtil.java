package com.valdador.anzhen.callback;

/**
 * description:网络请求耗时处理实体类
 */
public class CallbackUtil {

    /**
     * 网络请求成功标识
     */
    public static int CALLBACK_SUCCESS = 0x111;

    /**
     * 网络请求失败标识
     */
    public static int CALLBACK_FAILURE = 0x123;

}
