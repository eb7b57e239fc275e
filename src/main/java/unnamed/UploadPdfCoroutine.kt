package unnamed

import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResultUploadPdf
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketException
import okhttp3.MultipartBody

class UploadPdfCoroutine(
    val repository: ChatRepository,
    val type: String,
    val file: MultipartBody,
    val tokenFile: (token: String) -> Unit
) {

    suspend operator fun invoke() {
        try {
            // A body that is not ResBodyData fails the cast and goes to the generic handler.
            val uploadedPdf = repository.chatApiService.uploadFile(type, AuthInterceptor.token, file) as ResBodyData

            // Cleared as soon as the call returns, before the code is checked.
            repository.loadingPdfUpload.value = false

            if (uploadedPdf.code == 200) {
                val decryptedData = try {
                    SaltedAesDecryptor.decrypt(uploadedPdf.data, repository.secretKey)
                } catch (e: Exception) {
                    ""  /* ignore */
                }
                // If parsing yields null, the non-null cast throws and the generic handler passes
                // an empty token.
                val resultUploadPdf = Gson().fromJson(
                    decryptedData,
                    ResultUploadPdf.Data::class.java
                ) as ResultUploadPdf.Data
                // Every path ends by calling tokenFile; failure paths pass an empty name.
                tokenFile(resultUploadPdf.filename ?: "")

                val preferenceHolder = repository.dataManager().preferences()
                val preferences = preferenceHolder.sharedPreferences
                // An unset counter starts from the remote daily allowance, so a default of 5 is
                // stored as 4.
                val uploadPdfCurrent = preferences.getInt(
                    "count_up_file_pdf",
                    RemoteAdConfig.getPlusEveryDayUpPdf()
                ) - 1
                val editor = preferences.edit()
                editor.putInt("count_up_file_pdf", uploadPdfCurrent)
                editor.apply()
            } else {
                tokenFile("")
            }
        } catch (e: SocketException) {
            repository.loadingPdfUpload.value = false
            e.printStackTrace()
            repository.networkError.value = true
            tokenFile("")
        } catch (e: IOException) {
            repository.loadingPdfUpload.value = false
            e.printStackTrace()
            repository.networkError.value = true
            tokenFile("")
        } catch (exception: Exception) {
            repository.loadingPdfUpload.value = false
            exception.printStackTrace()
            tokenFile("")
        }
    }


}
