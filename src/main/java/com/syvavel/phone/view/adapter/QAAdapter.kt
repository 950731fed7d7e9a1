/*
 * Shows the FAQ list in a RecyclerView: each row is inflated from qa_item, its two text views are
 * found once per holder, and they are refilled on each bind.
 */
package com.syvavel.phone.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.phone.R
import com.syvavel.phone.model.QAModel

/** Each question of the FAQ with its answer under it. */
class QAAdapter(private val activity: Activity, private val data: List<QAModel>) :
    RecyclerView.Adapter<QAAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.qa_title)
        val text: TextView = view.findViewById(R.id.qa_text)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself, while parent supplies its
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.qa_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position].title
        holder.text.text = data[position].text
    }

    /**
     * The list is used as passed, so changes to it show only after a notify call.
     */
    override fun getItemCount() = data.size
}
