package com.work.mine.base;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.work.mine.entity.UserEbo;
import com.work.mine.okhttp.ApiHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application. MyApp.app holds the app's state (the one OkHttpClient and the logged-in user);
 * MyApp.context is the application itself, for code that needs a Context.
 * <p>
 * app is not the Application because android-all, which the build compiles against, gives every
 * Context the hidden methods UserHandle getUser() and int getUserId(), which the app's own
 * getUser()/getUserId() cannot override.
 */
public class MyApp extends Application {

    public static Session app;
    public static MyApp context;

    @Override
    public void onCreate() {
        app = new Session();
        context = this;
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
    }

    /**
     * The login screens save the user as JSON under the SP key "sp_user" (and clear it to "" on
     * logout); it is read back from there the first time it is asked for, so a user saved in an
     * earlier run is logged in at start.
     */
    public static class Session {

        private OkHttpClient okHttpClient;
        private UserEbo user;
        // True once the saved user was read, or a user (or null) was set in this run.
        private boolean userLoaded;

        public synchronized OkHttpClient getOkHttpClient() {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            return okHttpClient;
        }

        public boolean hasLogin() {
            return getUser() != null;
        }

        public UserEbo getUser() {
            if (!userLoaded) {
                userLoaded = true;
                String json = SPUtils.getInstance().getString("sp_user");
                user = TextUtils.isEmpty(json) ? null : ApiHelper.fromJson(json, UserEbo.class);
            }
            return user;
        }

        /** The user's seq_id, or null when nobody is logged in. */
        public String getUserId() {
            UserEbo u = getUser();
            return u == null ? null : u.getSeq_id();
        }

        /**
         * Sets the user in memory only (null = logged out for this run); the screens write
         * "sp_user" themselves.
         */
        public void setUser(UserEbo user) {
            this.user = user;
            userLoaded = true;
        }
    }
}
