/*
 * Lists Category items in a RecyclerView with search_category_item rows filled by
 * SearchCategoryViewHolder. Both the count and the binding read the public data list directly, so
 * positions index straight into it.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.SearchCategoryItemBinding
import com.syvavel.phone.model.Category

class SearchCategoryAdapter(data: MutableList<Category>): RecyclerView.Adapter<SearchCategoryViewHolder>() {

    var data: MutableList<Category> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryViewHolder {
        LogUtils.d("searchUsers => onCreateViewHolder ")
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<SearchCategoryItemBinding>(
            LayoutInflater.from(parent.context), R.layout.search_category_item, parent,
            false
        )
        return SearchCategoryViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        LogUtils.d("searchUsers => getItemCount ${data.size}")
        return data?.size ?: 0
    }

    /**
     * position comes from the last notified count, so shrinking data without a notify call can
     * make this index throw.
     */
    override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) {
        holder.binding.data = this.data[position]
        holder.bindData(this.data[position])
        holder.binding.executePendingBindings()
    }

}
