/*
 * Chooses a camera preview size that fits a recording profile on the android.hardware.Camera API.
 * The select method forwards to selectPreviewSize, which picks a CamcorderProfile, may cap the
 * supported preview sizes by the camera's preferred video preview size, and then asks
 * findClosestSize for the size nearest the profile's frame size. Each call overwrites the
 * camcorderProfile, previewWidth and previewHeight fields. The returned Size and the fields always
 * agree, falling back to 640x480 when no size is found.
 */
package com.webank.facelight.ui.preview;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.hardware.v1.CameraV1;
import com.webank.normal.tools.WLogger;

import java.util.Iterator;
import java.util.List;

public class PreviewSizeSelector implements FeatureSelector {

    public static final String TAG = "e";
    /**
     * Profile whose videoFrameWidth and videoFrameHeight are the target for size matching; it is
     * reassigned on every call that gets past the Camera check.
     */
    public CamcorderProfile camcorderProfile;
    /**
     * The last chosen preview size, mirrored in the returned Size.
     */
    public int previewWidth;
    public int previewHeight;


    public Size selectPreviewSize(List<Size> sizes, CameraV cameraV) {
        // Only the v1 Camera backend is handled, because the casts to CameraV1 below depend on it;
        // any other backend gets null.
        if (!(cameraV.camera() instanceof Camera))
            return null;

        int cameraId = ((CameraV1) cameraV).cameraId();
        Camera.Parameters parameters = ((CameraV1) cameraV).camera().getParameters();

        // The config flag only changes which of 720P and 480P is tried first; each quality is
        // checked with hasProfile before it is fetched.
        if (FaceVerifyConfig.SingletonHolder.INSTANCE.isUse720P()) {
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
                WLogger.d(TAG, "720P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
                WLogger.d(TAG, "480P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            } else {
                // QUALITY_HIGH is the last resort, and it is fetched without a hasProfile check.
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
                WLogger.d(TAG, "High mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            }
        } else {
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
                WLogger.d(TAG, "480P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
                WLogger.d(TAG, "720P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            } else {
                camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
                WLogger.d(TAG, "High mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x" + camcorderProfile.videoFrameHeight);
            }
        }

        List<Camera.Size> supportSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> mSupportedVideoSizes = parameters.getSupportedVideoSizes();
        // On the Camera API, a null list of video sizes means the camera has no separate video
        // sizes, so the preview sizes are matched directly without a cap.
        if (mSupportedVideoSizes == null) {
            Camera.Size size = findClosestSize(supportSizes,
                    camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);

            if (size == null) {
                WLogger.i(TAG, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            } else {
                previewWidth = size.width;
                previewHeight = size.height;
            }

        } else {
            final Camera.Size preferredPreviewSizeForVideo = parameters.getPreferredPreviewSizeForVideo();
            final int maxPreviewWidth = preferredPreviewSizeForVideo.width;
            final int maxPreviewHeight = preferredPreviewSizeForVideo.height;
            // This pixel count is the cap. For example, a preferred size of 1920x1080 gives
            // 2073600, so a 2560x1440 entry would be dropped.
            final long maxPreviewPix = maxPreviewWidth * maxPreviewHeight;
            if (supportSizes != null) {
                final Iterator<Camera.Size> iterator = supportSizes.iterator();
                while (iterator.hasNext()) {
                    final Camera.Size next = iterator.next();
                    WLogger.i(TAG, "size: " + next.width + "<>" + next.height);
                    // remove when the preview size is larger than the maximum support size
                    final long pix = next.width * next.height;
                    if (pix > maxPreviewPix) {
                        // Removing through the iterator, rather than the list, avoids a
                        // ConcurrentModificationException while looping.
                        iterator.remove();
                    }
                }
            }
            // If every size was removed, the list is empty, findClosestSize returns null, and
            // 640x480 is used.
            Camera.Size size = findClosestSize(supportSizes,
                    camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);

            if (size == null) {
                WLogger.i(TAG, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            } else {
                previewWidth = size.width;
                previewHeight = size.height;
            }
        }

        WLogger.i(TAG, "select preview size is : " + previewWidth + " " + previewHeight);

        return new Size(previewWidth, previewHeight);
    }


    /**
     * Gets the closest camera size.
     */
    private Camera.Size findClosestSize(List<Camera.Size> camSizes, int width, int height) {

        if (camSizes == null) {
            return null;
        }

        Camera.Size retSize = null;
        // Ratios must match within 0.001, so 1280x720 (1.7778) matches 1920x1080 but not 640x480
        // (1.3333).
        final double ASPECT_RATIO_TOLERANCE = 0.001;

        int maxSide = Math.max(width, height);
        int minSide = Math.min(width, height);
        // Long side over short side, compared below with width/height of each camera size. For a
        // target of 1280x720 with sizes 1920x1080, 1280x720 and 640x480, both 16:9 sizes match and
        // 1280x720 wins with a height difference of 0.
        double targetRatio = (double) maxSide / minSide;

        double minDiff = Double.MAX_VALUE;
        // Try to find an size match aspect ratio and size
        for (Camera.Size size : camSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_RATIO_TOLERANCE) continue;
            // Strict less-than keeps the first size in list order when two are equally close.
            if (Math.abs(size.height - minSide) < minDiff) {
                retSize = size;
                minDiff = Math.abs(size.height - minSide);
            }
        }

        // If no size has the ratio, the ratio is ignored and only the height distance counts, so
        // null comes back only for an empty list.
        if (retSize == null) {
            WLogger.i(TAG, "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : camSizes) {
                if (Math.abs(size.height - minSide) < minDiff) {
                    retSize = size;
                    minDiff = Math.abs(size.height - minSide);
                }
            }
        }
        return retSize;
    }
    @Override
    public Object select(List list, CameraV cameraV) {
        // The raw List is passed on unchecked, and it must hold Camera.Size elements for the cast
        // in selectPreviewSize to work.
        return selectPreviewSize(list, cameraV);
    }
}
