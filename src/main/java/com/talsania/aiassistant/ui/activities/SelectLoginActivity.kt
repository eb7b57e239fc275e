/*
 * Sign-in choice screen. It loads a fixed ad from the inters-goto-chat placement into layoutAds
 * and underlines the privacy label. btnNext replaces this screen with LanguageActivity, and
 * btnPrivacy opens the policy link in a browser.
 */
package com.talsania.aiassistant.ui.activities

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import unnamed.ActivitySelectLoginBinding
import unnamed.AdType
import unnamed.AdEventListener
import unnamed.FrameAdsLoader
import unnamed.BaseViewModel
import unnamed.RemoteAdConfig
import unnamed.frameAdsLoader
import unnamed.setOnSingleClickListener

class SelectLoginActivity :
    BaseActivity<BaseViewModel, ActivitySelectLoginBinding>(BaseViewModel::class) {
    override fun inflateBinding(inflater: LayoutInflater): ActivitySelectLoginBinding {
        return ActivitySelectLoginBinding.inflate(inflater)
    }

    override fun loadData() {}

    override fun loadAds() {
        val loader = getDiComponent().frameAdsLoader
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            loader,
            RemoteAdConfig.getRemotePlaceIntersGotoChat(),
            this@SelectLoginActivity,
            binding.layoutAds,
            AdType.FIX,
            AdEventListener(24)
        )
    }

    override fun setupClickListeners() {
        binding.apply {
            val content = SpannableString(getString(R.string.privacy_policy))
            // The span runs from index 0 to content.length, so the whole privacy label is
            // underlined.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnPrivacy.text = content
            btnLogin.setOnSingleClickListener {}
            btnNext.setOnSingleClickListener {
                // Calling finish() after starting LanguageActivity removes this screen from the
                // back stack.
                changeActivity(this@SelectLoginActivity, LanguageActivity::class.java)
                finish()
            }
            btnPrivacy.setOnSingleClickListener {
                val link = getString(R.string.link_policy)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(browserIntent)
            }
        }
    }
}
