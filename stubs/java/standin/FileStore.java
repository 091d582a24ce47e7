// Stand-in for the app's backend: the files served under /gaapp/files/ (seeded plus uploaded).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Files by relative path ("apk/anzhen.apk", "img/123.png"): first those saved at run time (kept in
 * a temp folder, dropped on reset), then the seeded ones on the class path under standin/files/.
 */
public final class FileStore {

    private static final String SEED_DIR = "standin/files/";

    private Path uploads;

    /** The file's bytes, or null when there is no such file (or the path is not a plain relative one). */
    public synchronized byte[] read(String path) {
        if (!isSafe(path)) {
            return null;
        }
        try {
            if (uploads != null && Files.isRegularFile(uploads.resolve(path))) {
                return Files.readAllBytes(uploads.resolve(path));
            }
            URL url = FileStore.class.getClassLoader().getResource(SEED_DIR + path);
            if (url == null || ("file".equals(url.getProtocol()) && new File(url.toURI()).isDirectory())) {
                return null;
            }
            try (InputStream in = url.openStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The byte size of a file, or -1 when it does not exist. */
    public long size(String path) {
        byte[] data = read(path);
        return data == null ? -1 : data.length;
    }

    /** Saves (or replaces) a file and returns its path, to be served at ImgHead + path. */
    public synchronized String save(String path, byte[] data) {
        if (!isSafe(path)) {
            throw new IllegalArgumentException("not a plain relative path: " + path);
        }
        try {
            if (uploads == null) {
                uploads = Files.createTempDirectory("standin-files");
            }
            Path target = uploads.resolve(path);
            Files.createDirectories(target.getParent());
            Files.write(target, data);
            return path;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops the files saved at run time. */
    synchronized void clear() {
        if (uploads == null) {
            return;
        }
        try (Stream<Path> paths = Files.walk(uploads)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            // best effort: a leftover temp folder does no harm
        }
        uploads = null;
    }

    private static boolean isSafe(String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.contains("\\") || path.endsWith("/")) {
            return false;
        }
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
