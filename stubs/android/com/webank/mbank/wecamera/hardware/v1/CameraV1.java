/**
 * Stand-in for CameraV1 of WeBank's WeCamera (com.webank.mbank.wecamera.hardware.v1): a camera
 * opened through the android.hardware.Camera API, with its id.
 */
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.CameraV;

public class CameraV1 implements CameraV {
    private final int cameraId;
    private final Camera camera;

    public CameraV1(int cameraId, Camera camera) {
        this.cameraId = cameraId;
        this.camera = camera;
    }

    public int cameraId() {
        return cameraId;
    }

    @Override
    public Camera camera() {
        return camera;
    }
}
