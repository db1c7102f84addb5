/** Backend stand-in, area: the invite tree: teams, rewards, performance (J25-J29). */
package backend;

class TeamArea {
    static void register(BackendServer s) {
    }
}
