/*
 * Binds TargetModel items to RecyclerView rows. onCreateViewHolder inflates the row and stores its
 * child views in the holder, and onBindViewHolder fills them in. Each row shows the title, a
 * background color chosen by the model's colorIndex, a character count of the model's name, an
 * icon, and the model's date text. The icon comes from a file path when one is set and from a
 * built-in resource table otherwise. The list passed to the constructor is kept as is and also
 * returned by getData, so the caller and the adapter share one list.
 */
package com.syvavel.phone.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvavel.phone.Constant;
import com.syvavel.phone.InterClickListener;
import com.syvavel.phone.R;
import com.syvavel.phone.model.ClickModel;
import com.syvavel.phone.model.TargetModel;
import com.syvavel.phone.view.custom.AlphaLinearLayout;

import java.io.File;
import java.util.List;

public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.ViewHolder> {
    private List<TargetModel> mData;
    private Activity mContext;
    private boolean bEnable = true;

    /**
     * Callback that receives the clicked item together with a ClickModel describing the click.
     */
    public interface OnClickItem {
        void onClick(TargetModel data, ClickModel model);
    }

    /**
     * Caches child view references so binding does not repeat findViewById; onCreateViewHolder
     * assigns the fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View touchRoot;
        TextView name, zishu, stateText;
        ImageView stateBtn;
        View root, stateBtnLayout;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public TargetAdapter(Context context, List<TargetModel> data, RecyclerView mRecyclerView, boolean bEnable) {
        mContext = (Activity) context;
        mData = data;
    }

    /**
     * Returns the same list instance the adapter binds from, so changes to it show after the
     * adapter is notified.
     */
    public List<TargetModel> getData() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // RecyclerView.Adapter's default getItemViewType returns 0, so this branch runs for every
        // row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_target_item, parent, false);
            holder = new ViewHolder(v);
            holder.touchRoot = v.findViewById(R.id.touch_root);
            holder.root = v.findViewById(R.id.root);
            holder.name = v.findViewById(R.id.name);
            holder.stateBtn = v.findViewById(R.id.stateBtn);
            holder.stateBtnLayout = v.findViewById(R.id.stateBtnLayout);
            holder.stateText = v.findViewById(R.id.stateText);
            holder.zishu = v.findViewById(R.id.zishu);
        }

        // Both the item view and its root start fully opaque.
        holder.itemView.setAlpha(1.0f);
        holder.root.setAlpha(1.0f);
        return holder;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The color array is fetched from resources again on every bind.
        final String[] colorList = mContext.getResources().getStringArray(R.array.main_adapter_bg_color_list);
        TargetModel data = mData.get(position);
        System.out.println("TargetAdapter data => " + data);
        holder.name.setText(data.getTitle());
        ((AlphaLinearLayout) holder.root).setBgColor(Color.parseColor(colorList[data.colorIndex]));
        holder.name.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.stateText.setTextColor(mContext.getResources().getColor(R.color.black));
        // Counts the characters of name, not title: a name of "Read" shows "4字".
        holder.zishu.setText("" + data.name.length() + "字");

        // A non-empty iconPath is loaded from disk with Glide; otherwise iconIndex selects from
        // Constant.ICON_RES and must be in range.
        if(!TextUtils.isEmpty(data.iconPath)){
            Glide.with(mContext)
                    .load(new File(data.iconPath))
                    .into(holder.stateBtn);
        }else{
            holder.stateBtn.setImageResource(Constant.ICON_RES[data.iconIndex]);
        }

        holder.stateText.setText(data.date);
        holder.root.setOnClickListener(new InterClickListener() {
            @Override
            public void click(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so mData must be non-null.
        return mData.size();
    }

}
