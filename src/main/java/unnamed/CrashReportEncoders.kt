package unnamed

/*
 * One encoder per crash-report model, each a single shared INSTANCE that AppUtilities.configure
 * registers for the model type and its Value class.
 */

class CrashReportEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CrashReportEncoder()
    }
}

class ReportSessionEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ReportSessionEncoder()
    }
}

class SessionApplicationEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionApplicationEncoder()
    }
}

class ApplicationOrganizationEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ApplicationOrganizationEncoder()
    }
}

class SessionUserEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionUserEncoder()
    }
}

class OperatingSystemInfoEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = OperatingSystemInfoEncoder()
    }
}

class SessionDeviceEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionDeviceEncoder()
    }
}

class SessionEventEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionEventEncoder()
    }
}

class EventApplicationEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EventApplicationEncoder()
    }
}

class ApplicationExecutionEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ApplicationExecutionEncoder()
    }
}

class ExecutionThreadEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExecutionThreadEncoder()
    }
}

class ThreadFrameEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ThreadFrameEncoder()
    }
}

class ExecutionExceptionEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExecutionExceptionEncoder()
    }
}

class AppExitInfoEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AppExitInfoEncoder()
    }
}

class BuildIdMappingEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BuildIdMappingEncoder()
    }
}

class ExecutionSignalEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExecutionSignalEncoder()
    }
}

class BinaryImageEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BinaryImageEncoder()
    }
}

class CustomAttributeEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CustomAttributeEncoder()
    }
}

class EventDeviceEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EventDeviceEncoder()
    }
}

class EventLogEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EventLogEncoder()
    }
}

class RolloutsStateEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = RolloutsStateEncoder()
    }
}

class RolloutAssignmentEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = RolloutAssignmentEncoder()
    }
}

class RolloutVariantEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = RolloutVariantEncoder()
    }
}

class FilesPayloadEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = FilesPayloadEncoder()
    }
}

class PayloadFileEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PayloadFileEncoder()
    }
}

class ProcessDetailsEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ProcessDetailsEncoder()
    }
}
