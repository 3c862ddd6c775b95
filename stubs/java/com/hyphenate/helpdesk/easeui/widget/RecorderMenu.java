/*
 * Stand-in for the Hyphenate helpdesk EaseUI press-to-talk button (not served): pressing starts an AAC
 * recording into the cache folder, releasing stops it and hands its length in seconds and its file to the
 * listener; sliding off the button or release() throws the recording away.
 */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

public class RecorderMenu extends AppCompatTextView {

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public RecorderMenu(Context context) {
        super(context);
    }

    public RecorderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= getWidth() && event.getY() <= getHeight();
                finish(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finish(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        release();
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
            startedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            r.release();
        }
    }

    private void finish(boolean send) {
        if (recorder == null) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000f;
        File recorded = file;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && listener != null) {
            listener.onFinish(seconds, recorded.getAbsolutePath());
        } else if (recorded != null) {
            recorded.delete();
        }
    }

    /** Stops and discards a recording in progress. */
    public void release() {
        finish(false);
    }
}
