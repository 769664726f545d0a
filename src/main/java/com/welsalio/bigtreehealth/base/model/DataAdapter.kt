/*
 * Generic RecyclerView adapter assembled through its nested Builder, which also serves as the
 * ItemTouchHelper callback for drag reordering. The Builder supplies the data list, item layout
 * and bind lambda, create returns the adapter, and setMove attaches drag support. The view type is
 * chosen per position: a null or missing entry gets a loading row, and position 0 gets the header
 * when a header layout is set. Every other position uses the item layout. Binding passes each
 * non-null item, its view and its position to the lambda.
 */
package com.welsalio.bigtreehealth.base.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import java.util.Collections

/**
 * 数据的基类适配器
 */

class DataAdapter<T> private constructor() : RecyclerView.Adapter<DataAdapter<T>.DataViewHolder>(), ItemTouchHelperAdapter {
    private var radioGroup: RadioGroup? = null
    private var mLayoutId: Int? = null
    private var mHeaderId: Int? = null
    private var addBindView: ((View, T, Int) -> Unit)? = null
    private var mDataList: ArrayList<T>? = null
    /**
     * The value -1 means the count comes from the list size; setCount replaces it with a fixed
     * count.
     */
    private var mCount = -1
    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    fun allList(): ArrayList<T> {
        return mDataList!!
    }

    override fun getItemCount(): Int {
        // With setCount(10) and 5 items, positions 5 to 9 have no entry and render as loading
        // rows. With mCount at -1 and no list, the result is -1.
        return if (mCount == -1) mDataList?.size ?: -1 else mCount
    }

    override fun getItemViewType(position: Int): Int {
        // The null check runs first, so a null item at position 0 shows a loading row, not the
        // header.
        return if (mDataList?.getOrNull(position) == null) VIEW_TYPE_LOADING else if (position == 0&&mHeaderId!=null) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onItemDissmiss(position: Int) {}
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        mDataList?.let {
            // ItemTouchHelper calls this once for each step of a drag, so swapping neighbours
            // walks the item to its new slot.
            Collections.swap(it, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    fun setCount(count: Int) {
        this.mCount = count
    }

    //仅仅是数据跟新,不重新绑定控件!
    fun update(lists: ArrayList<T>) {
        mDataList = lists
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Loading rows have no item, so they bind nothing.
        mDataList?.getOrNull(position)?.let {
            addBindView?.invoke(holder.itemView, it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = when (viewType) {
            VIEW_TYPE_HEADER ->{
                // The header type is only chosen when mHeaderId is set. The listener passes the
                // inflated header root view, and radioGroup holds only the most recently inflated
                // header's group.
                LayoutInflater.from(parent.context).inflate(mHeaderId!!, parent, false).apply {
                radioGroup = findViewById(R.id.radio_group)
                radioGroup?.setOnCheckedChangeListener { _, checkedId ->
                    mOnCheckedChangeListener?.onCheckedChange(checkedId, this)}
                }
            }
            // setLayoutId must be called before any item row is created.
            VIEW_TYPE_ITEM -> LayoutInflater.from(parent.context).inflate(mLayoutId!!, parent, false)
            else ->  LayoutInflater.from(parent.context).inflate(R.layout.item_tree_load, parent, false)
        }
        return DataViewHolder(view)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Builder builds the adapter and also acts as its drag callback; only up and down drags are
     * allowed.
     */
    class Builder<B> : ItemTouchHelper.Callback() {
        private val adapter: DataAdapter<B> = DataAdapter()
        fun setData(lists: ArrayList<B>): Builder<B> {
            adapter.mDataList = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            adapter.mLayoutId = layoutId
            return this
        }

        /**
         * When no list is set, this returns a fresh empty list that is not attached to the
         * adapter.
         */
        val `data`: ArrayList<B>
            get() = adapter.mDataList ?: ArrayList()

        /**
         * This throws if setData was never called.
         */
        val itemCount: Int
            get() = adapter.mDataList!!.size

        fun addBindView(itemBind: (View, B, Int) -> Unit): Builder<B> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): DataAdapter<B> {
            return adapter
        }

        fun setMove(recyclerView: RecyclerView): Builder<B> {
            val itemTouchHelper = ItemTouchHelper(this)
            itemTouchHelper.attachToRecyclerView(recyclerView)
            return this
        }

        /**
         * This returns Unit, so it ends a builder chain.
         */
        fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
            adapter.mOnCheckedChangeListener = onCheckedChangeListener
        }

        /**
         * This is the only place the header layout is set; passing null keeps the current header.
         */
        fun update(lists: ArrayList<B>, layoutId: Int? = null) {
            if (layoutId != null) adapter.mHeaderId = layoutId
            adapter.mDataList = lists
            adapter.notifyDataSetChanged()
        }

        /**
         * getMovementFlags gives no swipe directions, so no swipe ever reaches onSwiped.
         */
        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true // 支持长按拖动排序
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN, // 表示列表ITEM可以上下拖动
                0 // 表示列表ITEM不能左右拖动
            )
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // adapterPosition gives the current positions, not those at bind time.
            adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_LOADING = 1
        private const val VIEW_TYPE_ITEM = 2
    }
}
