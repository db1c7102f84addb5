/*
 * Drives Android runtime permission requests for one Activity and reports the outcome through a
 * PermissionListener. request checks its input, stores the request code, permissions and listener
 * in fields, and then reads the current status. If everything is granted, onGranted is called at
 * once. Otherwise, on API 23 and above, a single special permission opens its settings screen, and
 * ordinary ones pass through an optional rationale step before the system dialog. The host
 * Activity must forward onRequestPermissionsResult and onActivityResult here, and both drop any
 * result whose code differs from the stored one.
 */
package com.webank.mbank.permission_request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

/**
 * Holds the state of one request at a time: each new call to request overwrites requestCode,
 * permissions and listener, so overlapping requests on one instance share these fields.
 */
public class PermissionUtils {
    /**
     * Stored by request and compared in both onRequestPermissionsResult and onActivityResult,
     * where a result carrying another code is ignored; the system request and the settings screens
     * started here reuse it.
     */
    public int requestCode;

    /**
     * The current request's permissions; onActivityResult reads this field rather than receiving
     * them, so request must have run first.
     */
    public String[] permissions;

    /**
     * Receives every outcome; set by request and used by the result handlers and dispatchResult.
     */
    public PermissionListener listener;

    /**
     * Passed to the listener's rationale and no-tip-again callbacks so the app can resume the flow
     * itself: proceed requests again or opens settings, cancel reports through dispatchResult.
     */
    public interface UserChoiceListener{
        void onProceed();       //如果用户选择同意去授权，回调

        void onCancel2();        //如果用户选择不同意去授权，回调
    }


    public interface PermissionListener{
        /**
         * 申请的权限都授予后回调；权限被拒绝且 handleDenied 返回 false 时也会回调
         */
        void onGranted(String[] permissions);

        /**
         * 授权权限被拒绝回调
         * @param permissions 申请的权限
         * @param grantResults 权限申请结果
         * @return true 应用自己处理拒绝的结果
         * false  框架会回调 onGranted
         */
        boolean handleDenied(String[] permissions, int[] grantResults);


        /**
         * 需要向用户说明申请权限的原因时，进行回调（如果应用不执行额外的操作，建议返回false.)
         *
         * @param permissions 申请的权限
         * @param grantResults 结果
         * @param userChoiceListener 用户选择回调函数，用户可以选择取消和继续申请
         * @return true 应用自己可以提示相应的说明文案，并执行后续操作
         * false 框架会弹出对话框，来询问用户是否要继续申请权限。
         */
        boolean requestRationale(String[] permissions, int[] grantResults, UserChoiceListener userChoiceListener);


        /**
         * 如果用户设置了不再提示，进行回调。(如果应用不执行额外的操作，建议返回false)
         *
         * @param permissions 申请的权限
         * @param grantResults 结果
         * @param userChoiceListener 用户选择 回调函数
         * @return true 表示应用自己会做接下来的操作
         * false 框架会弹出对话框，提示用户去设置页面授权
         */

        boolean requestNoTipAgain(String[] permissions, int[] grantResults, UserChoiceListener userChoiceListener);
    }

    /**
     * The lint check is suppressed because startRequest reaches the API 23 calls only when SDK_INT
     * is at least M; on older versions checkPermissions reports every permission granted, so
     * onGranted fires at once.
     */
    @SuppressLint("NewApi")
    public void request(final Activity activity, int requestCode, final PermissionListener listener, String... permissions){
        Log.d("PermissionUtils", "请求权限:" + TextUtils.join(",", permissions));
        // Runs before any field is written, so an invalid call throws IllegalArgumentException and
        // leaves the previous request's state in place.
        checkArguments(activity, listener, permissions);

        this.requestCode = requestCode;
        this.listener = listener;
        this.permissions = permissions;

        /*
         * 检测申请的权限是否全都获得，如果是直接回调授权成功
         */
        startRequest(activity, listener);
    }


    /**
     * Rejects a null activity or callback and an empty list, and accepts a special permission only
     * on its own: {SYSTEM_ALERT_WINDOW} passes but {CAMERA, SYSTEM_ALERT_WINDOW} throws, because
     * special ones are granted in a settings screen and not in the system dialog.
     */
    private void checkArguments(Activity ctx, PermissionListener callback, String[] permissions) {
        if (ctx == null) {
            throw new IllegalArgumentException("ctx cannot be null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("you must apply one permission at least");
        }
        if (permissions.length > 1) {
            for (String perm : permissions) {
                if (isSpecialPermission(perm)) {
                    throw new IllegalArgumentException("特殊权限只能单独申请(如悬浮窗,修改系统设置等)");
                }
            }
        }
    }

    /**
     * Stores the fresh check in grantResults and passes the same array on as checkResult, so
     * cancelling the rationale step later reports these pre-request values.
     */
    private void startRequest(Activity ctx, PermissionListener callback) {
        grantResults = checkPermissions(ctx, permissions);

        if (isGrantedAll(permissions, grantResults)) {
            callback.onGranted(permissions);
        } else if (VERSION.SDK_INT >= VERSION_CODES.M) {     //检测没有通过
            processRequest(ctx, permissions, grantResults);
        }
    }

    /**
     * 判断指定的若干个权限是否已经都获得了。
     */
    public boolean isAllGranted(int... grantResults) {
        // An empty array counts as not granted, so an interrupted request, which yields empty
        // results, is not taken as success in onRequestPermissionsResult.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int gr : grantResults) {
            if (gr != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断检测结果是否全部为已授予
     */
    private boolean isGrantedAll(String[] permissions, int[] grantResults) {
        // Only grantResults is examined, and an empty array yields true, unlike isAllGranted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断指定权限是不是被勾选了不再提示。勾选了不再提示的为true
     */
    @RequiresApi(api = VERSION_CODES.M)
    private boolean[] findNoTipAgainPermissions(Activity ctx, String[] permissions, int[] grantResults) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("permission list is empty");
        }

        boolean[] result = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // A permission counts as no-tip-again only when no rationale is wanted and its result
            // is DENIED, or when no results were passed. A denial with the rationale flag true
            // gives false, and a grant gives false. grantResults is indexed by the permission's
            // position, so it must be at least as long.
            if (ctx.shouldShowRequestPermissionRationale(permissions[i]) || (grantResults != null && grantResults[i] != PackageManager.PERMISSION_DENIED)) {
                result[i] = false;
            } else {
                Log.d("PermissionUtils", "this permission is set no tip again:" + permissions[i]);
                result[i] = true;
            }
        }

        return result;
    }

    /**
     * 所有权限都没有"不再提示"时返回0，全部为"不再提示"时返回-1，部分为"不再提示"时返回-2
     */
    @RequiresApi(api = VERSION_CODES.M)
    private int getNoTipStatus(boolean[] noTip) {
        // For example, {true, false} sets both flags and gives -2, {true, true} gives -1, and
        // {false} or an empty array gives 0.
        boolean on = false;
        boolean off = false;
        for (int i = 0; i < noTip.length; i++) {
            if (noTip[i]) {
                on = true;
            } else {
                off = true;
            }
        }
        int rlt = 0;
        if(on){
            rlt = -1;
        }
        if(off && on){
            rlt=-2;
        }
        return rlt;
    }

    /**
     * Must be called from the Activity's own onRequestPermissionsResult. The order matters: a full
     * grant is handled first, then the empty-result case, then the no-tip-again check, so only
     * real denials reach findNoTipAgainPermissions.
     */
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(final Activity ctx, final int requestCode, final String[] permissions, final int[] grantResults) {
        Log.d("PermissionUtils", "onRequestPermissionsResult:" + TextUtils.join(",", permissions) +",result=" + TextUtils.join(",", Arrays.asList(grantResults)));
        if (requestCode != this.requestCode) {      //检测是不是自己发出的请求结果，不是则不进行处理
            return;
        }
        if (isAllGranted(grantResults)) {
            Log.d("PermissionUtils", "all permission granted:" + TextUtils.join(",", permissions));
            listener.onGranted(permissions);
            return;
        }
        // Reached when the system returns empty arrays, which isAllGranted rejected;
        // findNoTipAgainPermissions would throw on an empty list or read past the results, so the
        // outcome goes straight to dispatchResult.
        if (permissions.length == 0 || grantResults.length == 0) {
            dispatchResult(ctx, permissions, grantResults);
            return;
        }

        boolean[] noTip = findNoTipAgainPermissions(ctx, permissions, grantResults);
        int status = getNoTipStatus(noTip);
        Log.d("PermissionUtils", "user tell no tip again");
        // Any no-tip-again permission, whether all of them (-1) or some (-2), leads to the
        // settings route, since the system dialog will not appear for it again. For example, a
        // denied CAMERA whose rationale flag is false gives {true} and status -1.
        if (status<0) {       //拒绝的时候带有 不在提示，  提示是否允许跳转系统设置页面
            if (!listener.requestNoTipAgain(permissions,grantResults,new UserChoiceListener() {

                @Override
                public void onProceed() {
                    // Reuses the request code so the return from settings arrives in
                    // onActivityResult and is checked again there.
                    openAppSettings(ctx, requestCode);
                }

                @Override
                public void onCancel2() {
                    dispatchResult(ctx, permissions, grantResults);
                }
            })) {
                // Default prompt when the listener returns false, titled by tips.settingsTitle:
                // the positive button opens settings, while the negative button and a dialog
                // cancel both report through dispatchResult.
                new AlertDialog.Builder(ctx).setTitle(getTips().settingsTitle).setPositiveButton(
                        "去授权",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                openAppSettings(ctx, requestCode);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        dispatchResult(ctx, permissions, grantResults);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                        dispatchResult(ctx, permissions, grantResults);
                    }
                }).create().show();
            }
        } else {  //拒绝权限使用
            // A denial without no-tip-again: onGranted still follows unless handleDenied returns
            // true, the same rule as dispatchResult.
            if (!listener.handleDenied(permissions, grantResults)) {
                listener.onGranted(permissions);
            }
        }
    }


    /**
     * 如果用户选择"去授权"，或者拒绝权限勾选了不再提示，点击去手动开启
     *
     * @param ctx Activity
     */
    public void openAppSettings(Activity ctx, int requestCode) {
        // Builds a package URI for this app so the system opens its details page, and starts it
        // for a result so control comes back to onActivityResult, which checks the stored
        // permissions again.
        Uri packageUri = Uri.fromParts("package", ctx.getPackageName(), null);

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        ctx.startActivityForResult(intent, requestCode);
    }

    @RequiresApi(api = VERSION_CODES.M)
    private void processRequest(Activity ctx, String[] permissions, int[] checkResult) {
        // Only a lone special permission goes to its settings screen; checkArguments keeps special
        // ones from arriving together with others.
        final boolean isSpecialPermission = isSingleSpecialPermission(permissions);
        if (isSpecialPermission) {      //特殊权限申请
            handleSpecialPermission(ctx, permissions[0]);
        } else {
            requestWithRationale(ctx, permissions, checkResult);
        }
    }

    @RequiresApi(api = VERSION_CODES.M)
    private boolean shouldShowRationale(Activity ctx, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        // Returns true as soon as any single permission needs an explanation, so one such
        // permission in a batch puts the whole batch through the rationale step.
        for (int i = 0; i < permissions.length; i++) {
            if (ctx.shouldShowRequestPermissionRationale(permissions[i])) {     //判断当前权限是否需要向用户说明为什么需要该权限
                return true;
            }
        }
        return false;
    }


    /**
     * 返回包管理器中针对permission的授予状况
     */
    private int checkPermission(Activity ctx, String permission) {
        // Checks against this process's own pid and uid, giving PERMISSION_GRANTED or
        // PERMISSION_DENIED for an ordinary permission.
        return ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }


    /**
     * Text for the built-in dialogs: settingsTitle titles the no-tip-again dialog and
     * rationaleTitle titles the rationale dialog.
     */
    public static class TipConfig{
        public String settingsTitle="需要打开设置页面去申请授权";
        public String rationaleTitle = "您需要申请权限以继续";
        public String message;

        /**
         * Null input, or input that is only whitespace, keeps the current value; each setter
         * returns this so calls can be chained.
         */
        public TipConfig setRationaleTitle(String rationaleTitle) {
            if(rationaleTitle!=null && !rationaleTitle.trim().equals("")) {
                this.rationaleTitle = rationaleTitle;
            }
            return this;
        }


        public TipConfig setMessage(String message) {
            if(message!=null && !message.trim().equals("")) {
                this.message = message;
            }
            return this;
        }


        public TipConfig setSettingsTitle(String settingsTitle) {
            if(settingsTitle!=null && !settingsTitle.trim().equals("")) {
                this.settingsTitle = settingsTitle;
            }
            return this;
        }
    }

    /**
     * Shared and mutable, and getTips returns this same instance, so changing its fields before a
     * request changes the dialog titles.
     */
    public TipConfig tips=new TipConfig();


    public TipConfig getTips() {
        return tips;
    }




    //*******************以下用于处理特殊权限******************************

    private static final String PERMISSION_GROUP_WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS;       //修改系统设置特殊权限的权限组名称
    /**
     * These are granted through dedicated settings screens rather than the runtime dialog;
     * isSpecialPermission and checkPermissions compare requested names against them.
     */
    private static final String PERMISSION_GROUP_OVERLAY = Manifest.permission.SYSTEM_ALERT_WINDOW; //悬浮窗的权限组名称
    private static final String PERMISSION_REQUEST_INSTALL_PACKAGES = Manifest.permission.REQUEST_INSTALL_PACKAGES;    //安装应用

    /**
     * 当前需要申请的权限是否为特殊权限
     * 特殊权限无法弹框获取，必须启动系统设置界面去单独授权
     *
     * @param permission 申请的权限
     * @return true 当前权限属于特殊权限
     */
    public  boolean isSpecialPermission(String permission) {
        return isOverlayPermission(permission) ||
                isWriteSettingsPermission(permission) ||
                isInstallPackagesPermission(permission);
    }

    /**
     * 当前申请的权限是否为安装应用
     *
     * @param permission 申请的权限
     * @return true 当前权限属于安装应用
     */
    private boolean isInstallPackagesPermission(String permission) {
        return PERMISSION_REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    /**
     * 当前申请的权限是否为悬浮窗权限
     *
     * @param permission 申请的权限
     * @return true 当前权限属于悬浮窗权限
     */
    private boolean isOverlayPermission(String permission) {
        return PERMISSION_GROUP_OVERLAY.equals(permission);
    }

    /**
     * 当前申请的权限是否为修改系统设置
     *
     * @param permission 申请的权限
     * @return true 当前权限属于修改系统设置
     */
    private boolean isWriteSettingsPermission(String permission) {
        return PERMISSION_GROUP_WRITE_SETTINGS.equals(permission);
    }


    /**
     * 跳转到系统授权页面去申请授权
     *
     * @param ctx        Activity
     * @param permission 特殊权限申请
     * @return true 已有该权限，false 已跳转到设置页面申请
     */
    @RequiresApi(api = VERSION_CODES.M)
    public boolean handleSpecialPermission(Activity ctx, String permission) {
        Intent intent;
        Uri packageUri;
        // Uses the stored requestCode field, so the settings result returns to onActivityResult
        // with the code that request set. The write-settings screen is given a package URI for
        // this app, while the overlay screen is opened without one.
        if (isWriteSettingsPermission(permission)) {
            if (!canWriteSettings(ctx)) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + ctx.getPackageName()));
                ctx.startActivityForResult(intent, requestCode);
                return false;
            }
            return true;
        } else if (isOverlayPermission(permission)) {
            if (!hasOverlayPermission(ctx)) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                ctx.startActivityForResult(intent, requestCode);
                return false;
            }
            return true;
        }

        if (isInstallPackagesPermission(permission)) {
            // Below API 26 the install permission needs no grant, so true is returned without
            // opening anything.
            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                if (!canInstallPackages(ctx)) {
                    packageUri = Uri.parse("package:" + ctx.getPackageName());
                    intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    ctx.startActivityForResult(intent, requestCode);
                    return false;
                }
            }
            return true;
        }

        // Reached for any permission other than the three special ones; processRequest calls this
        // only with a single special permission.
        throw new IllegalArgumentException("unsupported special permission.");
    }

    /**
     * 判断是否有安装应用的权限
     *
     * @param ctx Activity
     * @return true 已有安装应用的权限 or 低于8.0 不需要权限
     */
    private boolean canInstallPackages(Activity ctx) {
        return VERSION.SDK_INT >= VERSION_CODES.O ? ctx.getPackageManager().canRequestPackageInstalls() : true;
    }

    /**
     * 用于判断是否有修改系统设置的权限
     *
     * @param ctx Activity
     * @return true 有修改系统设置的权限
     */
    @RequiresApi(api = VERSION_CODES.M)
    private boolean canWriteSettings(Activity ctx) {
        return Settings.System.canWrite(ctx.getApplicationContext());
    }

    /**
     * 用于判断是否有悬浮窗权限
     *
     * @param ctx Activity
     * @return true 有悬浮窗权限
     */
    @RequiresApi(api = VERSION_CODES.M)
    private boolean hasOverlayPermission(Activity ctx) {
        return Settings.canDrawOverlays(ctx.getApplicationContext());
    }


    /**
     * 判断申请的权限是否为"单个"
     *
     * @param permissions 申请的权限
     * @return true 当前申请的是单个特殊权限
     */
    private boolean isSingleSpecialPermission(String[] permissions) {
        // {REQUEST_INSTALL_PACKAGES} gives true, while a special permission alongside others gives
        // false, though checkArguments already rejects that mix.
        return permissions.length == 1 && isSpecialPermission(permissions[0]);
    }



    /**
     * Must be forwarded from the Activity's onActivityResult. It handles returns both from a
     * special permission's screen and from openAppSettings, reading the status again because those
     * screens return no grant result; resultCode and data are not used.
     */
    public void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
        if (this.requestCode != requestCode) {
            return;
        }

        boolean isSpecial = isSingleSpecialPermission(permissions);
        if (isSpecial) {
            // Below API 23 a single special permission stops here without any callback.
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                if (permissions.length == 0) {
                    Log.e("PermissionUtils", "permissions.length is illegal");
                    return;
                }
                final String permission = permissions[0];
                boolean hasPermission = false;
                if (isWriteSettingsPermission(permission)) {
                    // grantResults is refreshed first so dispatchResult reports the state after
                    // the user leaves settings: if canWrite is still false the result is {DENIED},
                    // which goes to handleDenied.
                    grantResults = checkPermissions(ctx, permissions);
                    hasPermission = canWriteSettings(ctx);
                    if (!hasPermission) {
                        dispatchResult(ctx, permissions, grantResults);
                    } else {
                        listener.onGranted(permissions);
                    }
                    return;
                }

                if (isOverlayPermission(permission)) {
                    grantResults = checkPermissions(ctx, permissions);
                    hasPermission = VERSION.SDK_INT >= VERSION_CODES.M ? hasOverlayPermission(ctx) : true;
                    if (!hasPermission) {
                        dispatchResult(ctx, permissions, grantResults);
                    } else {
                        listener.onGranted(permissions);
                    }
                    return;
                }

                if (isInstallPackagesPermission(permission)) {
                    grantResults = checkPermissions(ctx, permissions);
                    hasPermission = canInstallPackages(ctx);
                    if (!hasPermission) {
                        dispatchResult(ctx, permissions, grantResults);
                    } else {
                        listener.onGranted(permissions);
                    }
                    return;
                }

                Log.w("PermissionUtils", "unknown permission request:" + permission);
                return;
            }
        } else {
            // The ordinary path, for instance after openAppSettings: a full grant calls onGranted,
            // and otherwise the handleDenied-then-onGranted rule of dispatchResult applies.
            grantResults = checkPermissions(ctx, permissions);
            if (isGrantedAll(permissions, grantResults)) {
                listener.onGranted(permissions);
            } else {
                if (!listener.handleDenied(permissions, grantResults)) {
                    listener.onGranted(permissions);
                }
            }
        }
    }


    /**
     * 向系统申请权限
     *
     * @param activity    Activity
     * @param requestCode int
     * @param permissions String[]
     */
    @RequiresApi(api = VERSION_CODES.M)
    private void requestSystemPermissions(Activity activity, int requestCode, String... permissions) {
        // The answer reaches the Activity's onRequestPermissionsResult, which has to pass it to
        // this class's method with the same code.
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * requestCode here is the stored field. When a rationale is needed, the listener may take over
     * and call the UserChoiceListener itself; if it returns false, a dialog titled by
     * tips.rationaleTitle is shown. Proceeding sends the system request, and cancelling reports
     * checkResult, the pre-request check, through dispatchResult.
     */
    @TargetApi(VERSION_CODES.M)
    private void requestWithRationale(final Activity ctx,final String[] permissions,final int[] checkResult) {
        if (shouldShowRationale(ctx, permissions)) {        //判断当前权限是否需要向用户说明为什么需要该权限
            //向用户说明申请的权限是做什么用的，用户选择"同意"后再进行申请
            Log.d("PermissionUtils", "need show permission tip");

            if (!listener.requestRationale(permissions, checkResult, new UserChoiceListener(){
                @Override
                public void onProceed() {
                    Log.i("PermissionUtils", "proceed:用户同意去授权");
                    requestSystemPermissions(ctx, requestCode, permissions);
                }

                @Override
                public void onCancel2() {
                    Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                    dispatchResult(ctx, permissions, checkResult);
                }
            })) {
                new AlertDialog.Builder(ctx).setTitle(getTips().rationaleTitle).setPositiveButton(
                        "去授权",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                requestSystemPermissions(ctx, requestCode, permissions);
                            }

                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                                dispatchResult(ctx, permissions, checkResult);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Log.i("PermissionUtils", "cancel: 用户不同意去授权");
                                dispatchResult(ctx, permissions, checkResult);
                            }
                        }).create().show();
            }
        } else {
            //进行申请权限
            Log.d("PermissionUtils", "don't need show permission tip");
            // No explanation is wanted, which includes a first-time request, so the system dialog
            // is shown directly.
            requestSystemPermissions(ctx, requestCode, permissions);
        }
    }


    /**
     * Written by startRequest and onActivityResult with the latest check;
     * onRequestPermissionsResult works on the system's own array and leaves this unchanged.
     */
    public int[] grantResults;   //权限申请结果


    /**
     * Returns one PackageManager status per permission, in the same order. Below API 23 all are
     * reported granted, so two permissions give {GRANTED, GRANTED}. From API 23 special
     * permissions are mapped from their settings checks and the rest go through checkPermission.
     */
    public int[] checkPermissions(Activity ctx, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("请至少申请一个权限");
        }
        int[] result = new int[permissions.length];
        if (VERSION.SDK_INT < VERSION_CODES.M) {
            for (int i = 0; i < result.length; i++) {
                result[i] = PackageManager.PERMISSION_GRANTED;
            }
            return result;
        }
        boolean state;

        final int j = permissions.length;
        for (int i = 0; i < j; i++) {
            String permission = permissions[i];
            if (isWriteSettingsPermission(permission)) {
                state = canWriteSettings(ctx);
                result[i] = state ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else if (isOverlayPermission(permission)) {
                state = hasOverlayPermission(ctx);
                result[i] = state ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else if (isInstallPackagesPermission(permission)) {
                state = canInstallPackages(ctx);
                result[i] = state ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            } else {
                result[i] = checkPermission(ctx, permission);
            }
        }

        return result;
    }

    /**
     * 权限未全部授予时交给监听器处理，监听器未处理时回调 onGranted
     */
    private void dispatchResult(Activity ctx,String[] permissions,int[] checkResult) {
        // Cancelled dialogs, empty system results and special permissions still missing after
        // settings end here, so returning true from handleDenied is how the app keeps onGranted
        // from firing for them.
        if(!listener.handleDenied(permissions,checkResult)){
            listener.onGranted(permissions);
        }
    }
}
