package unnamed

import com.google.gson.Gson

/** One shared Gson, handed out by getInstance (SwitchedInitializer branches 4 and 25). */
class JsonHelper private constructor() {
    val gson = Gson()

    companion object {
        private val shared by lazy { JsonHelper() }

        @JvmStatic
        fun getInstance(): JsonHelper = shared
    }
}
