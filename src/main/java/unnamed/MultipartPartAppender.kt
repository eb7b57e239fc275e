/*
 * Adds a non-null multipart file part to the request's builder, and a null value is skipped
 * without error.
 */
package unnamed

import okhttp3.MultipartBody

object MultipartPartAppender : BindingAdapter() {

    override fun addPart(requestBody: MultipartRequest, value: Any?) {
        val filePart = value as MultipartBody.Part?
        if (filePart != null) {
            val multipartBuilder = requestBody.builder
            multipartBuilder.addPart(filePart)
        }
    }
}
