// Stand-in for the FlowCamera library's FlowCameraListener (not served by Maven Central): the results of a capture.
package com.solvodex.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file);

    void recordSuccess(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
