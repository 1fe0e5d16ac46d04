// Stand-in for the FlowCamera library's ClickListener: a tap on one of the camera's buttons.
package com.solvodex.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
