package com.valdador.anzhen.main.reflect.adaptComm;

import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;

/**
 * 录音表格中的一格（同显示的录音 ShowTalk），numS 为 -1 表示没有录音
 */
public class ReflectTalk extends ShowTalk {
}
