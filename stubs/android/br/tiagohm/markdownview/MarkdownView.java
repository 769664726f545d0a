// Stand-in for MarkdownView (not served by any registry here): only the members the app calls.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/** A WebView that shows Markdown text rendered to HTML by commonmark. */
public class MarkdownView extends WebView {

    private static final String PAGE_START = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{font-family:sans-serif;line-height:1.6;word-wrap:break-word;margin:8px;}"
            + "img,video{max-width:100%;height:auto;}table{border-collapse:collapse;}"
            + "td,th{border:1px solid #ccc;padding:4px;}pre{overflow-x:auto;}</style>"
            + "</head><body>";
    private static final String PAGE_END = "</body></html>";

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Renders text (null counts as empty) and shows it; relative links have no base URL. */
    public void loadMarkdown(String text) {
        Node document = Parser.builder().build().parse(text == null ? "" : text);
        String body = HtmlRenderer.builder().build().render(document);
        loadDataWithBaseURL(null, PAGE_START + body + PAGE_END, "text/html", "UTF-8", null);
    }
}
