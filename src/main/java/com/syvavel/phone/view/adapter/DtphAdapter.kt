/*
 * Shows User rows from dtph_item in a RecyclerView. Each bind stores the row's position in the
 * holder before calling bindData, because the holder derives the rank badge from that position.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvavel.phone.R
import com.syvavel.phone.databinding.DtphItemBinding
import com.syvavel.phone.model.User

open class DtphAdapter : RecyclerView.Adapter<DtphViewHolder> {
    var data:List<User>

    constructor(data: List<User>) : super() {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DtphViewHolder {
        val binding: DtphItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dtph_item, parent, false
        )
        // attachToParent is false because the RecyclerView adds the row view itself.
        return DtphViewHolder(binding)
    }

    override fun getItemCount(): Int {
        if (data != null) {
            return data.size
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: DtphViewHolder, position: Int) {
        holder?.binding?.data = data.get(position)
        // pos must be set before bindData, which reads it; position 0 is shown as the first rank.
        holder.pos = position
        holder?.bindData(data.get(position))
        // Pending binding values are applied at once so the recycled row is correct before it is
        // drawn.
        holder?.binding?.executePendingBindings()
    }
}
