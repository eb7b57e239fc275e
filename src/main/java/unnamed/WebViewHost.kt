package unnamed

import androidx.viewbinding.ViewBinding

/** A screen whose binding's root is a WebView; LambdaDispatcher2's last kind loads URLs in it. */
interface WebViewHost {
    val binding: ViewBinding
}
