package unnamed

import com.talsania.aiassistant.datas.models.ReqOCRImage
import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResOCRImage
import com.google.gson.Gson

class EnhanceOcrImageCoroutine(val repository: ChatRepository, val id: String, val reqImage: ReqOCRImage) {
    suspend operator fun invoke() {
        val result = repository.ocrResult
        val loading = repository.isLoading
        try {
            val response = repository.chatApiService.uploadOcrImage(id, reqImage)
            if (response.isSuccessful) {
                // Loading is cleared before the body is examined, so it ends false on every path
                // that gets a response.
                loading.value = false
                val responseData = response.body() as ResBodyData?
                if (responseData != null && responseData.code == 200) {
                    val decryptedData = try {
                        // A failed decrypt becomes an empty string instead of leaving invoke
                        // through the outer catch.
                        SaltedAesDecryptor.decrypt(responseData.data, repository.secretKey)
                    } catch (e: Exception) {
                        ""
                    }
                    result.value = Gson().fromJson(
                        decryptedData,
                        ResOCRImage.Data::class.java
                    ) as ResOCRImage.Data?
                } else {
                    // A null body or a non-200 code still publishes an empty Data, so observers
                    // always get a result.
                    result.value = ResOCRImage.Data()
                }
            } else {
                loading.value = false
                result.value = ResOCRImage.Data()
            }
        } catch (e: Exception) {
            // Only loading is reset here; result keeps whatever value it held before.
            e.printStackTrace()
            loading.value = false
        }
    }
}
