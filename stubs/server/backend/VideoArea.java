/** Backend stand-in, area: short videos, comments, follows (J8-J17). */
package backend;

class VideoArea {
    static void register(BackendServer s) {
    }
}
