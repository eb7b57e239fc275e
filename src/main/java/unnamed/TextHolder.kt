package unnamed

import android.widget.TextView

/** Holds the label that LambdaDispatcher2 kind 4 fills with the text it is given. */
class TextHolder(@JvmField val label: TextView)
