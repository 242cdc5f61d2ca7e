/**
 * Unchecked parse error whose message names the tag, or the whole XML definition when tag is null,
 * plus the line and detail.
 */
public class XmlParseException extends RuntimeException {
    private int line;

    public XmlParseException(String tag, int line, String message) {
        super("XML Parse Exception during parsing of " + (tag == null ? "the XML definition" : "a " + tag + "-tag") + " at line " + line + ": " + message);
        this.line = line;
    }
}
