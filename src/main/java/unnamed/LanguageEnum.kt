package unnamed

import com.talsania.aiassistant.R

/** The languages the app can be shown in: code, display name and flag. */
enum class LanguageEnum(val code: String, val languageName: Int, val languageFlag: Int) {
    ENGLISH("en", R.string.lang_english, R.drawable.bg_g1_solid),
    VIETNAMESE("vi", R.string.lang_vietnamese, R.drawable.bg_g1_solid),
    SPANISH("es", R.string.lang_spanish, R.drawable.bg_g1_solid),
    FRENCH("fr", R.string.lang_french, R.drawable.bg_g1_solid),
    GERMAN("de", R.string.lang_german, R.drawable.bg_g1_solid),
    PORTUGUESE("pt", R.string.lang_portuguese, R.drawable.bg_g1_solid),
    HINDI("hi", R.string.lang_hindi, R.drawable.bg_g1_solid);

    val languageCode: String get() = code

    companion object {
        @JvmStatic
        fun findByCode(code: String): LanguageEnum? = AppUtilities.findByCode(code)
    }
}
