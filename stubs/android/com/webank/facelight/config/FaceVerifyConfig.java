/**
 * Stand-in for FaceVerifyConfig of the WeBank face SDK (com.webank.facelight.config; shipped only
 * as local AARs): the SDK's settings, one instance held by SingletonHolder.
 */
package com.webank.facelight.config;

public class FaceVerifyConfig {

    public static class SingletonHolder {
        public static final FaceVerifyConfig INSTANCE = new FaceVerifyConfig();
    }

    /** Whether the face camera prefers a 720P preview; off, as in the SDK by default. */
    public boolean isUse720P() {
        return false;
    }
}
