package com.selvovik.co.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The top bar's right text: it shows once a screen gives it a text (an upload, an edit, a search),
 * so the screens that give none show none; a screen can still hide it after giving it a text.
 */
public class TopBarText extends TextView {

    public TopBarText(Context context) {
        super(context);
    }

    public TopBarText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
