/*
 * An EditText with nothing added to the AppCompat one; both constructors hand straight to it.
 */
package com.syvavel.phone.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The answer field of a typed question. */
public class FontEditText extends AppCompatEditText {
    public FontEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the field can be declared in XML.
     */
    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
