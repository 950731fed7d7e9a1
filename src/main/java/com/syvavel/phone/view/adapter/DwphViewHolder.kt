/*
 * Fills one ranked User row with the avatar, a rank badge or number, the nick name and the score
 * text. The adapter sets pos before calling bindData. Each view touched here is written on every
 * bind, so a recycled holder keeps nothing from its previous row.
 */
package com.syvavel.phone.view.adapter

import android.text.TextUtils
import android.view.View
import com.aleck.microtalk.glide.RoundConerFactory
import com.aleck.microtalk.utils.LogUtils
import com.bumptech.glide.Glide
import com.syvavel.phone.R
import com.syvavel.phone.databinding.DwphItemBinding
import com.syvavel.phone.model.User

class DwphViewHolder(binding: DwphItemBinding): BaseRecycleViewHolder<User, DwphItemBinding>(binding) {

    var pos = 0

    override fun bindData(data: User) {
        val context = binding.root.context
        LogUtils.d("DwphAdatper => bindData ${data.levelToStr()}")

        // isEmpty is true for a null or empty head_img; then a default drawable is chosen by sex,
        // with 0 giving default_man and any other value giving default_woman.
        if (TextUtils.isEmpty(data.head_img)) {
            if (data.sex == 0) {
                Glide.with(context).load(R.drawable.default_man).
                    apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
            } else{
                Glide.with(context).load(R.drawable.default_woman).
                    apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
            }
        }else {
            Glide.with(context).load(data.head_img).
                apply(RoundConerFactory.getRoundOptions(binding.root.context)).into(binding.headImg)
        }

        // Clear both the text and the background first, since only one of them is set below; for
        // pos 3 the background stays cleared and the text becomes "4".
        binding.num.text = ""
        binding.num.setBackgroundResource(0)
        if (pos == 0) {
            binding.num.setBackgroundResource(R.drawable.jinpai)
        } else if (pos == 1) {
            binding.num.setBackgroundResource(R.drawable.yinpai)
        } else if (pos == 2) {
            binding.num.setBackgroundResource(R.drawable.tongpai)
        } else {
            binding.num.text = (pos + 1).toString()
        }
        binding.nickName.text = data.user_name
        binding.dwText.text = "信誉分: ${data.rank_exp}"
        binding.dwIcon.visibility = View.GONE

        binding.headImg.setOnClickListener {
        }
    }

    /**
     * Maps bigLevel 0 to 5 to a level icon; any other level returns 0, which is not a drawable id.
     */
    fun getDwResByLevel(user: User): Int {
        return when (user.bigLevel) {
            0 -> R.drawable.qingtong_icon
            1 -> R.drawable.baiyin_icon
            2 -> R.drawable.huangjin_icon
            3 -> R.drawable.bojin_icon
            4 -> R.drawable.zuanshi_icon
            5 -> R.drawable.wangzhe_icon
            else -> {
                0
            }
        }
    }

}
