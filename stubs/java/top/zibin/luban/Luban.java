// Stand-in for Luban (top.zibin.luban, the app's fork with quality and angle fixing; not served): compresses
// the loaded images on a worker thread through the app's CompressorFactory and reports each result on the
// main thread; files the filter refuses or that are no bigger than ignoreBy KB are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private boolean focusAlpha, fixAngle;
        private int ignoreBy = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Each item becomes its File path or its String.valueOf form, so any type is accepted
         * here, unlike public Luban, whose load takes only String, File and Uri items and throws
         * IllegalArgumentException for others; a Uri here becomes its string, which new File reads
         * as length 0, so it is handed back uncompressed.
         */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                paths.add(item instanceof File ? ((File) item).getPath() : String.valueOf(item));
            }
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setFixAngle(boolean fixAngle) {
            this.fixAngle = fixAngle;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (String path : paths) {
                    main.post(() -> listener.onStart());
                    try {
                        File result = compress(path);
                        main.post(() -> listener.onSuccess(result));
                    } catch (Exception e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }, "Luban").start();
        }

        private File compress(String path) throws Exception {
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreBy * 1024L) {
                return source;
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath(), "luban_disk_cache");
            dir.mkdirs();
            String name = System.currentTimeMillis() + (int) (Math.random() * 1000) + (focusAlpha ? ".png" : ".jpg");
            PatchStore store = new PatchStore() {
                @Override
                public InputStream open() throws java.io.IOException {
                    return new FileInputStream(source);
                }

                @Override
                public String getPath() {
                    return path;
                }
            };
            return CompressorFactory.create(store, new File(dir, name), focusAlpha, 60, fixAngle).compress();
        }
    }
}
