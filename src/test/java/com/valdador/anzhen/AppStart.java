package com.valdador.anzhen;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (README): the app from its launcher against the stand-in server; prints the first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity first = AppRun.launch();
        StringBuilder shown = new StringBuilder();
        AppRun.texts(first.getWindow().getDecorView(), shown);
        System.out.println("== " + first.getClass().getSimpleName() + " ==\n" + shown);
    }
}
