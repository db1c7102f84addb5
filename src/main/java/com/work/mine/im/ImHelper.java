package com.work.mine.im;

import android.widget.Toast;

import com.work.mine.base.MyApp;

import im.service.ImService;

/**
 * The app's side of instant messaging: the IM account follows the app's login, and the OTC order
 * screen's service button opens a chat with the counter-party, made a friend first if needed.
 */
public class ImHelper {

    /** Logs the signed-in user in to IM. */
    public static void imLogin() {
        if (MyApp.app.hasLogin()) {
            ImService.login(MyApp.app.getUserId());
        }
    }

    public static void imLogout() {
        ImService.logout();
    }

    /** Befriends chatId if not yet a friend, then opens the chat with chatName. */
    public static void checkFriend(String chatId, String chatName) {
        if (ImService.account() == null) {
            toast("聊天服务未登录");
            return;
        }
        if (!ImService.isFriend(chatId)) {
            ImService.addFriend(chatId);
        }
        ImService.chat(MyApp.context, chatId, chatName);
    }

    private static void toast(String text) {
        Toast.makeText(MyApp.context, text, Toast.LENGTH_SHORT).show();
    }
}
