// Stand-in for EpMedia (VideoHandle, ffmpeg-based video editing; JitPack only, native): exec runs
// the edit off the calling thread. Without ffmpeg it cannot re-encode, scale or cut, so it writes
// the source unchanged to the output path and reports success, or failure (1) when that fails.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        new Thread(() -> {
            try {
                Files.copy(new File(video.getVideoPath()).toPath(), new File(output.outPath).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                listener.onFailure(1);
                return;
            }
            listener.onSuccess();
        }, "EpEditor").start();
    }

    public static class OutputOption {
        final String outPath;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
