/*
 * Lists GetCashRecord entries in a RecyclerView, one get_cash_record_item per record, with
 * GetCashRecordViewHolder writing the texts. The row count is the size of data, so replacing or
 * changing data needs one of the adapter notify calls before the list updates.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.GetCashRecordItemBinding
import com.syvavel.phone.model.GetCashRecord

class GetCashRecordAdapter(data: MutableList<GetCashRecord>): RecyclerView.Adapter<GetCashRecordViewHolder>() {

    var data: MutableList<GetCashRecord> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetCashRecordViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<GetCashRecordItemBinding>(
            LayoutInflater.from(parent.context), R.layout.get_cash_record_item, parent,
            false
        )
        return GetCashRecordViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: GetCashRecordViewHolder, position: Int) {
        holder.binding.data = this.data[position]
        holder.bindData(this.data[position])
        // Applies the binding at once so the row is laid out with the current values.
        holder.binding.executePendingBindings()
    }

}
