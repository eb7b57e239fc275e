// Stand-in for com.mursaat.extendedtextview.AnimatedGradientTextView (not served): a plain
// TextView without the moving gradient.
package com.mursaat.extendedtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class AnimatedGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
