/** Backend stand-in, area: ecology tab, scan-to-pay, goods shop, phone top-up (J51-J56). */
package backend;

class EcologyArea {
    static void register(BackendServer s) {
    }
}
