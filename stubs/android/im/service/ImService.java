/**
 * Stand-in for the instant-messaging service behind com.work.mine.im.ImHelper (the first commit
 * names no IM SDK and none is served): keeps the logged-in account and each account's friends in
 * memory. There is no chat server, so no messages.
 */
package im.service;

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

    private static Set<String> friends() {
        Set<String> set = FRIENDS.get(account);
        if (set == null) {
            set = new HashSet<>();
            FRIENDS.put(account, set);
        }
        return set;
    }
}
