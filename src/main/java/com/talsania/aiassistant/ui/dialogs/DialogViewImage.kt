/*
 * Shows one image in a dialog, loading it with Glide from a URL string or, when the string is
 * empty, from the given bitmap.
 */
package com.talsania.aiassistant.ui.dialogs

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.bumptech.glide.Glide

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ViewImageBinding
import unnamed.click

class DialogViewImage(private val urlImage: String, private val bitmapImage: Bitmap) : BaseDialogFragment<BaseViewModel, ViewImageBinding>(BaseViewModel::class) {

    /**
     * The no-argument constructor uses an empty URL and a blank 64 by 64 bitmap, so an instance
     * built this way shows that blank bitmap.
     */
    constructor() : this("", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder =
        BindingInflater.inflate(inflater, R.layout.dialog_view_image, null, false, null) as ViewImageBinding

    override fun setupViews() {
        binding?.apply {
            val url = urlImage
            btnClose.click { dismissAllowingStateLoss() }
            if (!url.isNullOrEmpty()) {
                if (url.contains("content")) {
                    Glide.with(requireContext()).load(url).into(imvImage)
                } else Glide.with(requireContext()).load("https://app.example/aieverywhere" + url).into(imvImage)
            } else Glide.with(requireContext()).load(bitmapImage).into(imvImage)
        }
    }
}
