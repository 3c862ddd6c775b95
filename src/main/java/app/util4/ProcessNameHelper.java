/*
 * Finds the current process name once and caches it in a static field. From API 28 it asks
 * Application.getProcessName. On earlier releases it reads the first line of /proc/<pid>/cmdline
 * for its own pid, which is also cached.
 */
package app.util4;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.Nullable;

import nullness.MaybeNull;

import annotations2.KeepAnnotation;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@KeepAnnotation
public class ProcessNameHelper {

    /**
     * Stays null until a lookup succeeds, so a failed read is retried on the next call.
     */
    @MaybeNull
    private static String processName;

    /**
     * Zero means the pid has not been fetched yet.
     */
    private static int cachedPid;

    private ProcessNameHelper() {
    }

    @KeepAnnotation
    @Nullable
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                // Older releases: read the name from /proc/<pid>/cmdline
                int pid = cachedPid;
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String name = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        String cmdlineFd = "/proc/" + pid + "/cmdline";
                        // Disk reads are permitted only while the file is opened, and the previous
                        // policy is restored even if opening throws.
                        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            reader =
                                    new BufferedReader(new FileReader(cmdlineFd));
                        } finally {
                            StrictMode.setThreadPolicy(oldPolicy);
                        }
                        String line = reader.readLine();
                        Preconditions.checkNotNull(line);
                        // trim removes leading and trailing characters up to U+0020, which
                        // includes trailing NUL separators from cmdline.
                        name = line.trim();
                    } catch (IOException ignored) {
                    } finally {
                        //noinspection deprecation
                        IoUtils.closeQuietly(reader);
                    }
                }
                processName = name;
            }
        }
        return processName;
    }

}
