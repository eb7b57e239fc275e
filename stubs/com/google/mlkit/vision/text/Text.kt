// Stand-in for ML Kit's Text (com.google.mlkit.vision.text), which is not served: the recognized
// text and its blocks, each block's text and box.
package com.google.mlkit.vision.text

import android.graphics.Rect

class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String, val boundingBox: Rect?) {
        val lines: List<Line> get() = text.lines().map { Line(it) }
    }

    class Line(val text: String)
}
