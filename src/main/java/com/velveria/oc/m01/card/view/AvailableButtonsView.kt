/*
 * Shows a four-column grid of button configurations. Entries whose action is already in the
 * selected set appear dimmed and cannot be added. Callers send in data through updateButtons,
 * which takes the full list plus the selection, or through updateSelectedActions, which takes the
 * selection only. The inner adapter keeps its own copies and redraws every row after each call.
 * Tapping the add icon of an unselected entry passes its configuration through the adapter's
 * clickListener to onButtonAddListener.
 */
package com.velveria.oc.m01.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveria.oc.m01.card.R
import com.velveria.oc.m01.card.helper.VehicleStatusHelper
import config.ButtonConfig

class AvailableButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter = ButtonAdapter()

    init {
        layoutManager = GridLayoutManager(context, 4)
        setAdapter(adapter)
        // The lambda reads onButtonAddListener at click time, so a listener assigned after
        // construction is still the one called.
        adapter.clickListener = {
            onButtonAddListener?.invoke(it)
        }
    }

    var onButtonAddListener: ((ButtonConfig) -> Unit)? = null

    fun updateButtons(allButtons: List<ButtonConfig>, selectedActions: Set<String>) {
        adapter.replaceData(allButtons, selectedActions)
    }
    
    fun updateSelectedActions(selectedActions: Set<String>) {
        adapter.replaceSelectedActions(selectedActions)
    }

    inner class ButtonAdapter : RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {
        
        private val buttons = mutableListOf<ButtonConfig>()
        /**
         * Holds action strings; a row whose button.action is in this set is drawn as already
         * added.
         */
        private val selectedActions = mutableSetOf<String>()
        var clickListener: ((ButtonConfig) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_available_button, parent, false)
            return ButtonViewHolder(view)
        }

        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            val button = buttons[position]
            val isSelected = selectedActions.contains(button.action)
            holder.bind(button, isSelected)
        }

        override fun getItemCount() = buttons.size

        /**
         * Both inputs are copied element by element, so later changes to the caller's collections
         * have no effect until the next call. notifyDataSetChanged then rebinds every row.
         */
        fun replaceData(newButtons: List<ButtonConfig>, newSelectedActions: Set<String>) {
            buttons.clear()
            selectedActions.clear()
            buttons.addAll(newButtons)
            selectedActions.addAll(newSelectedActions)
            notifyDataSetChanged()
        }
        
        /**
         * The button list stays as it is. For example, adding "X" to the set dims the row whose
         * action is "X" on the next rebind.
         */
        fun replaceSelectedActions(newSelectedActions: Set<String>) {
            selectedActions.clear()
            selectedActions.addAll(newSelectedActions)
            notifyDataSetChanged()
        }

        inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.iv_button_icon)
            private val textView: TextView = itemView.findViewById(R.id.tv_button_text)
            private val addIconView: ImageView = itemView.findViewById(R.id.iv_add)
            
            fun bind(button: ButtonConfig, isSelected: Boolean) {
                // 特殊处理车尾位置的显示逻辑
                val display  = if (button.action == "com.velveria.widget.ACTION_TRUNK") {
                    // The trunk icon is chosen fresh on each bind. A null status, or a trunk that
                    // is not open, gives the off icon.
                    val status = VehicleStatusHelper.getVehicleStatus()
                    // 如果车尾打开，显示 tail，否则显示关闭状态的图标
                    if (status?.isTrunkOpen() == true) R.drawable.ic_widget_tail else R.drawable.ic_widget_mxi_tail_off
                } else {
                    button.iconRes
                }

                iconView.setImageResource(display)
                textView.text = button.title
                
                // Both branches set visibility, alpha and enabled state, so a holder recycled from
                // a row in the other state is fully reset.
                if (isSelected) {
                    addIconView.visibility = View.INVISIBLE
                    itemView.alpha = 0.5f
                    itemView.isEnabled = false
                } else {
                    addIconView.visibility = View.VISIBLE
                    itemView.alpha = 1.0f
                    itemView.isEnabled = true
                    // The listener is attached on every bind and captures this bind's button, so a
                    // recycled holder reports the item it now shows.
                    addIconView.setOnClickListener {
                        clickListener?.invoke(button)
                    }
                }
            }
        }
    }
}
