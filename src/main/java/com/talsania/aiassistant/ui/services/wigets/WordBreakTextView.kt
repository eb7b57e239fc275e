/*
 * Splits text into word ranges with the locale's word BreakIterator, drops lone punctuation and
 * whitespace, and merges word, hyphen, word into one range before covering each range with a
 * WordClickSpan. setClickableText rebuilds wordSpans and passes onSpanClicked to every span as its
 * callback, so taps come back into this view. The view keeps at most one span highlighted in
 * selectedSpan and reports that span's text through onWordClicked.
 */
package com.talsania.aiassistant.ui.services.wigets

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.text.BreakIterator
import java.util.Locale
import unnamed.ClassNameHelper
import unnamed.WordClickSpan
import unnamed.WordRange

/**
 * DEFAULT_FLAG is passed as the defStyleAttr argument, and 0 means no default style attribute is
 * looked up.
 */
class WordBreakTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, DEFAULT_FLAG) {
    private val logger by lazy { ClassNameHelper(this::class) }

    var onWordClicked: ((String?) -> Unit)? = null
    /**
     * Spans in the order their ranges appear in the text; cleared at the start of each
     * setClickableText call.
     */
    val wordSpans = mutableListOf<WordClickSpan>()
    var selectedSpan: WordClickSpan? = null

    fun setClickableText(text: String?, locale: Locale) {
        if (text == null) {
            setText(null)
            wordSpans.clear()
            selectedSpan = null
            return
        }

        wordSpans.clear()
        val wordSpanList = mutableListOf<WordRange>()
        val iterator = BreakIterator.getWordInstance(locale)
        iterator.setText(text)

        var start = iterator.first()
        // Each pair of consecutive boundaries [start, end) is one segment: a word, a punctuation
        // mark or a run of whitespace.
        var end = iterator.next()
        var previousWord: String? = null

        while (end != BreakIterator.DONE) {
            val word = text.substring(start, end)

            when {
                // スキップ条件：句読点単独、空白、または空文字列
                word.length == 1 && CharCategory.OTHER_PUNCTUATION.contains(word[0]) -> {
                    // 句読点単独はスキップ
                }
                word.isBlank() -> {
                    // 空文字列、空白文字列はスキップ
                }
                // ハイフンが単独でリストの最後にあり、かつその前に単語がある場合
                wordSpanList.size >= 2 && wordSpanList.last().word.length == 1 &&
                        CharCategory.DASH_PUNCTUATION.contains(wordSpanList.last().word[0]) -> {
                    // 最後のハイフンを削除
                    val hyphen = wordSpanList.removeAt(wordSpanList.lastIndex)
                    // さらに、その前の単語もハイフンと結合して1個の単語にする
                    val baseWord = wordSpanList.removeAt(wordSpanList.lastIndex)
                    // For "well-known" the segments well, - and known arrive in turn. Well and -
                    // are added, then known finds the lone hyphen last, so both are removed and
                    // replaced by one range "well-known" from well's start to known's end. Blank
                    // segments are skipped before this check, so in "well- known" the combined
                    // word omits the space while its range still covers it.
                    val combined = StringBuilder(hyphen.word).insert(0, baseWord.word).append(word).toString()
                    wordSpanList.add(WordRange(combined, baseWord.start, end))
                }
                // 通常の処理
                else -> {
                    // ハイフンが単独でリストの最後にある場合は削除
                    if (wordSpanList.isNotEmpty() && wordSpanList.last().word.length == 1 &&
                        CharCategory.DASH_PUNCTUATION.contains(wordSpanList.last().word[0])
                    ) {
                        // Only reached when the list holds a single entry, since two or more fall
                        // into the branch above, so a hyphen at the very start is dropped once a
                        // word follows it.
                        wordSpanList.removeAt(wordSpanList.lastIndex)
                    }

                    // previousWord is the raw previous segment, skipped ones included, so in "a -
                    // b" the hyphen after the space is never added and a and b stay separate.
                    if (word.length == 1 && CharCategory.DASH_PUNCTUATION.contains(word[0]) && previousWord?.isBlank() == true) {
                        // 空白の直後にある単独のハイフンはスキップ
                    } else {
                        wordSpanList.add(WordRange(word, start, end))
                    }
                }
            }

            start = end
            end = iterator.next()
            previousWord = word
        }

        // デバッグ用：単語リストを出力
        logger.d(wordSpanList.toString())

        val spannable = SpannableString(text)
        wordSpanList.forEach { wordItem ->
            val wordText = wordItem.word
            val clickSpan = WordClickSpan(this, wordText, ::onSpanClicked)
            spannable.setSpan(clickSpan, wordItem.start, wordItem.end, 0)
            wordSpans.add(clickSpan)
        }

        // LinkMovementMethod routes taps on the text to the clickable spans inside it.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Clicking the selected span clears it. Clicking another span clears the old highlight first,
     * so at most one span stays highlighted. onWordClicked receives the new selection's text, or
     * null after a deselect.
     */
    fun onSpanClicked(wordClickSpan: WordClickSpan) {
        if (wordClickSpan.highlighted) {
            wordClickSpan.highlighted = false
            selectedSpan = null
        } else {
            selectedSpan?.highlighted = false
            selectedSpan = wordClickSpan
            wordClickSpan.highlighted = true
        }
        onWordClicked?.invoke(selectedSpan?.text)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
