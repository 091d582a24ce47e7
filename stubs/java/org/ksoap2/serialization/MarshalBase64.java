// Stand-in for the unavailable org.ksoap2 SOAP client library: lets an envelope write byte[] values as base64.
package org.ksoap2.serialization;

/** Once registered on an envelope, byte[] property values are written as base64 text. */
public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
        envelope.base64 = true;
    }
}
