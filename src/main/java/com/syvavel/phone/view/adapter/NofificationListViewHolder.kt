/*
 * Fills one Notification row with a month-day time, the content text, a text color chosen by type,
 * and an unread marker.
 */
package com.syvavel.phone.view.adapter

import android.view.View
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.NofiticaitonListItemBinding
import com.syvavel.phone.model.Notification
import com.syvavel.phone.utils.DateUtil

class NofificationListViewHolder(binding: NofiticaitonListItemBinding) : BaseRecycleViewHolder<Notification, NofiticaitonListItemBinding>(binding){

    override fun bindData(data: Notification) {
        val context = binding.root.context
        LogUtils.d("searchUsers => bindData ${data}")

        binding.createTime.text = DateUtil.date2Str(data.create_time, "MM-dd HH:mm")
        binding.content.text = data.content
        // Type "0" uses money_color and "1" uses red; any other value leaves the current text
        // color untouched.
        when(data.notification_type) {
            "0" -> {
                binding.content.setTextColor(context.resources.getColor(R.color.money_color))
            }
            "1" -> {
                binding.content.setTextColor(context.resources.getColor(R.color.red))
            }
        }
        // Only is_read equal to 1 hides the marker; 0 or any other value shows it. Both branches
        // set visibility, so a recycled row is reset.
        if (data.is_read == 1){
            binding.isUnRead.visibility = View.GONE
        }
        else {
            binding.isUnRead.visibility = View.VISIBLE
        }
    }

}
