// Stand-in for android-pdf-viewer's PDFView (com.github.mhiew:android-pdf-viewer), whose renderer (Pdfium's
// native libraries) can't run here: only the members the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PDF view without a renderer: a plain panel telling how many pages the loaded document has
 * (its "/Type /Page" objects), or that the bytes are no PDF.
 */
public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(238, 238, 238));
        setTextColor(Color.rgb(60, 60, 60));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** Shows the document: its page count. */
    private void show(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            setText("無法開啟此文件");
            return;
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        setText("PDF 文件，共 " + pages + " 頁");
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /** Space between pages; one panel here, so nothing to space. */
        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            show(bytes);
        }
    }
}
