/*
 * RecordSupport variant that treats no class as a record. isRecord returns false for every class,
 * and each of the other three methods throws UnsupportedOperationException, so callers must check
 * isRecord before calling them.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Disabled fallback implementation
 */
public final class DisabledRecordSupport extends RecordSupport {

    @Override
    public boolean isRecord(Class clazz) {
        // Because this is false for every class, callers that check it never reach the throwing
        // methods below.
        return false;
    }

    @Override
    public Constructor getCanonicalRecordConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public String[] getRecordComponentNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Method getAccessor(Class recordType, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
