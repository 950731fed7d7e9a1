/*
 * Shows a ranked list of User rows in a RecyclerView, one dwph_item layout per row, filled by
 * DwphViewHolder. Rows are numbered by their index in data, so the list order is the ranking.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.phone.R
import com.syvavel.phone.databinding.DwphItemBinding
import com.syvavel.phone.model.User

class DwphAdapter(data: MutableList<User>): RecyclerView.Adapter<DwphViewHolder>() {

    var data: MutableList<User> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DwphViewHolder {
        val binding: DwphItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.dwph_item, parent,
            false
        )
        return DwphViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: DwphViewHolder, position: Int) {
        holder.binding.data = this.data[position]
        // Must come before bindData, which reads pos to pick the rank badge or number.
        holder.pos = position
        holder.bindData(this.data[position])
        holder.binding.executePendingBindings()
    }

}
