/*
 * Shows a bottom sheet listing each string of Constant.NOTE_TEMPLATE_STR as a tappable row and
 * reports the tapped row's index to a Callback before dismissing. show stores the context and
 * callback, builds the DialogPlus, fills the container and only then displays it.
 * Constant.ISDIALOGSHOWING is true from just before display until the dismiss listener clears it.
 */
package com.syvavel.phone.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aleck.microtalk.utils.SystemUtils;
import com.syvavel.phone.Constant;
import com.syvavel.phone.R;
import com.syvavel.phone.database.DbManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class NoteTemplateDialog {

    public interface Callback {
        void onResult(int templateIndex);
    }

    Context mContext;
    private Callback mCallback;
    DialogPlus mDialog;
    DbManager mDatabase;

    private int mSex = 0;

    public NoteTemplateDialog() {

    }

    public void init() {

    }

    /**
     * The sheet height is 40% of the screen height, e.g. a 2000px screen gives 800px.
     */
    public void show(Context context, Callback callback) {
        // mContext is assigned first because both the height calculation below and initTemplate
        // read it.
        mContext = context;
        mCallback = callback;
        mDatabase = DbManager.Companion.getINSTANCE();
        mSex = mDatabase.userInfo().sex;
        View view = LayoutInflater.from(context).inflate(R.layout.note_template_dialog, null);
        final LinearLayout template_layout = view.findViewById(R.id.container);
        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight((int) (SystemUtils.INSTANCE.getScreenHeight(mContext)*0.4f))
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Cleared on every dismissal, whether from a row tap or the back key.
                        Constant.ISDIALOGSHOWING = false;
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .create();
        Constant.ISDIALOGSHOWING = true;
        initTemplate(template_layout);
        mDialog.show();
    }

    private void initTemplate(LinearLayout view) {
        // One row per template in array order, so the callback index is the array index; an empty
        // array shows an empty sheet.
        String[] templates = Constant.NOTE_TEMPLATE_STR;
        int count = templates.length;
        // The scaled 10 from SystemUtils is the base unit: left padding is four of them and the
        // other sides one, e.g. 10 gives 40 on the left and 10 elsewhere.
        int padding = SystemUtils.INSTANCE.getScaleSize(mContext, 10);
        for (int i = 0; i < count; i++) {
            final TextView tv = new TextView(mContext);
            final String str = templates[i];
            tv.setText(str);
            tv.setTextColor(
                    mContext.getResources().getColor(R.color.black));
            // The single-argument setTextSize takes scaled pixels, so 16 follows the user's font
            // scale.
            tv.setTextSize(16);
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(padding * 4, padding, padding, padding);
            tv.setBackgroundResource(R.drawable.item_background);
            // A final copy of i so each listener reports its own row.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the dismiss, so it sees the dialog still showing
                    // and ISDIALOGSHOWING still true.
                    mCallback.onResult(index);
                    mDialog.dismiss();
                }
            });
            view.addView(tv, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
