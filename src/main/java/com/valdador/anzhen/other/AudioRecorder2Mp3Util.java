package com.valdador.anzhen.other;

/**
 * 录音转 mp3 工具（页面只声明了字段，录音改由 MP3Recorder 完成）
 */
public class AudioRecorder2Mp3Util {
}
