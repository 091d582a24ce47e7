// Stand-in for the lameslab MP3Recorder (native LAME encoder, not served by any registry we
// reach): minimal, NO MP3 encoding. Records the microphone through android.media.MediaRecorder
// as AAC (ADTS stream) into the given file, whatever its extension. If stop() fails (e.g. too
// short to hold any audio) the file is deleted.
package org.ginryan.lameslab.mp3encoder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {

    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recorder != null) {
            return;
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (RuntimeException e) {
            r.release();
            throw new IOException("cannot start recording", e);
        } catch (IOException e) {
            r.release();
            throw e;
        }
        recorder = r;
    }

    public void stop() {
        MediaRecorder r = recorder;
        if (r == null) {
            return;
        }
        recorder = null;
        try {
            r.stop();
        } catch (RuntimeException e) {
            file.delete();
        } finally {
            r.release();
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }
}
