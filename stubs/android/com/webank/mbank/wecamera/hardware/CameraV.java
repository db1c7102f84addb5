/**
 * Stand-in for CameraV of WeBank's WeCamera (com.webank.mbank.wecamera.hardware): an opened
 * camera, whatever the camera API behind it.
 */
package com.webank.mbank.wecamera.hardware;

public interface CameraV {

    /** The platform camera object (an android.hardware.Camera for CameraV1). */
    Object camera();
}
