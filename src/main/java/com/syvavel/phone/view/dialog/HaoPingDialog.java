/*
 * Shows a centred card with two Lottie animations and reports the user's choice through a
 * Callback. Each show call inflates a new view and builds a new DialogPlus, so only mClose
 * outlives a call. The close view dismisses and then calls onCancel, the confirm view calls
 * onConfirm and then dismisses, and the back key dismisses without calling either.
 */
package com.syvavel.phone.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.aleck.microtalk.utils.SystemUtils;
import com.syvavel.phone.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class HaoPingDialog {

    private View mClose;

    public interface Callback {

        void onConfirm();
        void onCancel();
    }

    public void init() {

    }

    public void show( Context context, Callback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_haoping, null);
        // The width is 84% of the screen width from SystemUtils, e.g. 1080px gives 907px (907.2
        // truncated); with cancel turned off, taps outside the card do not close it, leaving the
        // two buttons and the back-key listener.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth((int) (SystemUtils.INSTANCE.getScreenWidth(context) * 0.84f))
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                })
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .create();

        mClose = view.findViewById(R.id.cancel);
        LottieAnimationView imageView = view.findViewById(R.id.xiaoguaiwu);
        // The animation names are asset file names; the creature loops for as long as the dialog
        // is open, while the stars play once.
        imageView.setAnimation("xiaoguaiwu.json");
        imageView.loop(true);
        imageView.playAnimation();

        LottieAnimationView imageView2 = view.findViewById(R.id.imageView);
        imageView2.setAnimation("531-stars.json");
        imageView2.loop(false);
        imageView2.playAnimation();

        View confirm = view.findViewById(R.id.confirm);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onCancel();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
