/*
 * Keeps a row's binding, whose root becomes the holder's item view.
 */
package com.lanrolor.fantasyhouse.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
