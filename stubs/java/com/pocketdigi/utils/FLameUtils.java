// Stand-in for the FLameUtils LAME MP3 encoder (native library, not served by any registry we
// reach): minimal, NO encoding. raw2mp3 just copies the raw input file to the output path, so the
// ".mp3" it leaves holds the raw recording unchanged. The encoder settings are accepted and ignored.
package com.pocketdigi.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FLameUtils {

    public FLameUtils(int numChannels, int sampleRate, int bitrate) {
    }

    /** Copies rawPath to mp3Path; returns false if the copy failed. */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        try {
            InputStream in = new FileInputStream(rawPath);
            try {
                OutputStream out = new FileOutputStream(mp3Path);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
