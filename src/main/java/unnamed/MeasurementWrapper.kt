/*
 * Turns the callback-based MeasurementManager calls into suspend functions. Each open method
 * delegates to a private helper that suspends with suspendCancellableCoroutine. The helper hands
 * the manager a CallbackExecutor(2) and a MeasurementCallback wrapping the continuation, so the
 * caller stays suspended until that callback resumes it. registerAppSource is the exception: it
 * runs a MeasurementScopeBlock inside coroutineScope instead. Subclasses can override any public
 * method and still reach the manager through the private helpers.
 */
package unnamed

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.SourceRegistrationRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementWrapper(val mMeasurementManager: MeasurementManager) {
    /**
     * Returns whatever Int the status callback resumes the continuation with.
     */
    open suspend fun getMeasurementStatus(): Int {
        return getMeasurementStatusRequest()
    }

    /**
     * inputEvent is optional and is forwarded as is, null included.
     */
    open suspend fun registerSource(sourceRegistrationRequest: Uri, inputEvent: InputEvent?){
        registerSourceRequest(sourceRegistrationRequest, inputEvent)
    }

    open suspend fun registerWebSource(sourceRegistrationRequest: WebSourceRegistrationRequest){
        registerWebSourceRequest(sourceRegistrationRequest)
    }

    open suspend fun registerTrigger(uri: Uri){
        registerTriggerRequest(uri)
    }

    open suspend fun registerWebTrigger(triggerRegistrationRequest: WebTriggerRegistrationRequest){
        registerWebTriggerRequest(triggerRegistrationRequest)
    }

    open suspend fun deleteRegistrations(deletionRequest: DeletionRequest){
        deleteRegistrationsRequest(deletionRequest)
    }

    open suspend fun registerAppSource(request: SourceRegistrationRequest){
        registerAppSourceRequest(request)
    }


    /**
     * Declared as Unit, so the callback's resume value is not returned to callers.
     */
    private suspend fun registerWebSourceRequest(sourceRegistrationRequest: WebSourceRegistrationRequest):Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerWebSource(sourceRegistrationRequest, CallbackExecutor(2), MeasurementCallback(it))
    }

    private suspend fun getMeasurementStatusRequest() : Int = suspendCancellableCoroutine {
        mMeasurementManager.getMeasurementApiStatus(CallbackExecutor(2), MeasurementCallback(it))
    }

    private suspend fun deleteRegistrationsRequest(deletionRequest: DeletionRequest):Unit = suspendCancellableCoroutine {
        mMeasurementManager.deleteRegistrations(deletionRequest, CallbackExecutor(2), MeasurementCallback(it))
    }

    private suspend fun registerSourceRequest(sourceRegistrationRequest: Uri, inputEvent: InputEvent?) : Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerSource(sourceRegistrationRequest,inputEvent, CallbackExecutor(2), MeasurementCallback(it))
    }

    /**
     * Unlike the other helpers, this passes itself, the request and 7 to MeasurementScopeBlock.
     * coroutineScope returns only after that block and any children it launches have finished.
     */
    private suspend fun registerAppSourceRequest(request: SourceRegistrationRequest):Unit {
        coroutineScope(MeasurementScopeBlock(this, request, 7))
    }

    private suspend fun registerWebTriggerRequest(triggerRegistrationRequest: WebTriggerRegistrationRequest):Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerWebTrigger(triggerRegistrationRequest, CallbackExecutor(2), MeasurementCallback(it))
    }

    private suspend fun registerTriggerRequest(uri: Uri):Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerTrigger(uri, CallbackExecutor(2), MeasurementCallback(it))
    }



}
