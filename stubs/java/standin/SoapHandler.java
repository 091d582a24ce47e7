// Stand-in for the app's backend: one SOAP method of one endpoint.
package standin;

/**
 * Answers one SOAP method. Return a {@link Reply}, a Gson JsonElement or any object Gson can
 * serialize; it becomes the JSON text of the reply's single return element. Throw
 * {@link Refusal} for a business error (answered as {"code":..,"desc":..}); any other exception
 * is answered as a SOAP Fault. Calls are serialized on the store, so handlers need no locking.
 */
public interface SoapHandler {

    Object handle(SoapRequest request) throws Exception;
}
