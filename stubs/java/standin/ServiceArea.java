// Stand-in for the app's backend: one functional area (accounts, versions, notices, ...).
package standin;

/**
 * A group of SOAP methods with its own records. Add an instance to
 * StandInServer.defaultAreas() (or call server.addArea) to serve it.
 */
public interface ServiceArea {

    /** Called once per server: register handlers (server.register) and counters (store.addCounter). */
    void install(StandInServer server);

    /** Called at creation and on every reset, after the store reseeded: reload this area's records. */
    default void reset(Store store) {
    }
}
