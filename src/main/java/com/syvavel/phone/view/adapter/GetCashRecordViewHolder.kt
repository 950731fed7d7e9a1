/*
 * Writes one cash record row: the date in DateUtil.date2Str's default form, and the amount with a
 * plus sign and unit, so amount 50 reads "提现: +50元".
 */
package com.syvavel.phone.view.adapter

import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.databinding.GetCashRecordItemBinding
import com.syvavel.phone.model.GetCashRecord
import com.syvavel.phone.utils.DateUtil

class GetCashRecordViewHolder(binding: GetCashRecordItemBinding) : BaseRecycleViewHolder<GetCashRecord, GetCashRecordItemBinding>(binding){

    override fun bindData(data: GetCashRecord) {
        val context = binding.root.context
        LogUtils.d("searchUsers => bindData ${data}")


        binding.createTime.text = DateUtil.date2Str(data.date)
        binding.amount.text = "提现: +${data.amount}元"
    }
}
