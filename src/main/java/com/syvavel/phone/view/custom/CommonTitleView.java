/*
 * Builds the bar in code: three TextViews stacked in a FrameLayout and placed by gravity at start,
 * centre and end, so the title stays centred across the whole bar. Callers set the title, its
 * colour, a see-through background and the click actions.
 */
package com.syvavel.phone.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back action on the left, the title in the middle, an optional action area on
 * the right.
 */
public class CommonTitleView extends FrameLayout {

    /**
     * A Kotlin lambda converts to this one-method interface, as InfoSettingActivity's call shows.
     */
    public interface OnClickListener {
        void onCLick();
    }

    private final TextView back;
    private final TextView title;
    private final TextView right;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp in pixels: density 2 gives 32 px on each side and 16 px above and below.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
        back = new TextView(context);
        back.setText("返回");
        back.setPadding(pad, pad / 2, pad, pad / 2);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        right = new TextView(context);
        right.setPadding(pad, pad / 2, pad, pad / 2);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** colorRes: a colour resource. */
    public void setTitleColor(int colorRes) {
        // Takes a resource id; a raw colour value is not a valid id and throws
        // Resources.NotFoundException. The back text takes the colour too, but the right area
        // doesn't.
        int color = getResources().getColor(colorRes, null);
        title.setTextColor(color);
        back.setTextColor(color);
    }

    /** true: no background of its own, the screen shows through. */
    public void setTranslateBg(boolean translate) {
        setBackgroundColor(translate ? Color.TRANSPARENT : Color.WHITE);
    }

    /** left runs on the back action; right, when given, on the right area. */
    public void setCLickListener(OnClickListener left, OnClickListener right) {
        back.setOnClickListener(v -> left.onCLick());
        // The parameter hides the field, hence this.right. left must not be null, since every back
        // click calls it.
        this.right.setOnClickListener(right == null ? null : v -> right.onCLick());
    }
}
