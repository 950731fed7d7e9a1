/*
 * Keeps a row's data binding, whose root becomes the item view, and makes subclasses fill that
 * binding from one item.
 */
package com.syvavel.phone.view.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecycleViewHolder<T, V : ViewDataBinding>(var binding: V) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bindData(data: T)
}
