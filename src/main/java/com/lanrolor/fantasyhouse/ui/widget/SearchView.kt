package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView as AppCompatSearchView

/**
 * The app's search field.
 */
class SearchView(context: Context, attrs: AttributeSet? = null) : AppCompatSearchView(context, attrs)
