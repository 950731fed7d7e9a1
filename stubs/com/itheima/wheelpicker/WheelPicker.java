/*
 * Stand-in for WheelPicker (com.itheima.wheelpicker), which no registry serves here: only the
 * members DateSelectDialog calls, written from that caller.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of items with one selected in the middle; dragging it up or down selects the item that
 * comes to the middle, and the listener hears of it.
 */
public class WheelPicker extends View {
    public interface OnWheelChangeListener {
        /**
         * This stub calls it once, on release, with the whole drag in pixels, unlike the library's
         * picker, which reports the offset as the wheel moves.
         */
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        /**
         * This stub never calls it, unlike the library's picker, which reports the dragging,
         * scrolling and idle states.
         */
        void onWheelScrollStateChanged(int state);
    }

    private List<?> data = new ArrayList<>();
    private int selected;
    private OnWheelChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data;
        selected = Math.min(selected, Math.max(0, data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int steps = Math.round((downY - event.getY()) / itemHeight());
            if (steps != 0 && !data.isEmpty()) {
                if (listener != null) listener.onWheelScrolled((int) (downY - event.getY()));
                setSelectedItemPosition(selected + steps);
                if (listener != null) listener.onWheelSelected(selected);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < data.size(); i++) {
            float y = getHeight() / 2f + (i - selected) * h;
            if (y < -h || y > getHeight() + h) continue;
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + h / 4, paint);
        }
    }
}
