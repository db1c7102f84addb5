/**
 * Stand-in for FaceVerifyStatus of the WeBank face SDK (com.webank.facelight.ui): the liveness
 * check modes (ACT: the user performs actions).
 */
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        ACT
    }
}
