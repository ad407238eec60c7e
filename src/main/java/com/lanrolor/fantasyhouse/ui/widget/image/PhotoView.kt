package com.lanrolor.fantasyhouse.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a picture full size.
 */
class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
