/*
 * Holds the app's custom push-message permission name as a compile-time constant.
 */
package com.valdador.anzhen;

/**
 * Description:自定义极光第三方的权限
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.valdador.anzhen.permission.JPUSH_MESSAGE";
}
}
