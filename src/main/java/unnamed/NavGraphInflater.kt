package unnamed

import android.content.Context
import org.xmlpull.v1.XmlPullParser

/** Reads a navigation graph resource: the root <navigation> element's id and start destination. */
class NavGraphInflater(val context: Context) {
    class Graph(val id: Int, val startDestination: Int)

    fun inflate(graphResId: Int): Graph {
        val parser = context.resources.getXml(graphResId)
        try {
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
            if (type != XmlPullParser.START_TAG) throw IllegalArgumentException("No start tag found in navigation graph $graphResId")
            val id = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
            val start = parser.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "startDestination", 0)
            return Graph(id, start)
        } finally {
            parser.close()
        }
    }
}
