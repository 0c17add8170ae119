/*
 * Shows chosen pictures in a grid and adds an add cell after them while fewer than selectMax
 * pictures are shown. The owner fills the grid in one of two ways: setList replaces it with saved
 * addresses, and setList2 appends picker results until the limit. A tap on the add cell calls
 * onAddPicClick. A delete button removes its picture from mList and then reports that index
 * through onDelPicClick, so the owner must drop the same index from its own list to keep both in
 * step.
 */
package com.evlavik.hsyp.flea.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlavik.hsyp.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.item_publish_goods.view.*

/**
 * Picture grid of the publish form: the chosen pictures, each with a delete button, followed by an
 * "add" cell while fewer than selectMax pictures are shown.
 */
class GridImageAdapter(context: Context, private val mOnAddPicClickListener: onAddPicClickListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /** Paths or URLs of the shown pictures, in the owner's order. */
    private val mList = ArrayList<String>()
    // The limit defaults to 9. getItemCount and setList2 both compare against it.
    private var selectMax = 9

    interface onAddPicClickListener {
        fun onAddPicClick()

        /** The picture at [position] was removed from the grid. */
        fun onDelPicClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picIv: ImageView = view.sGoodsPicIv
        val deleteIv: ImageView = view.sDeleteIv
    }

    // Lowering the limit does not trim mList. If more pictures than the limit are shown, no add
    // cell appears.
    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
        notifyDataSetChanged()
    }

    /** Shows the pictures already saved (edit mode), replacing the grid. */
    fun setList(list: List<String>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends newly chosen pictures after those shown. */
    fun setList2(list: List<LocalMedia>) {
        list.forEach { media ->
            val path = when {
                media.isCompressed && !TextUtils.isEmpty(media.compressPath) -> media.compressPath
                media.isCut && !TextUtils.isEmpty(media.cutPath) -> media.cutPath
                !TextUtils.isEmpty(media.androidQToPath) -> media.androidQToPath
                else -> media.path
            }
            // Items past the limit are dropped without notice. For example, with 7 pictures shown
            // and a limit of 9, picking 4 adds only 2.
            if (mList.size < selectMax && !TextUtils.isEmpty(path)) {
                mList.add(path)
            }
        }
        notifyDataSetChanged()
    }

    // There is one extra cell for adding while below the limit. For example, 3 pictures with a
    // limit of 9 give 4 cells, and 9 pictures give 9.
    override fun getItemCount(): Int = if (mList.size < selectMax) mList.size + 1 else mList.size

    // The add cell can only sit at index mList.size, right after the last picture.
    private fun isAddCell(position: Int) = position == mList.size

    override fun getItemViewType(position: Int): Int = if (isAddCell(position)) TYPE_ADD else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_publish_goods, parent, false)
        // Fill the grid span instead of the row layout's fixed width.
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.sGoodsPicIv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isAddCell(position)) {
            // This stops any Glide load still running for a reused holder, so an old picture can't
            // replace the add icon later.
            Glide.with(holder.itemView).clear(holder.picIv)
            holder.picIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.picIv.setImageResource(android.R.drawable.ic_input_add)
            holder.deleteIv.visibility = View.GONE
            holder.deleteIv.setOnClickListener(null)
            holder.itemView.setOnClickListener { mOnAddPicClickListener.onAddPicClick() }
        } else {
            holder.picIv.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView).load(mList[position]).centerCrop().into(holder.picIv)
            holder.deleteIv.visibility = View.VISIBLE
            holder.itemView.setOnClickListener(null)
            holder.deleteIv.setOnClickListener {
                // The position is read at tap time because earlier deletions may have shifted this
                // cell since it was bound. NO_POSITION means the layout has not caught up yet.
                val index = holder.adapterPosition
                if (index != RecyclerView.NO_POSITION && index < mList.size) {
                    mList.removeAt(index)
                    // This rebinds every cell, so the add cell comes back once the count drops
                    // below the limit.
                    notifyDataSetChanged()
                    mOnAddPicClickListener.onDelPicClick(index)
                }
            }
        }
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_PICTURE = 2
    }
}
