/*
 * Installs an application-not-responding watchdog once per process and turns each detected hang
 * into a tracked event. The first call to init creates the single instance, whose constructor
 * configures and starts the monitor. The listener serializes the error and its cause to text, adds
 * the current and referring URL and the page session id, and queues the event on LiTrack. The
 * interceptor holds off short hangs until a total of 6000 ms has passed.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.anr.ANRError;
import com.prilania.fed.sdk.track.anr.ANRMonitor;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class FedTrackANRHandler {

    /**
     * Volatile makes the double-checked locking in init publish a fully constructed instance to
     * other threads.
     */
    private static volatile FedTrackANRHandler sInstance;

    private FedTrackANRHandler() {
        initANR();
    }

    @NonNull
    public static FedTrackANRHandler init() {
        if (sInstance == null) {
            synchronized (FedTrackANRHandler.class) {
                if (sInstance == null) {
                    sInstance = new FedTrackANRHandler();
                }
            }
        }
        return sInstance;
    }

    private void initANR() {
        final ANRMonitor anrm = new ANRMonitor(3000);
        anrm.setANRListener(new ANRMonitor.ANRListener() {
            @Override
            public void onAppNotResponding(ANRError error) {
                // Any exception while building the record is logged, and no event is queued. The
                // log line below still runs.
                try {
                    final StringWriter stringWriter = new StringWriter();
                    final PrintWriter printWriter = new PrintWriter(stringWriter);
                    error.printStackTrace(printWriter);
                    // If the error has no cause this throws NullPointerException, which the catch
                    // below logs, so no event is queued for that ANR.
                    Throwable cause = error.getCause();
                    cause.printStackTrace(printWriter);
                    cause.getCause();

                    printWriter.close();
                    String content = stringWriter.toString();

                    final JSONObject anrAttribute = new JSONObject();
                    anrAttribute.put("content", content);
                    anrAttribute.put("current_url", LiTrack.sharedInstance().getCurrentUrl());
                    anrAttribute.put("refer_url", LiTrack.sharedInstance().getReferUrl());
                    anrAttribute.put("page_session_id", LiTrack.sharedInstance().getPageSessionId());
                    // The record is built now on the listener's thread, while the tracking call
                    // runs later as a queued LiTrack task.
                    LiTrack.sharedInstance().addTrackEvent(() ->
                            LiTrack.sharedInstance().trackInternal(
                                    1000,
                                    AssemblyDataUtils.getANRTrackData(
                                            anrAttribute.toString(),
                                            LiTrack.sharedInstance().mAndroidId,
                                            LiTrack.sharedInstance().getSessionIndex()))
                    );
                } catch (Exception e) {
                    FedLog.i("ANR-Monitor-Demo", "Failed to build ANR record: " + e);
                }
                FedLog.i("ANR-Monitor-Demo", "Error was successfully serialized");
            }
        })
                .setANRInterceptor(new ANRMonitor.ANRInterceptor() {
                    @Override
                    public long intercept(long duration) {
                        // A positive result is logged as a postponement of that many ms: a 3500 ms
                        // hang gives 2500, while a 7000 ms hang gives -1000 and is returned
                        // without logging.
                        long ret = 6000 - duration;
                        if (ret > 0) {
                            FedLog.i("ANR-Monitor-Demo", "Intercepted ANR that is too short (" + duration + " ms), postponing for " + ret + " ms.");
                        }
                        return ret;
                    }
                });
        anrm.start();
    }
}
