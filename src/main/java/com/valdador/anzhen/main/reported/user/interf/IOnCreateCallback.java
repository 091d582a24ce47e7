/*
 * Callback contract: implementers receive a single int index through onCallback.
 */
package com.valdador.anzhen.main.reported.user.interf;

public interface IOnCreateCallback {
    //执行回调
    public void onCallback(int index);
}
