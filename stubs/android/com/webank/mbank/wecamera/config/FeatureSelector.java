/**
 * Stand-in for FeatureSelector of WeBank's WeCamera (com.webank.mbank.wecamera.config): picks one
 * camera feature value (e.g. a preview Size) out of those a camera supports.
 */
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

public interface FeatureSelector<T> {

    T select(List<T> items, CameraV cameraV);
}
