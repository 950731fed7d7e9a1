/*
 * Lists Notification items in a RecyclerView using nofiticaiton_list_item rows bound by
 * NofificationListViewHolder. Each bind first sets the item as the layout's data variable, then
 * lets the holder set the time, text, color and unread marker, then flushes the binding.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.NofiticaitonListItemBinding
import com.syvavel.phone.model.Notification

class NofiticationListAdapter(data: MutableList<Notification>): RecyclerView.Adapter<NofificationListViewHolder>() {

    var data: MutableList<Notification> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NofificationListViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<NofiticaitonListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.nofiticaiton_list_item, parent,
            false
        )
        return NofificationListViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: NofificationListViewHolder, position: Int) {
        holder.binding.data = this.data[position]
        holder.bindData(this.data[position])
        // Forces pending binding updates now, so the row measures with this item's values.
        holder.binding.executePendingBindings()
    }

}
