package unnamed

import android.content.Context
import com.talsania.aiassistant.R
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Koin modules, loaded at start after the module that declares the Context. */
object AppModules {
    val modules = listOf(
        module {
            single {
                val context = get<Context>()
                PreferenceStore(context.getSharedPreferences(context.getString(R.string.app_name), 0))
            }
            // Every ChatApiService call names an absolute URL, so the base URL is never used.
            single {
                OkHttpClient.Builder().addInterceptor(NoAuthInterceptor).addInterceptor(AuthInterceptor)
                    .addInterceptor(BackendUrlInterceptor).build()
            }
            single {
                Retrofit.Builder().baseUrl("https://app.example/").client(get())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ChatApiService::class.java)
            }
            single { ChatRepository() }
            single { GroupChatViewModel(get()) }
            single { AdsManager() }
        }
    )
}
