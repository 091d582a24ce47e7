// Stand-in for the unavailable org.ksoap2 SOAP client library: a SOAP 1.2 envelope (request out, reply in).
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Base64;
import java.util.Hashtable;

import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the request (bodyOut, headerOut) and, after a transport call, the reply (bodyIn: a
 * SoapObject, or a SoapFault when the server answered a Fault). Only SOAP 1.2 (version 120) is
 * supported. dotNet and encodingStyle are accepted for compatibility and have no effect: the
 * envelope is always UTF-8, the method element is qualified by its namespace and its parameters
 * are unqualified.
 */
public class SoapSerializationEnvelope {

    public static final int VER12 = 120;
    public static final String ENV_NS = "http://www.w3.org/2003/05/soap-envelope";

    public Object bodyOut;
    public Object bodyIn;
    public boolean dotNet;
    public String encodingStyle;
    public Element[] headerOut;

    /** Set by MarshalBase64.register. */
    boolean base64;

    public SoapSerializationEnvelope(int version) {
        if (version != VER12) {
            throw new IllegalArgumentException("only SOAP 1.2 (120) is supported, not " + version);
        }
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The single child of the reply's body element (for a text child, its text as a String), or
     * null when there is no reply (bodyIn null) or the body element is empty.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).values.isEmpty()) {
            return null;
        }
        return ((SoapObject) bodyIn).values.get(0);
    }

    /** Writes the whole envelope (used by the transport). */
    public void write(XmlSerializer out) throws IOException {
        out.startDocument("UTF-8", null);
        out.setPrefix("v", ENV_NS);
        out.startTag(ENV_NS, "Envelope");
        out.startTag(ENV_NS, "Header");
        if (headerOut != null) {
            for (Element element : headerOut) {
                element.write(out);
            }
        }
        out.endTag(ENV_NS, "Header");
        out.startTag(ENV_NS, "Body");
        if (bodyOut instanceof SoapObject) {
            SoapObject method = (SoapObject) bodyOut;
            out.setPrefix("n0", method.namespace);
            out.startTag(method.namespace, method.name);
            writeValue(out, method);
            out.endTag(method.namespace, method.name);
        } else if (bodyOut != null) {
            throw new IllegalArgumentException("bodyOut must be a SoapObject");
        }
        out.endTag(ENV_NS, "Body");
        out.endTag(ENV_NS, "Envelope");
        out.endDocument();
    }

    private void writeValue(XmlSerializer out, Object value) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof SoapObject) {
            SoapObject object = (SoapObject) value;
            for (int i = 0; i < object.names.size(); i++) {
                writeProperty(out, object.names.get(i), object.values.get(i));
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) value;
            for (int i = 0; i < object.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
                writeProperty(out, info.name, object.getProperty(i));
            }
        } else if (value instanceof byte[]) {
            if (!base64) {
                throw new IllegalStateException("byte[] values need MarshalBase64 registered on the envelope");
            }
            out.text(Base64.getEncoder().encodeToString((byte[]) value));
        } else {
            out.text(value.toString());
        }
    }

    private void writeProperty(XmlSerializer out, String name, Object value) throws IOException {
        out.startTag("", name);
        writeValue(out, value);
        out.endTag("", name);
    }

    /**
     * Reads a reply envelope; the parser must be namespace-aware and not yet started. Sets bodyIn
     * to the body's first element as a SoapObject, or to a SoapFault for a Fault.
     */
    public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
        in.nextTag();
        in.require(XmlPullParser.START_TAG, ENV_NS, "Envelope");
        while (in.nextTag() == XmlPullParser.START_TAG) {
            if ("Body".equals(in.getName())) {
                Object body = null;
                while (in.nextTag() == XmlPullParser.START_TAG) {
                    Object child = readElement(in, true);
                    if (body == null) {
                        body = child;
                    }
                }
                bodyIn = body instanceof SoapObject && "Fault".equals(((SoapObject) body).name)
                        ? toFault((SoapObject) body) : body;
                return;
            }
            skip(in);
        }
        throw new XmlPullParserException("no Body in the SOAP reply", in, null);
    }

    /** At a START_TAG: a String for a leaf element (its text), else a SoapObject of its children. */
    private static Object readElement(XmlPullParser in, boolean asObject)
            throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(in.getNamespace(), in.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event;
        while ((event = in.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = in.getName();
                object.addProperty(name, readElement(in, false));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(in.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of the SOAP reply", in, null);
            }
        }
        return hasChildren || asObject ? object : text.toString();
    }

    private static void skip(XmlPullParser in) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = in.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of the SOAP reply", in, null);
            }
        }
    }

    /** SOAP 1.2 Fault: Reason/Text is the message (SOAP 1.1 faultstring is accepted too). */
    private static SoapFault toFault(SoapObject fault) {
        String reason = find(fault, "Text");
        if (reason == null) {
            reason = find(fault, "faultstring");
        }
        return new SoapFault(reason != null ? reason : "SOAP fault");
    }

    private static String find(SoapObject object, String name) {
        for (int i = 0; i < object.names.size(); i++) {
            Object value = object.values.get(i);
            if (name.equals(object.names.get(i)) && value instanceof String) {
                return (String) value;
            }
            if (value instanceof SoapObject) {
                String found = find((SoapObject) value, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
