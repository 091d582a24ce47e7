// Stand-in for the unavailable org.ksoap2 SOAP client library: name and type of one KvmSerializable property.
package org.ksoap2.serialization;

/** Filled in by {@link KvmSerializable#getPropertyInfo}; only the name is used when writing. */
public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;

    public String name;

    public Object type;
}
