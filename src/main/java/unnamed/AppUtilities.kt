/*
 * Gathers unrelated callbacks and helpers behind one class, whose constructor value type is read
 * only by toString and by the branchless when blocks in the ad callbacks. The working paths trim
 * repeated stack-frame blocks, fetch session identifiers from an installations client, register
 * report encoders, pick a barcode encoder by format position, describe this app's processes
 * through ProcessRecordBuilder, and rewrap registrar components with a wrapped factory. The
 * companion holds shared instances, one per type code, plus static helpers. Those helpers decode
 * Base64, hex and UTF-8 input into ByteData, marshal Bundles through a Parcel, and read an ad
 * adapter setting by reflection.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.talsania.aiassistant.R
import com.google.android.gms.internal.mlkit_language_id_common.zzlt
import com.google.firebase.components.ComponentRegistrar
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap

/**
 * type is fixed at construction; only toString compares it to a value (21), and the when blocks in
 * the ad callbacks have no branches, so no type changes what they do.
 */
class AppUtilities(val type: Int) : RegistrarProcessor, ValueConsumer, ContainerFactory, MenuPresenterCallback,
    Configurer, CompletionListener, AdEventListener, SummaryProvider, FloatValueParser, BarcodeEncoder,
    FrameTrimmingStrategy, IndexedEventHandler, ScrollFeedbackListener {
    override fun handleEvent(code: Int, payload: Any?) {
    }

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {
    }

    override fun onAdLoaded() {
        when (type) {
        }
    }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {
    }

    private fun emptyStub() {
    }

    private fun emptyHook() {
    }

    private fun emptyHandler() {
    }

    private fun emptyCallback() {
    }

    private fun emptyListener() {
    }

    private fun emptyAction() {
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun collapseRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps a frame to the index where it last started a step; a hit means the frames from
        // there up to here might repeat straight after.
        val repeats = mutableMapOf<StackTraceElement, Int>()
        val output = arrayOfNulls<StackTraceElement>(frames.size)
        var writeIndex = 0
        // Counts consecutive collapsed blocks since the last new frame; copying stops once it
        // reaches 10, so a block appears at most ten times in a row: the first write plus nine
        // copies.
        var loggedFrames = 1

        var index = 0
        while (index < frames.size) {
            val frame = frames[index]
            val prevIndex = repeats[frame]
            val collapsed = prevIndex != null && run {
                val prevStart = prevIndex
                val window = index - prevStart
                // A repeat is only possible if the whole window after index still fits in the
                // array; otherwise the frame is handled as new.
                if (index + window > frames.size) return@run false

                var match = true
                var i = 0
                while (i < window) {
                    if (frames[prevStart + i] != frames[index + i]) {
                        match = false
                        break
                    }
                    i++
                }
                match
            }

            // Index of the last frame handled in this step; a repeated block is skipped as a whole.
            val lastIndex: Int
            // Example with frames A,B,A,B,A,B: A and B are written at 0 and 1; at index 2, A was
            // seen at 0, the window of 2 matches, so A,B is copied and index jumps to 4; index 4
            // then matches against 2 in the same way.
            if (collapsed) {
                val skip = index - prevIndex!!
                if (loggedFrames < 10) {
                    System.arraycopy(frames, index, output, writeIndex, skip)
                    writeIndex += skip
                    loggedFrames++
                }
                lastIndex = index + skip - 1
            } else {
                output[writeIndex++] = frames[index]
                // A new frame ends any repeat run, so the copy budget starts over for the next
                // one.
                loggedFrames = 1
                lastIndex = index
            }

            // Only the frame that starts the step is recorded; for a collapsed block the other
            // frames keep their earlier indices.
            repeats[frame] = index
            index = lastIndex + 1
        }

        val trimmed = arrayOfNulls<StackTraceElement>(writeIndex)
        System.arraycopy(output, 0, trimmed, 0, writeIndex)
        // Returns the input array itself when nothing was dropped, so callers may get either a new
        // array or the same one.
        return if (writeIndex < frames.size) trimmed as Array<StackTraceElement> else frames
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun onAdImpression() {
        when (type) {
        }
    }

    override fun onAdError(adError: String) {
        when (type) {
        }
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // The cast requires an EditTextPreference; any other Preference throws ClassCastException
        // here.
        val editText = preference as EditTextPreference
        // Null or empty text shows the not_set string resource instead.
        return if (!TextUtils.isEmpty(editText.text)) editText.text else editText.context.getString(R.string.not_set)
    }

    override fun accept(value: Any?) {
    }

    override fun onComplete() {
    }

    /**
     * Each identifier is fetched in its own try, so a failure in one step, the cast to
     * InstallationsClient included, is logged and leaves that value empty while the other is still
     * fetched.
     */
    suspend fun fetchSessionIdentifiers(installations: InstallationsApi): SessionIdentifiers {
        var firebaseToken = ""
        try {
            val task = installations as InstallationsClient
            firebaseToken = (IconCompatHelper.await(task.getToken()) as TokenResult).token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
        }
        var firebaseInstallationId = ""
        try {
            val task = installations as InstallationsClient
            // A null id is turned into an empty string, so both fields are always non-null.
            firebaseInstallationId = IconCompatHelper.await(task.getId()) as String? ?: ""
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        // The installation id goes first and the token second.
        return SessionIdentifiers(firebaseInstallationId, firebaseToken)
    }

    /**
     * Every report type is registered twice, once for itself and once for its Value counterpart,
     * both mapped to the same shared encoder instance; a new type follows the same pair pattern.
     */
    override fun configure(config: EncoderRegistry) {
        config.registerEncoder(CrashReport::class.java, CrashReportEncoder.INSTANCE)
        config.registerEncoder(CrashReportValue::class.java, CrashReportEncoder.INSTANCE)
        config.registerEncoder(ReportSession::class.java, ReportSessionEncoder.INSTANCE)
        config.registerEncoder(ReportSessionValue::class.java, ReportSessionEncoder.INSTANCE)
        config.registerEncoder(SessionApplication::class.java, SessionApplicationEncoder.INSTANCE)
        config.registerEncoder(SessionApplicationValue::class.java, SessionApplicationEncoder.INSTANCE)
        config.registerEncoder(ApplicationOrganization::class.java, ApplicationOrganizationEncoder.INSTANCE)
        config.registerEncoder(ApplicationOrganizationValue::class.java, ApplicationOrganizationEncoder.INSTANCE)
        config.registerEncoder(SessionUser::class.java, SessionUserEncoder.INSTANCE)
        config.registerEncoder(SessionUserValue::class.java, SessionUserEncoder.INSTANCE)
        config.registerEncoder(OperatingSystemInfo::class.java, OperatingSystemInfoEncoder.INSTANCE)
        config.registerEncoder(OperatingSystemInfoValue::class.java, OperatingSystemInfoEncoder.INSTANCE)
        config.registerEncoder(SessionDevice::class.java, SessionDeviceEncoder.INSTANCE)
        config.registerEncoder(SessionDeviceValue::class.java, SessionDeviceEncoder.INSTANCE)
        config.registerEncoder(SessionEvent::class.java, SessionEventEncoder.INSTANCE)
        config.registerEncoder(SessionEventValue::class.java, SessionEventEncoder.INSTANCE)
        config.registerEncoder(EventApplication::class.java, EventApplicationEncoder.INSTANCE)
        config.registerEncoder(EventApplicationValue::class.java, EventApplicationEncoder.INSTANCE)
        config.registerEncoder(ApplicationExecution::class.java, ApplicationExecutionEncoder.INSTANCE)
        config.registerEncoder(ApplicationExecutionValue::class.java, ApplicationExecutionEncoder.INSTANCE)
        config.registerEncoder(ExecutionThread::class.java, ExecutionThreadEncoder.INSTANCE)
        config.registerEncoder(ExecutionThreadValue::class.java, ExecutionThreadEncoder.INSTANCE)
        config.registerEncoder(ThreadFrame::class.java, ThreadFrameEncoder.INSTANCE)
        config.registerEncoder(ThreadFrameValue::class.java, ThreadFrameEncoder.INSTANCE)
        config.registerEncoder(ExecutionException::class.java, ExecutionExceptionEncoder.INSTANCE)
        config.registerEncoder(ExecutionExceptionValue::class.java, ExecutionExceptionEncoder.INSTANCE)
        config.registerEncoder(AppExitInfo::class.java, AppExitInfoEncoder.INSTANCE)
        config.registerEncoder(AppExitInfoValue::class.java, AppExitInfoEncoder.INSTANCE)
        config.registerEncoder(BuildIdMapping::class.java, BuildIdMappingEncoder.INSTANCE)
        config.registerEncoder(BuildIdMappingValue::class.java, BuildIdMappingEncoder.INSTANCE)
        config.registerEncoder(ExecutionSignal::class.java, ExecutionSignalEncoder.INSTANCE)
        config.registerEncoder(ExecutionSignalValue::class.java, ExecutionSignalEncoder.INSTANCE)
        config.registerEncoder(BinaryImage::class.java, BinaryImageEncoder.INSTANCE)
        config.registerEncoder(BinaryImageValue::class.java, BinaryImageEncoder.INSTANCE)
        config.registerEncoder(CustomAttribute::class.java, CustomAttributeEncoder.INSTANCE)
        config.registerEncoder(CustomAttributeValue::class.java, CustomAttributeEncoder.INSTANCE)
        // ProcessDetails and ProcessRecord do not follow the Value naming but share
        // ProcessDetailsEncoder in the same way.
        config.registerEncoder(ProcessDetails::class.java, ProcessDetailsEncoder.INSTANCE)
        config.registerEncoder(ProcessRecord::class.java, ProcessDetailsEncoder.INSTANCE)
        config.registerEncoder(EventDevice::class.java, EventDeviceEncoder.INSTANCE)
        config.registerEncoder(EventDeviceValue::class.java, EventDeviceEncoder.INSTANCE)
        config.registerEncoder(EventLog::class.java, EventLogEncoder.INSTANCE)
        config.registerEncoder(EventLogValue::class.java, EventLogEncoder.INSTANCE)
        config.registerEncoder(RolloutsState::class.java, RolloutsStateEncoder.INSTANCE)
        config.registerEncoder(RolloutsStateValue::class.java, RolloutsStateEncoder.INSTANCE)
        config.registerEncoder(RolloutAssignment::class.java, RolloutAssignmentEncoder.INSTANCE)
        config.registerEncoder(RolloutAssignmentValue::class.java, RolloutAssignmentEncoder.INSTANCE)
        config.registerEncoder(RolloutVariant::class.java, RolloutVariantEncoder.INSTANCE)
        config.registerEncoder(RolloutVariantValue::class.java, RolloutVariantEncoder.INSTANCE)
        config.registerEncoder(FilesPayload::class.java, FilesPayloadEncoder.INSTANCE)
        config.registerEncoder(FilesPayloadValue::class.java, FilesPayloadEncoder.INSTANCE)
        config.registerEncoder(PayloadFile::class.java, PayloadFileEncoder.INSTANCE)
        config.registerEncoder(PayloadFileValue::class.java, PayloadFileEncoder.INSTANCE)
    }

    /**
     * The container must be a RestrictedDependencyContainer; the settings and executor are read
     * from it, and a new LanguageIdentifierFactory(0) is returned each time.
     */
    override fun create(container: DependencyContainer): Any {
        val bridgeProvider = container as RestrictedDependencyContainer
        val mainContent = bridgeProvider.get(LanguageIdSettings::class.java) as LanguageIdSettings
        val adContainer = bridgeProvider.get(ExecutorSelector::class.java) as ExecutorSelector
        val adAttributionBinder = LanguageIdentifierFactory(0)
        // One of two labels is passed to zzlt.zzb, chosen by the bundled flag of the settings.
        zzlt.zzb(if (mainContent.bundled) "language-id" else "play-services-mlkit-language-id")
        return adAttributionBinder
    }

    override fun scaleByFloat(reader: JsonValueReader, scale: Float): Any {
        // Reads the next float and scales it; for example, 1.5 with scale 2 gives 3.0, returned
        // boxed as Any.
        return JsonNumbers.nextFloat(reader) * scale
    }

    @Throws(EncodingException::class)
    override fun encodeWithFormat(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        // BarcodeFormats.indexOf yields a position in its table, not the format value itself;
        // positions 9, 12, 13 and anything not listed throw IllegalArgumentException naming the
        // format.
        val encoder: BarcodeEncoder = when (BarcodeFormats.indexOf(format)) {
            0 -> AztecBarcodeEncoder(11)
            1 -> CodabarBarcodeEncoder()
            2 -> LinearBarcodeEncoder(2)
            3 -> LinearBarcodeEncoder(3)
            4 -> LinearBarcodeEncoder(1)
            5 -> MatrixBarcodeEncoder(15)
            6 -> EanUpcBarcodeEncoder(1)
            7 -> EanUpcBarcodeEncoder(0)
            8 -> LinearBarcodeEncoder(0)
            10 -> MatrixBarcodeEncoder(26)
            11 -> QrBarcodeEncoder(27)
            14 -> UpcABarcodeEncoder(11)
            15 -> EanUpcBarcodeEncoder(2)
            else -> throw IllegalArgumentException("No encoder available for format ${BarcodeFormats.nameOf(format)}")
        }
        // The chosen encoder receives the same arguments, the original format included.
        return encoder.encodeWithFormat(contents, format, hints)
    }

    /**
     * Prefers the record from getRunningProcesses whose pid matches this process; a record is
     * built locally only when none matches.
     */
    fun currentProcessDetails(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        val current = getRunningProcesses(context).firstOrNull { it.pid == myPid }
        if (current == null) {
            val sdk = Build.VERSION.SDK_INT
            // The name source depends on API level: above 33 Process.myProcessName, from 28 to 33
            // Application.getProcessName with null mapped to empty, and below 28 an empty name.
            val processName: String = if (sdk > 33) {
                Process.myProcessName()
            } else if (sdk >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            val builder = ProcessRecordBuilder()
            builder.processName = processName
            builder.pid = myPid
            // flags collects bit 1 here and bits 2 and 4 below, so setFlags ends with all three
            // set on top of its earlier value.
            val flags = (builder.setFlags.toInt() or 1).toByte()
            // The local fallback reports importance 0 and marks the process as not the default
            // one.
            builder.importance = 0
            builder.isDefaultProcess = false
            builder.setFlags = ((flags.toInt() or 2) or 4).toByte()
            return builder.build()
        }
        return current
    }

    /**
     * 7 maps to 6; every other input, negatives included, maps to 3.
     */
    fun mapValue(value: Int): Int {
        return when (value) {
            7 -> 6
            else -> 3
        }
    }

    /**
     * Rebuilds each named component with the same interfaces, dependencies, instantiation, type
     * and events, but with its factory wrapped by ComponentFactoryWrapper(name, component, 2);
     * unnamed components pass through unchanged, and input order is kept.
     */
    override fun wrapComponents(registrar: ComponentRegistrar): List<RegistrarComponent<*>> = buildList {
        registrar.components.forEach { component ->
            val name = component.name
            if (name != null) {
                val factory = ComponentFactoryWrapper(name, component, 2)
                add(
                    RegistrarComponent<Any>(
                        name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.componentType,
                        factory,
                        component.publishedEvents
                    )
                )
            } else {
                add(component)
            }
        }
    }

    /**
     * Only type 21 gets a fixed name; every other type uses the default Object string.
     */
    override fun toString(): String {
        return when (type) {
            21 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Shared instances, one for each type code from 1 to 9; instance starts null and is the
         * only mutable field here.
         */
        @JvmField
        val typeNine: AppUtilities = AppUtilities(9)

        @JvmField
        var instance: AppUtilities? = null

        @JvmField
        val typeSeven: AppUtilities = AppUtilities(7)

        @JvmField
        val typeEight: AppUtilities = AppUtilities(8)

        @JvmField
        val typeThree: AppUtilities = AppUtilities(3)

        @JvmField
        val typeFive: AppUtilities = AppUtilities(5)

        @JvmField
        val typeOne: AppUtilities = AppUtilities(1)

        @JvmField
        val typeTwo: AppUtilities = AppUtilities(2)

        @JvmField
        val typeSix: AppUtilities = AppUtilities(6)

        @JvmField
        val typeFour: AppUtilities = AppUtilities(4)

        /**
         * Reads the restrict-multiple-ads adapter key, with default false, through
         * AdapterSettings.getInstance and getBoolean(String, boolean) found by reflection. A
         * missing class or method, or a call that fails with one of the five caught exception
         * types, gives false; other exception types propagate.
         */
        @JvmStatic
        fun isMintegralMultipleAdsRestricted(): Boolean {
            return try {
                val adapterSettingsClass =
                    Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings")
                val getInstanceMethod = adapterSettingsClass.getDeclaredMethod("getInstance")
                getInstanceMethod.isAccessible = true
                // invoke receives null because getInstance is called as a static method.
                val adapterSettingsInstance = getInstanceMethod.invoke(null)

                val getBooleanMethod = adapterSettingsInstance.javaClass.getDeclaredMethod(
                    "getBoolean",
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                )
                getBooleanMethod.isAccessible = true
                val isMintegralMultipleAdsRestricted = getBooleanMethod.invoke(
                    adapterSettingsInstance,
                    "adapter:mintegral_android_restrict_multiple_ads",
                    false
                ) as Boolean

                isMintegralMultipleAdsRestricted
            } catch (classNotFoundException: ClassNotFoundException) {
                false
            } catch (noSuchMethodException: NoSuchMethodException) {
                false
            } catch (illegalAccessException: IllegalAccessException) {
                false
            } catch (invocationTargetException: InvocationTargetException) {
                false
            } catch (nullPointerException: NullPointerException) {
                false
            }
        }


        /**
         * Decodes standard or URL-safe Base64 into ByteData, returning null on any character
         * outside both alphabets and whitespace ('=' before the end included) or on a final group
         * of one character.
         */
        @JvmStatic
        fun decodeBase64(data: String): ByteData? {
            // Ignore trailing '=' padding and whitespace.
            var limit = data.length
            // Example: 6 data characters followed by two '=' leave limit at 6.
            while (limit > 0) {
                val c = data[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            // word is never reset; older bits shift above bit 23 and are never read, because each
            // emit uses only the low 24 bits.
            var word = 0
            (0..<limit).forEach { pos ->
                val c = data[pos].code
                var bits: Int
                // '+' and '-' both map to 62, and '/' and '_' both map to 63, so standard and
                // URL-safe input decode alike; whitespace inside the input is skipped without
                // counting.
                when (c) {
                    in 'A'.code..'Z'.code -> // char ASCII value
                        bits = c - 65
                    in 'a'.code..'z'.code -> // char ASCII value
                        bits = c - 97 + 26
                    in '0'.code..'9'.code -> // char ASCII value
                        bits = c - 48 + 52
                    '+'.code, '-'.code -> bits = 62
                    '/'.code, '_'.code -> bits = 63
                    '\n'.code, '\r'.code, ' '.code, '\t'.code -> return@forEach
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount.rem(4) == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // Continuing the example: limit 6 sizes out at 36/8 = 4 bytes; the first 4 characters
            // emit 3 bytes, the 2 left over give lastWordChars 2 and emit 1 more, so outCount is 4
            // and out is returned without a copy.
            val lastWordChars = inCount.rem(4)
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }

                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return out.let { ByteData(it) }

            // Copy the decoded bytes to a new, right-sized array.
            val prefix: ByteArray = out.copyOf(outCount)
            return ByteData(prefix)
        }

        /**
         * Requires an even length, else IllegalArgumentException quoting the input; each pair of
         * characters forms one byte, high digit first.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeHex(data: String): ByteData {
            require(
                data.length % 2 == 0
            ) { "Unexpected hex string: $data" }

            val result = ByteArray(data.length / 2)
            for (i in result.indices) {
                val d1 = Assertions.hexDigit(data.get(i * 2)) shl 4
                val d2 = Assertions.hexDigit(data.get(i * 2 + 1))
                // For digit values 1 and 2, (1 shl 4) + 2 gives 18.
                result[i] = (d1 + d2).toByte()
            }
            return ByteData(result)
        }

        /**
         * Converts each item to a Bundle with ConverterFunction(28), stores the list under key c
         * and help under key d, and returns the marshalled bytes of a Parcel holding that Bundle.
         */
        @JvmStatic
        fun toParcelBytes(
            items: ImmutableList<*>,
            help: Long
        ): ByteArray {
            val transformer = ConverterFunction(28)
            val sentMessages = ArrayList<Bundle?>(
                items.size
            )
            // A null conversion result is kept as a null entry, so list positions match the items.
            for (item in items) {
                sentMessages.add(
                    transformer.apply(item) as Bundle?
                )
            }

            val b = Bundle()
            b.putParcelableArrayList("c", sentMessages)
            b.putLong("d", help)
            val parcel = Parcel.obtain()
            parcel.writeBundle(b)
            val result = parcel.marshall()
            // The bytes are taken before recycling; after recycle the Parcel goes back to the pool
            // and must not be used again.
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun encodeUtf8(value: String): ByteData {
            // The source string is kept in text next to its UTF-8 bytes.
            val data = ByteData(value.toByteArray(Charsets.UTF_8))
            data.text = value

            return data
        }

        @JvmStatic
        fun findByCode(code: String): LanguageEnum? {
            // Linear scan; returns the first entry whose code equals the argument exactly, or
            // null.
            for (value in LanguageEnum.entries) {
                if (value.code == code) {
                    return value
                }
            }
            return null
        }

        @JvmStatic
        fun getRunningProcesses(context: Context): ArrayList<ProcessRecord> {
            val packageUid = context.applicationInfo.uid
            val packageName = context.applicationInfo.processName

            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

            val processList = am?.runningAppProcesses ?: emptyList()

            return processList
                .filterNotNull()
                .filter { it.uid == packageUid }
                .map {
                    val builder = ProcessRecordBuilder()
                    // A process without a name aborts the whole call with NullPointerException.
                    val processName = it.processName ?: throw NullPointerException("Null processName")
                    builder.processName = processName
                    builder.pid = it.pid
                    val flags = (builder.setFlags.toInt() or 1).toByte()
                    builder.importance = it.importance
                    builder.setFlags = (flags.toInt() or 2).toByte()
                    // A process counts as the default one when its name equals the application's
                    // processName.
                    builder.isDefaultProcess = processName == packageName
                    builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
                    builder.build()
                }
                .let { ArrayList<ProcessRecord>(it) }
        }


        @JvmStatic
        fun wrapBytes(vararg data: Byte): ByteData {
            // Copies the varargs, so the ByteData never shares storage with an array a caller
            // passed with the spread operator.
            val myCopy = data.copyOf()
            return ByteData(myCopy)
        }

        @JvmStatic
        fun copyBytes(data: ByteArray): ByteData {
            val length = data.size
            // Checks offset 0 and count length against the array size, then copies the full range
            // into a new ByteData.
            Preconditions.checkOffsetAndCount(data.size, 0, length)
            return ByteData(ByteArrayCopier.copyRange(0, length, data))
        }
    }
}
