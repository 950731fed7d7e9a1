/*
 * Shows a bottom sheet with year, month and day wheels, seeded from a yyyy-MM-dd string or from
 * today's date, and passes the picked values to a Callback when the finish view is tapped. The
 * constructor settles mDefYear, mDefMonth and mDefDay and then builds the whole dialog through
 * init, so show only has to display it. Year and month selections write back into those fields and
 * call resetDate, which rebuilds value3 and the day wheel. The finish handler looks up each list
 * by its wheel's current position, so every list must hold exactly the data last given to its
 * wheel.
 */
package com.syvavel.phone.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvavel.phone.R;
import com.syvavel.phone.utils.DateUtil;
import com.syvavel.phone.utils.MathUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSelectDialog {
    private Callback mListener;
    private Activity mContext;
    private View mRoot;
    private int mPopWidth,mPopHeight;
    private String mContent;
    List<String> value1 = new ArrayList<>();
    List<String> value2 = new ArrayList<>();
    List<String> value3 = new ArrayList<>();
    private WheelPicker mWheel1;
    private WheelPicker mWheel2;
    private WheelPicker mWheel3;
    /**
     * Position of the selected day, seeded in init from the default day and updated on each
     * day-wheel selection.
     */
    private int mWheel3Pos = 0;
    private List<String> mValues = new ArrayList<>();
    private boolean bInit = false;
    DialogPlus mDialog;
    private int mDefYear;
    private int mDefMonth;
    private int mDefDay;
    public DateSelectDialog(Activity context, View root ,
                            Callback listener,String content) {
        mContext = context;
        mRoot = root;
        mListener = listener;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        // Date.getYear counts from 1900 and getMonth from 0, so getMonth 0 becomes month 1.
        mDefYear = d.getYear()+1900;
        mDefMonth = d.getMonth()+1;
        mDefDay = d.getDate();
        try {
            // Parsing throws on text not in yyyy-MM-dd form and on null content, and the catch
            // then falls back to today; SimpleDateFormat is lenient by default, so a day 30 in
            // month 02 rolls over into the next month rather than failing.
            d = format.parse(content);
            mDefYear = d.getYear()+1900;
            mDefMonth = d.getMonth()+1;
            mDefDay = d.getDate();
        } catch (Exception e) {
            e.printStackTrace();
            d = new Date();
            mDefYear = d.getYear()+1900;
            mDefMonth = d.getMonth()+1;
            mDefDay = d.getDate();
        }
        init();
    }

    public interface Callback {
        void onResult(String year,String month, String day);
    }

    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_choose_view, null);
        mDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setOnBackPressListener(dialogPlus -> dialogPlus.dismiss())
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .create();


        mWheel1 = view.findViewById(R.id.wheel1);
        mWheel2 = view.findViewById(R.id.wheel2);
        mWheel3 = view.findViewById(R.id.wheel3);

        final View wheel_layout = view.findViewById(R.id.wheel_layout);

        // The year list is anchored on the current year, not the default year: with current year Y
        // it holds Y-100 up to Y+99, 200 entries, so a default of Y-5 lands at index 95, and a
        // default outside that span leaves index at 0.
        int year = (new Date().getYear())+1900;
        int index = 0;
        value1 = new ArrayList<String>();
        for (int i = year-100; i < year + 100; i++) {
            value1.add(String.format("%02d", i));
            if(mDefYear==i){
                index = i - (year-100);
            }
        }
        value2 = new ArrayList<String>();
        int pos = 0;
        for (int i = 1; i <= 12; i++) {
            // Months are stored in order 01 to 12, so a wheel position is always the month minus
            // one, which the month listener relies on.
            value2.add(String.format("%02d", i));
            if(i == mDefMonth){
                pos = i-1;
            }
        }
        // The day count comes from DateUtil.calDaysInMonth for the default year and month; if
        // mDefDay were above that count, pos2 would stay 0.
        int max = DateUtil.calDaysInMonth(String.valueOf(mDefYear), String
                .valueOf(mDefMonth));
        value3 = new ArrayList<String>();
        int pos2 = 0;
        for (int i = 1; i <= max; i++) {
            value3.add(String.format("%02d", i));
            if(i==mDefDay){
                pos2 = i-1;
            }
        }
        mWheel3Pos = pos2;
        mWheel1.setData(value1);
        mWheel2.setData(value2);
        mWheel3.setData(value3);
        mWheel1.setSelectedItemPosition(index);
        mWheel2.setSelectedItemPosition(pos);
        mWheel3.setSelectedItemPosition(pos2);

        final View pick_line_bg = view.findViewById(R.id.pick_line_bg);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        View view3 = view.findViewById(R.id.finish);
        // Year and month changes rebuild the day list, so February follows the picked year.
        mWheel1.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Reads the year back from the list text, because value1 starts at the current
                // year minus 100 and not at zero.
                mDefYear = Integer.parseInt(value1.get(position));
                resetDate();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        mWheel2.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mDefMonth = position+1;
                resetDate();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        mWheel3.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mWheel3Pos = position;
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        // Posted so it runs after layout, when getHeight and getWidth return real sizes: a 600px
        // wheel gives a band 199px tall (600 × 0.3333 = 199.98, truncated), and a 1000px layout
        // gives one 760px wide.
        wheel_layout.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pick_line_bg.getLayoutParams();
                layoutParams.height = (int) (mWheel1.getHeight() * 0.3333f);
                layoutParams.width = (int) (wheel_layout.getWidth() * 0.76d);
                pick_line_bg.setLayoutParams(layoutParams);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zero-padded strings pass through MathUtils.convertToNum before reaching the
                // callback, and the listener runs before the dialog is dismissed.
                String year = MathUtils.convertToNum(value1.get(mWheel1.getCurrentItemPosition()));
                String month = MathUtils.convertToNum(value2.get(mWheel2.getCurrentItemPosition()));
                String day = MathUtils.convertToNum(value3.get(mWheel3.getCurrentItemPosition()));
                mListener.onResult(year,month,day);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds value3 for mDefYear and mDefMonth and keeps the day position where it still fits,
     * clamping it to the last day otherwise: day 31 (position 30) moved to a 30-day month ends at
     * position 29, day 30.
     */
    private void resetDate() {
        int pos2 = mWheel3.getCurrentItemPosition();
        int max = DateUtil.calDaysInMonth(String.valueOf(mDefYear), String
                .valueOf(mDefMonth));
        value3 = new ArrayList<String>();
        for (int i = 1; i <= max; i++) {
            value3.add(String.format("%02d", i));
        }
        if(pos2>=value3.size()-1){
            pos2 = value3.size()-1;
        }
        mWheel3.setData(value3);
        mWheel3.setSelectedItemPosition(pos2);
    }

    public void show(){
        mDialog.show();
    }
}
