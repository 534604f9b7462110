/*
 * Keeps every @-mention in the box coloured. After each edit, a text watcher removes the spans it
 * added before, rescans the whole text with a regular expression and puts a colour span on each
 * match. The colour starts as the box's own text colour, so mentions look unchanged until
 * setTIMMentionTextColor sets another colour and recolours the current text.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input box that colours the @-mentions ("@name" up to a blank) in the text.
 */
public class TIMMentionEditText extends AppCompatEditText {
    private static final Pattern MENTION = Pattern.compile("@[^\\s@]+");
    private int mMentionTextColor;

    public TIMMentionEditText(Context context) {
        super(context);
        init();
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mMentionTextColor = getCurrentTextColor();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colourMentions(s);
            }
        });
    }

    public void setTIMMentionTextColor(int color) {
        mMentionTextColor = color;
        colourMentions(getText());
    }

    private void colourMentions(Editable text) {
        if (text == null) {
            return;
        }
        // Only MentionSpan instances are removed, so other colour spans in the text stay. Setting
        // spans changes no characters, so afterTextChanged isn't triggered again.
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            text.removeSpan(span);
        }
        Matcher m = MENTION.matcher(text);
        while (m.find()) {
            // Exclusive spans don't stretch over text typed at their edges, and the next rescan
            // sets the new bounds anyway.
            text.setSpan(new MentionSpan(mMentionTextColor), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }
}
