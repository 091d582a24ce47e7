package com.valdador.anzhen.callback;

/**
 * description:网络请求的回调接口
 */
public interface IApiCallback<T> {
    /**
     * 功能描述：网络请求失败回调
     */
    void onFailureBack();

    /**
     * 功能描述：网络请求成功回调
     */
    void onSuccessBack(T result);
}
