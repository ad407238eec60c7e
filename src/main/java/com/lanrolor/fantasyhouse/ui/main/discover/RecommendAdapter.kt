/*
 * Shows recommendation entries, each a JSONObject, as list rows with a name and a favicon, and
 * passes taps back to the host through Callback. The RecyclerAdapter base drives it:
 * getViewBinding inflates a row, convert fills it for each item, and registerListener attaches the
 * click handlers.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemDiscoverRecommendBinding
import com.lanrolor.fantasyhouse.utils.BitmapUtils
import org.json.JSONException
import org.json.JSONObject

class RecommendAdapter(context: Context, val callback: Callback) :
    RecyclerAdapter<JSONObject, ItemDiscoverRecommendBinding>(context) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiscoverRecommendBinding {
        return ItemDiscoverRecommendBinding.inflate(inflater)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemDiscoverRecommendBinding,
        item: JSONObject,
        payloads: MutableList<Any>
    ) {
        try {
            binding.tvName.text = item.getString("name")

            // The favicon value is an asset path, decoded by BitmapUtils at a 64 by 64 size.
            binding.ivFavicon.setImageBitmap(
                BitmapUtils.decodeAssetsBitmap(
                    context,
                    item.getString("favicon"),
                    64,
                    64
                )
            )
        } catch (e: JSONException) {
            // A missing or mistyped key stops binding at that point, so the favicon is not set if
            // the name lookup fails; the exception is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Each handler reads holder.adapterPosition when the tap happens, so a recycled holder reports
     * the row it shows now.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemDiscoverRecommendBinding) {
            binding.root.setOnClickListener {
                callback.open(getItem(holder.adapterPosition))
            }
            binding.tvCategory.setOnClickListener {
                callback.openCategory(getItem(holder.adapterPosition))
            }
            binding.tvRank.setOnClickListener {
                callback.openRank(getItem(holder.adapterPosition))
            }
    }

   /**
    * Each method gets the tapped row's item; the nullable type lets the host handle a lookup that
    * finds nothing.
    */
   interface Callback {
        fun open(item: JSONObject?)
        fun openCategory(item: JSONObject?)
        fun openRank(item: JSONObject?)
    }
}
