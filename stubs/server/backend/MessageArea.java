/** Backend stand-in, area: messages, notices, courses and the mainshow dashboard (J18, J19, J57). */
package backend;

class MessageArea {
    static void register(BackendServer s) {
    }
}
