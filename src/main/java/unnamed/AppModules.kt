package unnamed

import android.content.Context
import com.talsania.aiassistant.R
import org.koin.dsl.module

/** The app's Koin modules, loaded at start after the module that declares the Context. */
object AppModules {
    val modules = listOf(
        module {
            single {
                val context = get<Context>()
                PreferenceStore(context.getSharedPreferences(context.getString(R.string.app_name), 0))
            }
        }
    )
}
