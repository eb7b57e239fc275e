/*
 * Serves as a Parcelable.Creator for many types, with kind choosing the type that createFromParcel
 * reads and the element type that newArray allocates. Both when blocks use the same numbers, so
 * kind n builds and allocates the same class. Any kind outside 0 to 28 falls to the image picker
 * builder. Many kinds delegate to the target's Parcel constructor. The rest read fields inline in
 * a fixed order that must mirror the order the writer used.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * kind is fixed per instance and selects the target type for both methods.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            0 -> MediaSessionCompat.QueueItem(source)
            // Starts with an empty wrapper, then fills its field a from the framework
            // ResultReceiver creator, which consumes the receiver's data from the parcel.
            1 -> MediaSessionCompat.ResultReceiverWrapper().apply {
                a = ResultReceiver.CREATOR.createFromParcel(
                    source
                )
            }

            // Wraps the next Parcelable, read with a null class loader so the default loader
            // resolves its class.
            2 -> MediaSessionCompat.Token(source.readParcelable<Parcelable?>(null))
            // Enum constants travel by name. A null string throws at !!, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            3 -> MediaType2.valueOf(source.readString()!!)
            4 -> Metadata(source)
            5 -> SavedEntry(source)
            6 -> SavedRecord(source)
            7 -> SavedPayload(source)
            8 -> SavedSnapshot(source)
            // The state's constructor reads first, then one more int goes into value, so the
            // writer must put that int last.
            9 -> IntSavedState(source).apply { this.value = source.readInt() }
            10 -> ParcelImpl(source)
            11 -> ParcelableVolumeInfo().apply {
                // Fields are read in the order a, c, d, e, b; this must match the write order, not
                // the letters' order.
                a = source.readInt()
                c = source.readInt()
                d = source.readInt()
                e = source.readInt()
                b = source.readInt()
            }

            12 -> SavedDescriptor(source)
            13 -> PlaybackStateCompat(source)
            14 -> SavedItem(source)
            15 -> SavedValue(source)
            // Reads the rating style int, then the float value, in that order.
            16 -> RatingCompat(source.readInt(), source.readFloat())
            17 -> {
                // validateObjectHeader returns the parcel position where this object's data ends,
                // so the loop reads field headers until it reaches that position.
                val header: Int = SafeParcelReader.validateObjectHeader(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < header) {
                    val fieldHeader: Int = SafeParcelReader.readHeader(source)
                    val field: Int = SafeParcelReader.getFieldId(fieldHeader)
                    // Only field id 2 becomes the bundle, and any other field is skipped by its
                    // encoded size. If field 2 never appears, the message gets a null bundle.
                    if (field != 2) {
                        SafeParcelReader.skipUnknownField(source, fieldHeader)
                    } else {
                        bundle = SafeParcelReader.createBundle(source, fieldHeader)
                    }
                }
                // Checks that reading stopped exactly at the recorded end position.
                SafeParcelReader.ensureAtEnd(source, header)
                PushMessage(bundle)
            }
            18 -> BinderHolder().apply {
                val binder = source.readStrongBinder()
                var remoteCallback: RemoteCallback? = null
                // A null binder leaves callback null. A binder whose local interface is a
                // RemoteCallback is used directly; any other binder is wrapped in a proxy that
                // holds it.
                if (binder != null) {
                    val local = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR)
                    if (local != null && local is RemoteCallback) {
                        remoteCallback = local
                    } else {
                        val proxy = RemoteCallbackProxy()
                        remoteCallback = proxy
                        proxy.remote = binder
                    }
                }
                this.callback = remoteCallback
            }
            19 -> SelectType.valueOf(source.readString()!!)
            20 -> {
                val list: MutableList<LongRangeItem> = ArrayList()
                // readList appends into the empty list, resolving elements with LongRangeItem's
                // class loader.
                source.readList(list, LongRangeItem::class.java.classLoader)
                LongRangeItemList(list)
            }
            // Reads two longs, then an int, in constructor argument order.
            21 -> LongRangeItem(
                source.readLong(),
                source.readLong(),
                source.readInt()
            )
            22 -> SavedParcelState(source)
            23 -> SavedMarker(source)
            // Reads nothing from the parcel.
            24 -> EmptyParcelState()
            25 -> SavedSelection(source)
            26 -> SpanItem().apply {
                position = source.readInt()
                direction = source.readInt()
                // The boolean is stored as an int, and only 1 reads true.
                enabled = source.readInt() == 1
                val length: Int = source.readInt()
                // A count of zero or less reads no array and leaves values as it was. readIntArray
                // reads its own length prefix and throws if that differs from the array size, so
                // the writer must write the count and then a matching array.
                if (length > 0) {
                    values =
                        IntArray(length)
                    source.readIntArray(values)
                }
            }
            27 -> SpanState().apply {
                position = source.readInt()
                offset = source.readInt()
                firstCount = source.readInt()
                // Each array is preceded by its count, and a count of 0 reads no array. The two
                // arrays and three flags must come in exactly this order.
                if (firstCount > 0) {
                    firstValues = IntArray(firstCount)
                    source.readIntArray(firstValues)
                }
                secondCount = source.readInt()
                if (secondCount > 0) {
                    secondValues = IntArray(secondCount)
                    source.readIntArray(secondValues)
                }
                reversed = source.readInt() == 1
                fromEnd = source.readInt() == 1
                mirrored = source.readInt() == 1
                // The nested span items are resolved with SpanItem's class loader.
                items = source.readArrayList(SpanItem::class.java.classLoader)
            }
            28 -> SavedInfo(source)
            else -> {
                // Reads the picker options strictly in constructor order, so adding or reordering
                // any read shifts every later field.
                val selectType = SelectType.CREATOR.createFromParcel(source)
                val type = MediaType2.CREATOR.createFromParcel(source)
                val albumColumn = source.readInt()
                val itemSpace = source.readInt()
                // Booleans in this branch count any nonzero int as true, unlike the == 1 checks in
                // the span branches.
                val isShowAllItem = source.readInt() != 0
                val allItemTitle = source.readString()
                val allowShowCamera = source.readInt() != 0
                val cameraName = source.readString()
                val actionBarTitle = source.readString()
                val actionBarBackground = source.readInt()
                val actionBarTitleColor = ButtonGravity.CREATOR.createFromParcel(source)
                val customActionId = source.readString()
                val customActionVisible = source.readInt()
                val customActionTextIconColor = source.readInt()
                val isCustomActionIcon = source.readInt() != 0
                val customActionBg = source.readInt()
                // A leading flag int decides presence: 0 gives null. Otherwise a count follows and
                // that many parcelables are read, so 1, 2, p, q yields a two-element list.
                val imagesSelected = if (source.readInt() == 0) null
                else ArrayList<Parcelable?>().also { list ->
                    repeat(source.readInt()) {
                        list.add(
                            source.readParcelable(
                                ImagePickerBuilder::class.java.classLoader
                            )
                        )
                    }
                }
                val imageQuality = source.readInt()
                val imageMinSize = source.readInt()
                val fileFolderCurrent = source.readString()
                val actionBarBackColorArrow = source.readInt()
                val albumArrowColor = source.readInt()
                val albumArrowTextColor = source.readString()
                val albumArrowTextOption = source.readInt()
                val isTakePhoto = source.readInt() != 0
                val shapeType = AlbumType.CREATOR.createFromParcel(source)
                val colorFBAdapter = source.readString()
                // Each nullable int uses a flag int: 0 means null, and anything else means the
                // next int is the value, so 1 then 90 gives 90.
                val outBackColorIntent = if (source.readInt() == 0) null else source.readInt()
                val imageOutRotation = if (source.readInt() == 0) null else source.readInt()
                val skipEditor = if (source.readInt() == 0) null else source.readInt()
                val imageResizeFinalImage = if (source.readInt() == 0) null else source.readInt()
                val caribouShadow = source.readInt()
                val isEnablePickerAlbum = source.readInt() != 0
                ImagePickerBuilder(
                    selectType,
                    type,
                    albumColumn,
                    itemSpace,
                    isShowAllItem,
                    allItemTitle,
                    allowShowCamera,
                    cameraName,
                    actionBarTitle,
                    actionBarBackground,
                    actionBarTitleColor,
                    customActionId,
                    customActionVisible,
                    customActionTextIconColor,
                    isCustomActionIcon,
                    customActionBg,
                    imagesSelected,
                    imageQuality,
                    imageMinSize,
                    fileFolderCurrent,
                    actionBarBackColorArrow,
                    albumArrowColor,
                    albumArrowTextColor,
                    albumArrowTextOption,
                    isTakePhoto,
                    shapeType,
                    colorFBAdapter,
                    outBackColorIntent,
                    imageOutRotation,
                    skipEditor,
                    imageResizeFinalImage,
                    caribouShadow,
                    isEnablePickerAlbum
                )
            }
        }
    }

    /**
     * Each branch allocates an array of the concrete element type. The cast to Array<Any?>
     * succeeds because JVM arrays are covariant, but storing an element of another type would
     * throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        1 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
        2 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        3 -> arrayOfNulls<MediaType2>(size)
        4 -> arrayOfNulls<Metadata>(size)
        5 -> arrayOfNulls<SavedEntry>(size)
        6 -> arrayOfNulls<SavedRecord>(size)
        7 -> arrayOfNulls<SavedPayload>(size)
        8 -> arrayOfNulls<SavedSnapshot>(size)
        9 -> arrayOfNulls<IntSavedState>(size)
        10 -> arrayOfNulls<ParcelImpl>(size)
        11 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        12 -> arrayOfNulls<SavedDescriptor>(size)
        13 -> arrayOfNulls<PlaybackStateCompat>(size)
        14 -> arrayOfNulls<SavedItem>(size)
        15 -> arrayOfNulls<SavedValue>(size)
        16 -> arrayOfNulls<RatingCompat>(size)
        17 -> arrayOfNulls<PushMessage>(size)
        18 -> arrayOfNulls<BinderHolder>(size)
        19 -> arrayOfNulls<SelectType>(size)
        20 -> arrayOfNulls<LongRangeItemList>(size)
        21 -> arrayOfNulls<LongRangeItem>(size)
        22 -> arrayOfNulls<SavedParcelState>(size)
        23 -> arrayOfNulls<SavedMarker>(size)
        24 -> arrayOfNulls<EmptyParcelState>(size)
        25 -> arrayOfNulls<SavedSelection>(size)
        26 -> arrayOfNulls<SpanItem>(size)
        27 -> arrayOfNulls<SpanState>(size)
        28 -> arrayOfNulls<SavedInfo>(size)
        else -> arrayOfNulls<ImagePickerBuilder>(size)
    } as Array<Any?>
}
