package unnamed

import android.widget.TextView

/** Holds a TextView for a callback that updates it. */
class TextViewWrapper(@JvmField val textView: TextView)
