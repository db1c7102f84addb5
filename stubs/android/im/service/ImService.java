/**
 * Stand-in for the instant-messaging service behind com.work.mine.im.ImHelper (the first commit
 * names no IM SDK and none is served): keeps the logged-in account and each account's friends in
 * memory. There is no chat server, so no messages and no chat screen.
 */
package im.service;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ImService {
    private static final Map<String, Set<String>> FRIENDS = new HashMap<>();
    private static String account;

    public static synchronized void login(String userId) {
        account = userId;
    }

    public static synchronized void logout() {
        account = null;
    }

    /** The logged-in account, or null. */
    public static synchronized String account() {
        return account;
    }

    /** Whether the logged-in account has this friend. */
    public static synchronized boolean isFriend(String userId) {
        return account != null && friends().contains(userId);
    }

    public static synchronized void addFriend(String userId) {
        if (account != null) {
            friends().add(userId);
        }
    }

    /** Opens the chat with this account: here it says that this machine has no chat service. */
    public static void chat(Context context, String userId, String name) {
        Toast.makeText(context, "本机没有聊天服务，无法与" + name + "聊天", Toast.LENGTH_SHORT).show();
    }

    private static Set<String> friends() {
        Set<String> set = FRIENDS.get(account);
        if (set == null) {
            set = new HashSet<>();
            FRIENDS.put(account, set);
        }
        return set;
    }
}
