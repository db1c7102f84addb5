/** Backend stand-in, area: real-name authentication and its fee (J20-J24). */
package backend;

class AuthArea {
    static void register(BackendServer s) {
    }
}
