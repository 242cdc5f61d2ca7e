import java.util.Hashtable;
import java.util.Vector;

/**
 * One XML element with its attributes and child elements. parse reads the first element of a
 * document into this node; declarations, comments and text content are skipped.
 */
public class XmlNode {
    private static final String ENTITIES = "<lt;>gt;&amp;\"quot;'apos;";

    private String tag;
    private Hashtable attributes = new Hashtable();
    private Vector children = new Vector();

    private String xml;
    private int pos;

    public void parse(String text) {
        xml = text;
        pos = 0;
        skipMarkup();
        readElement(this);
        xml = null;
    }

    public Vector children() {
        return children;
    }

    public String getTag() {
        return tag;
    }

    public String getAttribute(String name) {
        return (String) attributes.get(name);
    }

    private void readElement(XmlNode node) {
        expect(node.tag, '<');
        node.tag = readName(null);
        while (true) {
            skipSpace();
            char c = peek(node.tag);
            if (c == '/') {
                pos++;
                expect(node.tag, '>');
                return;
            }
            if (c == '>') {
                pos++;
                break;
            }
            String name = readName(node.tag);
            skipSpace();
            expect(node.tag, '=');
            skipSpace();
            char quote = peek(node.tag);
            if (quote != '"' && quote != '\'') {
                throw error(node.tag, "attribute " + name + " is not quoted");
            }
            int end = xml.indexOf(quote, ++pos);
            if (end < 0) {
                throw error(node.tag, "attribute " + name + " is not closed");
            }
            node.attributes.put(name, decode(node.tag, xml.substring(pos, end)));
            pos = end + 1;
        }
        while (true) {
            int open = xml.indexOf('<', pos);
            if (open < 0) {
                pos = xml.length();
                throw error(node.tag, "missing </" + node.tag + ">");
            }
            pos = open;
            if (xml.startsWith("</", pos)) {
                pos += 2;
                String name = readName(node.tag);
                if (!name.equals(node.tag)) {
                    throw error(node.tag, "</" + name + "> does not close <" + node.tag + ">");
                }
                skipSpace();
                expect(node.tag, '>');
                return;
            }
            if (xml.startsWith("<!", pos) || xml.startsWith("<?", pos)) {
                skipMarkup();
                continue;
            }
            XmlNode child = new XmlNode();
            readElement(child);
            node.children.addElement(child);
        }
    }

    // Skips white space, <?...?> declarations, <!--...--> comments and <!...> definitions.
    private void skipMarkup() {
        while (true) {
            skipSpace();
            String close;
            if (xml.startsWith("<?", pos)) {
                close = "?>";
            } else if (xml.startsWith("<!--", pos)) {
                close = "-->";
            } else if (xml.startsWith("<!", pos)) {
                close = ">";
            } else {
                return;
            }
            int end = xml.indexOf(close, pos);
            if (end < 0) {
                throw error(null, "missing " + close);
            }
            pos = end + close.length();
        }
    }

    private String readName(String owner) {
        int start = pos;
        while (pos < xml.length() && " \t\r\n/>=<".indexOf(xml.charAt(pos)) < 0) {
            pos++;
        }
        if (pos == start) {
            throw error(owner, "name expected");
        }
        return xml.substring(start, pos);
    }

    private String decode(String owner, String value) {
        int amp = value.indexOf('&');
        if (amp < 0) {
            return value;
        }
        StringBuffer sb = new StringBuffer(value.substring(0, amp));
        while (amp < value.length()) {
            char c = value.charAt(amp);
            if (c == '&') {
                int semi = value.indexOf(';', amp);
                int entity = semi < 0 ? -1 : ENTITIES.indexOf(value.substring(amp + 1, semi + 1));
                if (entity < 1 || "<>&\"'".indexOf(ENTITIES.charAt(entity - 1)) < 0) {
                    throw error(owner, "unknown entity in " + value);
                }
                sb.append(ENTITIES.charAt(entity - 1));
                amp = semi + 1;
            } else {
                sb.append(c);
                amp++;
            }
        }
        return sb.toString();
    }

    private void skipSpace() {
        while (pos < xml.length() && xml.charAt(pos) <= ' ') {
            pos++;
        }
    }

    private char peek(String owner) {
        if (pos >= xml.length()) {
            throw error(owner, "unexpected end of document");
        }
        return xml.charAt(pos);
    }

    private void expect(String owner, char c) {
        if (peek(owner) != c) {
            throw error(owner, "'" + c + "' expected");
        }
        pos++;
    }

    private XmlParseException error(String owner, String message) {
        int line = 1;
        for (int i = 0; i < pos && i < xml.length(); i++) {
            if (xml.charAt(i) == '\n') {
                line++;
            }
        }
        return new XmlParseException(owner, line, message);
    }
}
