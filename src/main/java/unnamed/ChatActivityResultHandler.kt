/*
 * Handles results delivered to the chat screen, choosing its behaviour by the case index it was
 * built with: 0 for a picked image, 1 for a picked PDF, and any other value for a permission
 * request. An image result is stored on the activity as a URI and a decoded bitmap, sets the
 * pending file type to image and loads a preview. A PDF result is copied to a temp file and, if
 * small enough, either uploaded to the current conversation or used to create a new one. A
 * permission result opens the recording dialog and starts speech recognition only when every
 * recording permission was granted.
 */
package unnamed

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.bumptech.glide.Glide

import java.io.FileNotFoundException

class ChatActivityResultHandler(val activity: ChatActivity, val caseIndex: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        // The case index is fixed at construction, so one handler instance serves one kind of
        // result, and each branch casts the result to the type that kind delivers.
        when (caseIndex) {
            0 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // A missing data URI is stored as Uri.EMPTY rather than null, keeping
                        // imageUri non-null.
                        activity.imageUri = intent.data ?: Uri.EMPTY

                        try {
                            // Only a FileNotFoundException from opening the stream is caught here;
                            // any other exception propagates to the caller.
                            val bitmap = BitmapFactory.decodeStream(
                                activity.getContentResolver()
                                    .openInputStream(activity.imageUri)
                            )
                            activity.bitmapImage = bitmap
                            // Show preview and the user can click button send
                            activity.viewModel.fileType.setValue(MessageType.IMAGE)
                            // Glide.with rejects a destroyed activity, so the preview load is
                            // skipped once the activity is finishing or destroyed, while the
                            // bitmap and file type above are still set.
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                Glide.with(activity)
                                    .load(activity.imageUri)
                                    .into(activity.getBinding().imvFileSend)
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            1 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        activity.pdfUri = intent.data ?: Uri.EMPTY
                        // The picked document is copied to a temporary file, and it is accepted
                        // only if its length is below 10240 × 1000 = 10,240,000 bytes; a file of
                        // 10,240,000 bytes or more shows the toast instead.
                        try {

                            // Make file from the uri

                            val pdfFile = FileUtils.copyUriToTempFile(
                                activity,
                                activity.pdfUri
                            )


                            // If file size is 10 MB or more, notify and stop performing.
                            if (pdfFile.length() < 10240L * 1000) {
                                // Show preview
                                activity.viewModel.fileType.setValue(MessageType.PDF)

                                // Add file to chat
                                if (activity.conversationId != null && !activity.conversationId!!
                                        .isEmpty()
                                ) {
                                    // With a non-null, non-empty conversation id, the PDF is
                                    // uploaded into that conversation, passing an observer built
                                    // with case 4.
                                    activity.viewModel.uploadPdf(
                                        activity.conversationId!!,
                                        pdfFile, ChatActivityObserver(activity, 4)
                                    )
                                } else {
                                    // Without a conversation id, a new conversation is requested
                                    // with an empty first argument and the temp file's name, and
                                    // the callback receives the activity and the file.
                                    activity.viewModel.createConversation(
                                        "",
                                        pdfFile.getName(),
                                        PdfConversationCreatedCallback(activity, pdfFile, 0)
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.maximum_file_size_is_10mb),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // The result maps permission names to granted flags; a permission missing from the
                // map counts as not granted, because only an exact true passes the check below.
                val permissions = o as Map<*, *>

                // readyToSpeak stays true only if every entry in RecordPermissions.permissions is
                // granted; an empty permission list would leave it true.
                var readyToSpeak: Boolean = true
                for (perm in RecordPermissions.permissions) {
                    if (permissions.get(perm) != true) {
                        readyToSpeak = false
                    }
                }
                if (readyToSpeak) {
                    // The dialog is shown before listening starts; any exception from either step,
                    // including the NullPointerException raised by !! when speechRecognizer is
                    // null, is only printed.
                    try {
                        // open the dialog
                        activity.rmsDialog.show(
                            activity.getSupportFragmentManager(),
                            activity.rmsDialog.getTag()
                        )
                        val speechRecognizer = activity.speechRecognizer
                        speechRecognizer!!.startListening(activity.speechIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Any denied or missing permission shows a long toast and does nothing else.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_grant_recording_permission_to_use_this_function),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
