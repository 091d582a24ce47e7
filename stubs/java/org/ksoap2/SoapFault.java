// Stand-in for the unavailable org.ksoap2 SOAP client library: the fault a SOAP reply carried.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault received from the server; the message is the fault's reason text (faultstring). */
public class SoapFault extends IOException {

    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
