/*
 * Encodes a NativeLibrary, cast to NativeLibraryRecord, by writing its arch, libraryName and
 * buildId strings under three fixed field keys, in that order.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryEncoder implements ValueEncoder {
    public static final NativeLibraryEncoder INSTANCE =
            new NativeLibraryEncoder();

    public static final FieldKey ARCH_KEY =
            FieldKey.of("arch");

    public static final FieldKey LIBRARY_NAME_KEY =
            FieldKey.of("libraryName");

    public static final FieldKey BUILD_ID_KEY
            = FieldKey.of("buildId");

    @Override
    public final void encode(Object model, Object encoder) throws IOException {
        // These casts throw ClassCastException if the model is not a NativeLibraryRecord or the
        // encoder is not an EncoderContext.
        NativeLibrary library = (NativeLibrary)model;
        EncoderContext context = (EncoderContext)encoder;
        NativeLibraryRecord record = (NativeLibraryRecord)library;
        String value = record.arch;
        context.add(ARCH_KEY, value);
        value = record.libraryName;
        context.add(LIBRARY_NAME_KEY, value);
        value = record.buildId;
        context.add(BUILD_ID_KEY, value);
    }
}
