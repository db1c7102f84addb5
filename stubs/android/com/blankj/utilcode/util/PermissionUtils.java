/**
 * Stand-in for AndroidUtilCode 1.x PermissionUtils (com.blankj.utilcode.util; the served one is androidx-based
 * and keeps its constructor private): permission groups are widened to their permissions, the missing ones
 * are asked for through a headless support fragment on the top activity, and the callback hears the outcome.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library, which keeps its constructor private and asks from its own transparent
 * activity, this stub asks through a fragment added to the top activity, which must be a
 * FragmentActivity.
 */
public final class PermissionUtils {

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    public PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            // Only the camera and storage groups are widened, and any other string passes through
            // unchanged. The library widens every group it knows and keeps only permissions the
            // manifest declares.
            switch (permission) {
                case Manifest.permission_group.CAMERA:
                    this.permissions.add(Manifest.permission.CAMERA);
                    break;
                case Manifest.permission_group.STORAGE:
                    Collections.addAll(this.permissions,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                default:
                    this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            onResult(true);
            return;
        }
        FragmentActivity activity = (FragmentActivity) Utils.getTopActivity();
        PermissionFragment fragment = new PermissionFragment();
        fragment.utils = this;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtils").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void onResult(boolean granted) {
        if (callback == null) return;
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Receives the answer to one request, hands it on, and removes itself. */
    public static class PermissionFragment extends Fragment {

        PermissionUtils utils;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (utils != null) utils.onResult(granted);
        }
    }
}
