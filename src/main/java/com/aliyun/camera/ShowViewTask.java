/*
 * Posted by setupGlView when it is called off the main thread, so the GL view is shown on the UI
 * thread.
 */
package com.aliyun.camera;

import android.view.View;

public class ShowViewTask implements Runnable {

    final CameraPreview preview;

    ShowViewTask(CameraPreview cameraPreview){
        this.preview = cameraPreview;
    }

    @Override
    public void run() {
        this.preview.glView.setVisibility(View.VISIBLE);
    }

}
