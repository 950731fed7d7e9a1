/*
 * Renders one ranking row for a User: avatar, rank badge, name and gold amount. Glide loads the
 * avatar with rounded-corner options, using head_img when it is present and otherwise a default
 * drawable chosen by sex. The badge depends on pos, which the adapter sets before calling
 * bindData.
 */
package com.syvavel.phone.view.adapter

import android.text.TextUtils

import com.aleck.microtalk.glide.RoundConerFactory
import com.aleck.microtalk.utils.LogUtils
import com.bumptech.glide.Glide
import com.syvavel.phone.R
import com.syvavel.phone.databinding.DtphItemBinding
import com.syvavel.phone.model.User

open class DtphViewHolder : BaseRecycleViewHolder<User, DtphItemBinding> {
    /**
     * Zero-based adapter position of the row, used to pick the rank badge.
     */
    public var pos = 0

    constructor(binding: DtphItemBinding) : super(binding)


    override fun bindData(data: User) {
        val context = binding.root.context
        LogUtils.d("DtphAdatper => bindData ${data}")
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to a
        // default picture.
        if (TextUtils.isEmpty(data.head_img)) {
            if (data.sex == 0) {  //男
                Glide.with(context)
                    .load(R.drawable.default_man)
                    .apply(RoundConerFactory.getRoundOptions(binding.root.context))
                    .into(binding.headImg!!)
            } else {
                // Any sex value other than 0 gets the default_woman picture.
                Glide.with(context)
                    .load(R.drawable.default_woman)
                    .apply(RoundConerFactory.getRoundOptions(binding.root.context))
                    .into(binding.headImg!!)
            }
        } else {
            Glide.with(context)
                .load(data.head_img)
                .apply(RoundConerFactory.getRoundOptions(binding.root.context))
                .into(binding.headImg!!)
        }

        // Holders are recycled, so the text and background are cleared first. Otherwise a row that
        // showed "5" and is reused at pos 0 would keep that number over the medal.
        binding.num.text = ""
        binding.num.setBackgroundResource(0)

        // The first three ranks get medal backgrounds, the rest show their number
        if (pos == 0) {
            binding.num.setBackgroundResource(R.drawable.jinpai);
        } else if (pos == 1) {
            binding.num.setBackgroundResource(R.drawable.yinpai);
        } else if (pos == 2) {
            binding.num.setBackgroundResource(R.drawable.tongpai)
        } else {
            // Ranks below the medals show a one-based number, so pos 3 displays "4".
            binding.num.text = "${pos + 1}"
        }

        binding.nickName.text = data.user_name
        // The gold amount is followed by the 金币 suffix, so rank_gold 120 displays "120金币".
        binding.dtText.text = "${data.rank_gold}金币"
        binding.headImg.setOnClickListener {

        }
    }
}
