/*
 * Binds a found category's name to the row's title; the binding comes from BaseRecycleViewHolder.
 */
package com.syvavel.phone.view.adapter

import com.syvavel.phone.databinding.SearchCategoryItemBinding
import com.syvavel.phone.model.Category

/** One category found by the search: its name. */
class SearchCategoryViewHolder(binding: SearchCategoryItemBinding) : BaseRecycleViewHolder<Category, SearchCategoryItemBinding>(binding) {
    override fun bindData(data: Category) {
        binding.title.text = data.category_name
    }
}
