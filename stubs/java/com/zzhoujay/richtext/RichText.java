// Stand-in for RichText (com.zzhoujay.richtext, not served): renders HTML into a TextView with the
// platform's Html.fromHtml (images are not loaded).
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private RichText() {
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    static RichText render(String source, TextView textView) {
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(source == null ? "" : source);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return new RichText();
    }
}
