// Stand-in for the unavailable org.ksoap2 SOAP client library: an object written as nested properties.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object that {@link SoapObject#addProperty} can take as a value: it is written as an element
 * whose children are properties 0 to getPropertyCount()-1, named by getPropertyInfo.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    @SuppressWarnings("rawtypes")
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
