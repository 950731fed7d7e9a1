/*
 * Click listener that ignores any click arriving within 500 ms of the last accepted one and passes
 * the rest to click.
 */
package com.syvavel.phone;

import android.view.View;

public abstract class InterClickListener implements View.OnClickListener{
    private long lastClick = 0;

    @Override
    public void onClick(View v) {
        // lastClick is 0 only before the first click, so the first click always passes.
        if (lastClick == 0 || System.currentTimeMillis() - lastClick >=500){
            click(v);
            // The time is read after click returns, so a slow click handler lengthens the blocked
            // window.
            lastClick = System.currentTimeMillis();
        }
    }

    public abstract void click(View v);
}
