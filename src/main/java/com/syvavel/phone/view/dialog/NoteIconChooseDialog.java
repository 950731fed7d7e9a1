/*
 * Shows a bottom sheet of mood and weather icon grids for a TargetModel, highlighting its current
 * mood and weather, and reports a tap through Callback.onResult with the other index set to -1.
 * show builds and displays the dialog and then fills both grids, five cells per row; a tap swaps
 * the highlight with resetMood or resetWeather and dismisses 400 ms later through mHandler.
 * Constant.ISDIALOGSHOWING is set true just before the dialog is shown and back to false by its
 * dismiss listener.
 */
package com.syvavel.phone.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aleck.microtalk.utils.SystemUtils;
import com.syvavel.phone.Constant;
import com.syvavel.phone.R;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.model.TargetModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoteIconChooseDialog {

    public interface Callback {
        void onResult(int moodIndex, int weatherIndex);
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so the delayed dismiss runs on
     * that thread, which must have a Looper.
     */
    private Handler mHandler = new Handler();
    private TargetModel mModel;
    DbManager mDatabase;
    Context mContext;
    private Callback mCallback;
    DialogPlus mDialog;

    private int mSex = 0;
    /**
     * One ImageView per grid cell in index order, blank filler cells included, so position i is
     * icon i; neither list is ever cleared, and show appends to them.
     */
    private List<ImageView> mMoodList = new ArrayList<>();
    private List<ImageView> mWeatherList = new ArrayList<>();

    public NoteIconChooseDialog() {

    }

    public void init() {

    }

    /**
     * mModel must be set before the grids are built, because each cell compares its index with the
     * model's mood or weather.
     */
    public void show(Context context, TargetModel model, Callback callback) {
        mModel = model;
        mContext = context;
        mCallback = callback;

        mDatabase = DbManager.Companion.getINSTANCE();
        mSex = mDatabase.userInfo().sex;
        View view = LayoutInflater.from(context).inflate(R.layout.noteicon_choose_dialog, null);
        final LinearLayout moodLayout = view.findViewById(R.id.mood_layout);
        final LinearLayout weatherLayout = view.findViewById(R.id.weather_layout);
        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        // Dismissing also triggers the dismiss listener, which clears
                        // Constant.ISDIALOGSHOWING.
                        mDialog.dismiss();
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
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
        mDialog.show();
        initMoodLayout(moodLayout);
        initWeatherLayout(weatherLayout);
    }

    private void initMoodLayout(LinearLayout view) {
        // The plain and highlighted arrays are read in parallel by index, so the highlighted one
        // must be at least as long as the plain one.
        int[] ims = Constant.MOOD_RES_IDS;
        int[] selected_ims = Constant.MOOD_RES_IDS_H;
        int length = ims.length;
        // Row count is length / 5, plus one for the icons left over: 10 icons give 2 rows, 8 or
        // 3 give 2 and 1.
        int size = length / 5;
        if (length % 5 != 0) {
            size++;
        }

        // Each row is a new horizontal LinearLayout added to the container; cells are numbered row
        // by row, so row 1, column 2 is index 7.
        for (int p = 0; p < size; p++) {
            LinearLayout layout = new LinearLayout(
                    mContext);
            for (int i = 0; i < 5; i++) {
                final int index = p * 5 + i;
                final ImageView image = new ImageView(mContext);
                mMoodList.add(image);
                image.setPadding(0, SystemUtils.INSTANCE.getScaleSize(mContext, 10), 0, SystemUtils.INSTANCE.getScaleSize(mContext, 10));
                // Cells past the icon count stay blank with no click listener; 8 icons fill two
                // rows, leaving indexes 8 and 9 empty.
                if (index < length) {
                    // A mood equal to no index, such as -1, leaves every icon unhighlighted.
                    if (index == mModel.getMood()) {
                        image.setImageResource(selected_ims[index]);
                    } else {
                        image.setImageResource(ims[index]);
                    }
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The weather slot is sent as -1; the callback fires before the
                            // highlight moves, and the 400 ms delay lets the new highlight show
                            // before the sheet closes.
                            mCallback.onResult(index,-1);
                            resetMood(index);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.dismiss();
                                }
                            }, 400);
                        }
                    });
                }
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int size2 = SystemUtils.INSTANCE.getScaleSize(mContext, 10);
                // Width 0 with weight 1 splits each row into five equal columns, and since blank
                // cells are added too, a short last row keeps the same column widths.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = size2;
                params.bottomMargin = size2;
                params.weight = 1;
                layout.addView(image, params);
            }
            view.addView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    private void initWeatherLayout(LinearLayout view) {
        int[] ims = Constant.WEATHER_RES_IDS;
        int[] selected_ims = Constant.WEATHER_RES_IDS_H;
        int length = ims.length;
        // Same row rounding and five-column layout as the mood grid; the weather cells mirror the
        // mood cells with the indexes swapped in the callback.
        int size = length / 5;
        if (length % 5 != 0) {
            size++;
        }

        for (int p = 0; p < size; p++) {
            LinearLayout layout = new LinearLayout(
                    mContext);
            for (int i = 0; i < 5; i++) {
                final int index = p * 5 + i;
                final ImageView image = new ImageView(mContext);
                mWeatherList.add(image);
                image.setPadding(0, SystemUtils.INSTANCE.getScaleSize(mContext, 10), 0, SystemUtils.INSTANCE.getScaleSize(mContext, 10));
                if (index < length) {
                    if (index == mModel.getWeather()) {
                        image.setImageResource(selected_ims[index]);
                    } else {
                        image.setImageResource(ims[index]);
                    }
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallback.onResult(-1,index);
                            resetWeather(index);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.dismiss();
                                }
                            }, 400);
                        }
                    });
                }
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int size2 = SystemUtils.INSTANCE.getScaleSize(mContext, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = size2;
                params.bottomMargin = size2;
                params.weight = 1;
                layout.addView(image, params);
            }
            view.addView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Walks only the real icons, 0 to ims.length - 1, setting the highlighted image on the
     * selected one and the plain image on the rest; this relies on mMoodList positions matching
     * icon indexes.
     */
    void resetMood(int selected) {
        int[] ims = Constant.MOOD_RES_IDS;
        int[] selected_ims = Constant.MOOD_RES_IDS_H;
        for (int i = 0; i < ims.length; i++) {
            if (selected == i) {
                mMoodList.get(i).setImageResource(selected_ims[i]);
            } else {
                mMoodList.get(i).setImageResource(ims[i]);
            }
        }
    }

    /**
     * Mirror of resetMood for the weather list.
     */
    void resetWeather(int selected) {
        int[] ims = Constant.WEATHER_RES_IDS;
        int[] selected_ims = Constant.WEATHER_RES_IDS_H;
        for (int i = 0; i < ims.length; i++) {
            if (selected == i) {
                mWeatherList.get(i).setImageResource(selected_ims[i]);
            } else {
                mWeatherList.get(i).setImageResource(ims[i]);
            }
        }
    }

}
