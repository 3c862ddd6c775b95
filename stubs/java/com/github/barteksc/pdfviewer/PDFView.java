// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer), not served (only pdfium is):
// the view that pop_big_pdf_view names; no file loads a document into it, so it holds only the view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
