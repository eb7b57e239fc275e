package unnamed

import com.google.android.gms.tasks.Task

/** The installation service's client; both calls complete with their value or fail. */
interface InstallationsClient : InstallationsApi {
    fun getToken(): Task<TokenResult>

    fun getId(): Task<String>
}
