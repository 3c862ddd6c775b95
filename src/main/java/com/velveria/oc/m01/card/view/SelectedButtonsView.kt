/*
 * Shows the selected buttons in a four-column grid that the user reorders by long-press drag and
 * deletes through a per-item icon. The inner adapter owns the list: setButtons replaces it, each
 * drag step runs moveItem through ItemMoveCallback, and every step reports a copy of the new order
 * to onButtonOrderChangedListener. Delete clicks only call onButtonDeleteListener and never remove
 * the item, so the owner must push the new list back through setButtons.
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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.velveria.oc.m01.card.R
import com.velveria.oc.m01.card.helper.VehicleStatusHelper
import config.ButtonConfig
import logging.Logger
import java.util.Collections

/**
 * 已选按钮视图（已选区域）
 * 显示已选按钮列表，支持拖拽排序和删除
 */
class SelectedButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val tag = "SelectedButtonsView"
    
    /**
     * Built before the init block runs, so the adapter and its callback slots already exist when
     * init wires them.
     */
    private val buttonsAdapter = ButtonsAdapter()
    
    // 拖拽辅助类
    private val touchHelper: ItemTouchHelper
    
    // 删除按钮回调
    var onButtonDeleteListener: ((ButtonConfig, Int) -> Unit)? = null
    
    // 按钮顺序变化回调
    var onButtonOrderChangedListener: ((List<ButtonConfig>) -> Unit)? = null

    /**
     * The forwarding lambdas read the outer listeners at call time, so callers may assign those
     * listeners after construction.
     */
    init {
        // 设置布局管理器 - 使用网格布局（每行4个）
        layoutManager = GridLayoutManager(context, 4)
        adapter = buttonsAdapter
        
        // 设置拖拽排序
        val callback = ItemMoveCallback()
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(this)
        
        // 设置删除按钮回调
        buttonsAdapter.onButtonDeleteListener = { config, position ->
            onButtonDeleteListener?.invoke(config, position)
        }
        
        // 设置顺序变化回调
        buttonsAdapter.onOrderChangedCallback = {
            onButtonOrderChangedListener?.invoke(buttonsAdapter.getButtonsCopy())
        }
    }

    /**
     * 设置按钮数据
     */
    fun setButtons(buttons: List<ButtonConfig>) {
        Logger.log(tag, "setButtons    buttons:  ${buttons.size}")
        buttonsAdapter.replaceButtons(buttons)
        buttonsAdapter.notifyDataSetChanged()
    }

    /**
     * 获取按钮数据
     */
    fun getButtons(): List<ButtonConfig> {
        // A snapshot, so later edits by callers do not touch the adapter's list.
        return buttonsAdapter.getButtonsCopy()
    }

    /**
     * Item移动回调 - 支持拖拽排序
     */
    inner class ItemMoveCallback : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean = true

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or 
                           ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // Swipe flags are 0, so swiping never starts and onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // Runs many times during one drag, once each time the dragged item passes a target, so
            // the list stays in step with what is on screen.
            buttonsAdapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // 不支持滑动删除
        }
    }

    /**
     * 按钮列表适配器
     */
    inner class ButtonsAdapter : RecyclerView.Adapter<ButtonsAdapter.ButtonViewHolder>() {
        
        private val buttons = mutableListOf<ButtonConfig>()
        var onButtonDeleteListener: ((ButtonConfig, Int) -> Unit)? = null
        var onOrderChangedCallback: (() -> Unit)? = null

        fun replaceButtons(newButtons: List<ButtonConfig>) {
            buttons.clear()
            buttons.addAll(newButtons)
            notifyDataSetChanged()
        }

        /**
         * Moves one item by swapping neighbours, which shifts the items in between by one.
         * Example: [A,B,C,D] moving 1 to 3 gives [A,C,B,D], then [A,C,D,B]. When both positions
         * are equal, the downTo range is empty, so nothing is swapped but the move is still
         * reported.
         */
        fun moveItem(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(buttons, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(buttons, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
            // Fires on every step, so the order listener may get several calls for a single drag.
            onOrderChangedCallback?.invoke()
        }

        fun getButtonsCopy(): List<ButtonConfig> = buttons.toList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selected_button, parent, false)
            return ButtonViewHolder(view)
        }

        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            holder.bind(buttons[position], position)
        }

        override fun getItemCount(): Int = buttons.size

        inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.iv_button_icon)
            private val textView: TextView = itemView.findViewById(R.id.tv_button_text)
            private val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)

            fun bind(config: ButtonConfig, position: Int) {
                // 设置图标，后备箱按钮的图标随车辆状态切换
                var iconRes = config.iconRes
                // Only the trunk action swaps in a status-based icon. A null vehicle status
                // selects the off icon.
                if(config.action == "com.velveria.widget.ACTION_TRUNK"){
                    iconRes = if(VehicleStatusHelper.getVehicleStatus()?.isW() == true){
                        R.drawable.ic_widget_tail
                    } else {
                        R.drawable.ic_widget_mxi_tail_off
                    }
                }
                iconView.setImageResource(iconRes)
                
                // 设置文本
                textView.text = config.text
                
                // 删除按钮点击事件
                deleteButton.setOnClickListener {
                    // Reads the position at click time instead of the bound position, because
                    // notifyItemMoved shifts holders without rebinding them. NO_POSITION means the
                    // holder no longer maps to an item, so the click is ignored.
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onButtonDeleteListener?.invoke(config, currentPosition)
                    }
                }
            }
        }
    }
}
