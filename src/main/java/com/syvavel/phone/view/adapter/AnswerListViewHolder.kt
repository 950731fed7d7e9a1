/*
 * Fills an answer row from a TargetModel: the title goes in title, and the date goes in both
 * isRight and createTime.
 */
package com.syvavel.phone.view.adapter

import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.databinding.AnswerListItemBinding
import com.syvavel.phone.model.TargetModel

open class AnswerListViewHolder :BaseRecycleViewHolder<TargetModel, AnswerListItemBinding>{

    constructor(binding: AnswerListItemBinding) : super(binding)
    override fun bindData(data: TargetModel) {
        LogUtils.d("searchUsers => bindData ${data}")
        binding.title.text=data.title
        binding.isRight.text=data.date
        binding.createTime.text=data.date
        // Setting the listener on each bind replaces the one left from the row's last use.
        binding.root.setOnClickListener {
            LogUtils.d("answer list")
        }
    }
}
