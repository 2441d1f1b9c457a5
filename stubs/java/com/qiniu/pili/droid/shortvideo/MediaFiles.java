// Part of the Qiniu short-video stand-in (not in the real SDK): writes the stand-ins' output
// files, since nothing here can encode video. Joining copies the sources' bytes one after the
// other; the callbacks run on the main looper.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

class MediaFiles {

    /** Error code reported when a source can't be read or the output can't be written. */
    static final int ERROR_IO = -1;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Writes dst from the sources (or from the given bytes when sources is null). */
    static void write(List<String> sources, byte[] bytes, String dst, PLVideoSaveListener listener) {
        post(() -> {
            File out = new File(dst);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if (sources == null) {
                    os.write(bytes);
                } else {
                    for (String src : sources) {
                        os.write(Files.readAllBytes(new File(src).toPath()));
                    }
                }
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dst);
        });
    }
}
