// Stand-in for the app's backend: one parsed SOAP call (endpoint, method, parameters, header).
package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP request read by local names: the method is the first element under Body, the
 * parameters are its children (local name to direct text, so a nested element's text is not
 * included; an absent parameter reads as "", and so does a null value the client sent). The
 * header's orderCredentials holds authentication ("Basic " + base64(user:password), possibly
 * with line breaks) and requestToken.
 */
public final class SoapRequest {

    public final String endpoint;
    public final String method;
    /** Null when the request carried no authentication header. */
    public final String authUser;
    public final String authPassword;
    /** The requestToken header, "" when absent. */
    public final String token;
    private final Map<String, String> params;
    private Account caller;

    SoapRequest(String endpoint, String method, Map<String, String> params,
            String authUser, String authPassword, String token) {
        this.endpoint = endpoint;
        this.method = method;
        this.params = params;
        this.authUser = authUser;
        this.authPassword = authPassword;
        this.token = token;
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public boolean hasCredentials() {
        return authUser != null;
    }

    /** The account whose credentials the header carried (already checked), or null. */
    public Account caller() {
        return caller;
    }

    /** The caller, or a Refusal when the request carried no credentials. */
    public Account requireCaller() {
        if (caller == null) {
            throw new Refusal(Reply.NOT_LOGGED_IN, "请先登录");
        }
        return caller;
    }

    void setCaller(Account account) {
        caller = account;
    }

    static SoapRequest parse(String endpoint, byte[] body) throws IOException, XmlPullParserException {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(body), null);
        parser.nextTag();
        Node envelope = Node.read(parser);
        Node bodyNode = envelope.child("Body");
        if (!"Envelope".equals(envelope.name) || bodyNode == null || bodyNode.children.isEmpty()) {
            throw new XmlPullParserException("not a SOAP request with a method under Body");
        }
        Node call = bodyNode.children.get(0);
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Node param : call.children) {
            params.put(param.name, param.text.toString());
        }

        String user = null;
        String password = null;
        String token = "";
        Node credentials = envelope.child("Header") == null ? null
                : envelope.child("Header").child("orderCredentials");
        if (credentials != null) {
            Node authentication = credentials.child("authentication");
            String auth = authentication == null ? "" : authentication.text.toString().trim();
            if (!auth.isEmpty()) {
                user = "";
                password = "";
                if (auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                    try {
                        String pair = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()),
                                StandardCharsets.UTF_8);
                        int colon = pair.indexOf(':');
                        user = colon < 0 ? pair : pair.substring(0, colon);
                        password = colon < 0 ? "" : pair.substring(colon + 1);
                    } catch (IllegalArgumentException badBase64) {
                        // present but unreadable: checked (and refused) as empty credentials
                    }
                }
            }
            Node requestToken = credentials.child("requestToken");
            token = requestToken == null ? "" : requestToken.text.toString().trim();
        }
        return new SoapRequest(endpoint, call.name, params, user, password, token);
    }

    /** A minimal element tree: local name, direct text and child elements. */
    private static final class Node {
        final String name;
        final StringBuilder text = new StringBuilder();
        final List<Node> children = new ArrayList<Node>();

        private Node(String name) {
            this.name = name;
        }

        static Node read(XmlPullParser parser) throws IOException, XmlPullParserException {
            Node node = new Node(parser.getName());
            int event;
            while ((event = parser.next()) != XmlPullParser.END_TAG) {
                if (event == XmlPullParser.START_TAG) {
                    node.children.add(read(parser));
                } else if (event == XmlPullParser.TEXT) {
                    node.text.append(parser.getText());
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    throw new XmlPullParserException("unexpected end of document");
                }
            }
            return node;
        }

        Node child(String localName) {
            for (Node child : children) {
                if (localName.equals(child.name)) {
                    return child;
                }
            }
            return null;
        }
    }
}
