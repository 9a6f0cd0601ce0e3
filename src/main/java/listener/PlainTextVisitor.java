package listener;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/** Kind 22: gathers the plain text of an HTML tree into a StringBuilder, a space between blocks and at line breaks. */
public final class PlainTextVisitor implements NodeVisitor {
    public final Object target;
    public final int kind;

    public PlainTextVisitor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void head(Node node, int depth) {
        StringBuilder text = (StringBuilder) target;
        if (node instanceof TextNode) {
            text.append(((TextNode) node).text());
        } else if (node instanceof Element && text.length() > 0 && text.charAt(text.length() - 1) != ' '
                && (((Element) node).isBlock() || ((Element) node).normalName().equals("br"))) {
            text.append(' ');
        }
    }
}
