package com.valdador.anzhen.http;

/**
 * <h4>功能介绍</h4>
 * <p>返回数据回调</p>
 *
 */
public interface ICallback<T> {
    /**
     * <h4>功能</h4>
     * <p>返回成功数据</p>
     */
    public void onSuccess(T data);

    /**
     * <h4>功能</h4>
     * <p>返回失败</p>
     */
    public void onError();
}
