package unnamed

/*
 * The crash-report models that AppUtilities.configure registers: each type is abstract and its
 * Value class is the one concrete form, so both map to the same encoder.
 */

abstract class CrashReport

class CrashReportValue : CrashReport()

abstract class ReportSession

class ReportSessionValue : ReportSession()

abstract class SessionApplication

class SessionApplicationValue : SessionApplication()

abstract class ApplicationOrganization

class ApplicationOrganizationValue : ApplicationOrganization()

abstract class SessionUser

class SessionUserValue : SessionUser()

abstract class OperatingSystemInfo

class OperatingSystemInfoValue : OperatingSystemInfo()

abstract class SessionDevice

class SessionDeviceValue : SessionDevice()

abstract class SessionEvent

class SessionEventValue : SessionEvent()

abstract class EventApplication

class EventApplicationValue : EventApplication()

abstract class ApplicationExecution

class ApplicationExecutionValue : ApplicationExecution()

abstract class ExecutionThread

class ExecutionThreadValue : ExecutionThread()

abstract class ThreadFrame

class ThreadFrameValue : ThreadFrame()

abstract class ExecutionException

class ExecutionExceptionValue : ExecutionException()

abstract class AppExitInfo

class AppExitInfoValue : AppExitInfo()

abstract class BuildIdMapping

class BuildIdMappingValue : BuildIdMapping()

abstract class ExecutionSignal

class ExecutionSignalValue : ExecutionSignal()

abstract class BinaryImage

class BinaryImageValue : BinaryImage()

abstract class CustomAttribute

class CustomAttributeValue : CustomAttribute()

abstract class EventDevice

class EventDeviceValue : EventDevice()

abstract class EventLog

class EventLogValue : EventLog()

abstract class RolloutsState {
    abstract val rolloutAssignments: List<RolloutAssignment>
}

class RolloutsStateValue(override val rolloutAssignments: List<RolloutAssignment>) : RolloutsState()

abstract class RolloutAssignment {
    abstract val rolloutId: String
    abstract val parameterKey: String
    abstract val parameterValue: String
    abstract val variantId: String
    abstract val templateVersion: Long
}

class RolloutAssignmentValue(
    override val rolloutId: String,
    override val parameterKey: String,
    override val parameterValue: String,
    override val variantId: String,
    override val templateVersion: Long
) : RolloutAssignment()

abstract class RolloutVariant

class RolloutVariantValue : RolloutVariant()

abstract class FilesPayload

class FilesPayloadValue : FilesPayload()

abstract class PayloadFile

class PayloadFileValue : PayloadFile()
