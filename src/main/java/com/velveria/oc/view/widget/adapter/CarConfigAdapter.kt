/*
 * Shows a list of name and value pairs in a RecyclerView, one row for each CarConfigItemBean. The
 * adapter keeps the list it was given rather than a copy, so changes to that list show only after
 * the caller notifies the adapter.
 */
package com.velveria.oc.view.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velveria.oc.m01.databinding.ItemListCarConfigBinding
import com.velveria.oc.m01.model.bean.CarConfigItemBean

import java.util.ArrayList

class CarConfigAdapter(private val items: ArrayList<CarConfigItemBean>):RecyclerView.Adapter<CarConfigAdapter.CarConfigViewHolder>() {
    class CarConfigViewHolder(val binding: ItemListCarConfigBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CarConfigViewHolder, position: Int) {
        val bean=items[position]
        holder.binding.tvName.text=bean.name
        holder.binding.tvValue.text=bean.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarConfigViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        val binding = ItemListCarConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarConfigViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
