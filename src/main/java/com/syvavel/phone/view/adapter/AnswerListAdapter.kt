/*
 * Shows a list of TargetModel items in a RecyclerView. Each row inflates answer_list_item through
 * data binding, and AnswerListViewHolder fills it from the item at the bound position. Assigning a
 * new data list does not notify the view by itself.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.AnswerListItemBinding
import com.syvavel.phone.model.TargetModel

open class AnswerListAdapter : RecyclerView.Adapter<AnswerListViewHolder>{
    var data:List<TargetModel>
    constructor(data: List<TargetModel>) : super() {
        this.data = data
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerListViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding: AnswerListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.answer_list_item, parent, false
        )
        return AnswerListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        if (data != null) {
            return data.size
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: AnswerListViewHolder, position: Int) {
        // The item goes both to the binding variable and to bindData. executePendingBindings then
        // applies the values at once, so the row is correct before it is measured and drawn.
        holder?.binding?.data = (data?.get(position))
        holder?.bindData(data.get(position))
        holder?.binding?.executePendingBindings()
    }
}
