/*
 * Builds list rows for cash-withdrawal records. Each row gets a background color cycled from a
 * resource array, the record's user name followed by a fixed withdrawal text, and a time label
 * that is relative for recent records and a date otherwise. The constructor loads the color list
 * once, and getView reuses it. getCount allows a null list, but getItem and getView index the list
 * directly, so it must be non-null whenever rows are requested.
 */
package com.syvavel.phone.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.aleck.microtalk.utils.LogUtils;
import com.syvavel.phone.R;
import com.syvavel.phone.model.GetCashRecord;

import java.util.Date;
import java.util.List;

public class GetCashAdapter extends BaseAdapter {
    public List<GetCashRecord> data;
    Context context;
    String[] colorList;

    public GetCashAdapter(Context context, List<GetCashRecord> data) {
        this.data = data;
        this.context = context;
        // The color array is read once here, so getView never goes back to resources for it.
        colorList = this.context.getResources().getStringArray(R.array.main_adapter_bg_color_list);
    }

    @Override
    public int getCount() {
        if (this.data == null) {
            LogUtils.INSTANCE.d("getCount : defa 0 ");
            return 0;
        }
        LogUtils.INSTANCE.d("getCount : " + this.data.size());
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_cashout_publish_item, parent, false);
        CardView bg = view.findViewById(R.id.bg);
        // Colors cycle by position modulo the array length: with 4 colors, position 5 uses index
        // 1.
        bg.setCardBackgroundColor(Color.parseColor(colorList[position % colorList.length]));
        TextView textView = view.findViewById(R.id.text);
        TextView time = view.findViewById(R.id.time);

        GetCashRecord model = data.get(position);
        // Whole minutes between the record's date and the current time decide which label format
        // applies.
        long between = DateUtil.between(model.getDate(), new Date(), DateUnit.MINUTE);
        String format = String.valueOf(between);

        textView.setText(model.getUser_name() + "提现5.0元");
        // Under an hour shows minutes ago, for example 45 gives "45分钟前"; 60 minutes or more shows
        // month, day and time.
        if ( between < 60 ) time.setText(format + "分钟前");
        else time.setText(com.syvavel.phone.utils.DateUtil.formatDatetime(model.getDate(), "MM月dd日 HH:mm"));
        return view;
    }
}
