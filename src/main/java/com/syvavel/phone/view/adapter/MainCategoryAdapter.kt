/*
 * Sizes a RecyclerView by its Category list and inflates microtalk_main_topic_item through data
 * binding for each row. Neither onBindViewHolder nor the holder's bindData writes anything, so
 * every row shows the layout as inflated.
 */
package com.syvavel.phone.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aleck.microtalk.databinding.MicrotalkMainTopicItemBinding
import com.syvavel.phone.R
import com.syvavel.phone.model.Category

class MainCategoryAdapter(data: MutableList<Category>): RecyclerView.Adapter<MainCategoryAdapter.ViewHolder>() {

    var data: MutableList<Category> = data

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    inner class ViewHolder(binding: MicrotalkMainTopicItemBinding): BaseRecycleViewHolder<Category, MicrotalkMainTopicItemBinding>(binding){

        override fun bindData(data: Category) {

        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, as RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<MicrotalkMainTopicItemBinding>(
            LayoutInflater.from(parent.context), R.layout.microtalk_main_topic_item, parent,
            false
        )
        return ViewHolder(
            binding
        )
    }

    /**
     * The count follows data directly; data is declared non-null, so an empty list gives zero
     * rows.
     */
    override fun getItemCount() = data.size

}
