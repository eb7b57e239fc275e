/*
 * Consumer fed with reflected methods that turns each accepted one into a FieldInfo, stored by
 * property name in a shared LinkedHashMap. For each method it resets the shared TypeContext, lets
 * every module's listener fill it in, and skips the method if a listener marked it ignored. The
 * name is the explicit name, or else the method name after the prefix. No-argument methods are
 * recorded by return type, others by their first parameter type. When a name is already present,
 * the entry that compares lower is kept.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

public final class MethodCollector implements Consumer {
    public final TypeContext context;
    public final TypeInfo typeInfo;
    public final Class<?> declaringClass;
    public final String prefix;
    public final int prefixLength;
    public final Class<?> objectClass;
    public final LinkedHashMap<String, FieldInfo> fieldInfos;
    public final Type objectType;

    public MethodCollector(final MethodInfoFactory methodInfoFactory, final TypeContext context, final TypeInfo typeInfo, final Class<?> clazz, final String text, final int prefixLength, final Class<?> clazz2, final LinkedHashMap<String, FieldInfo> fieldInfos, final Type type) {
        this.context = context;
        this.typeInfo = typeInfo;
        this.declaringClass = clazz;
        this.prefix = text;
        this.prefixLength = prefixLength;
        this.objectClass = clazz2;
        this.fieldInfos = fieldInfos;
        this.objectType = type;
    }

    @Override
    public void accept(Object obj) {
        Method method = (Method) obj;
        String str;
        Method method2 = method;
        TypeContext typeContext = this.context;
        // The TypeContext is shared across calls, so it must be reset before the listeners write
        // this method's settings into it.
        typeContext.reset();
        ArrayList modules = this.typeInfo.modules;
        int size = modules.size();
        for (int index = 0; index < size; index++) {
            MethodListener listener = ((ModuleProvider) modules.get(index)).getListener();
            if (listener != null) {
                listener.process(typeContext, this.declaringClass, method2);
            }
        }
        if (!typeContext.ignored) {
            String name = method2.getName();
            if (typeContext.explicitName == null || typeContext.explicitName.isEmpty()) {
                int length = name.length();
                String str2 = this.prefix;
                // Without an explicit name, methods whose name is no longer than the prefix, or
                // does not start with it, are skipped.
                if (length <= str2.length() || !name.startsWith(str2)) {
                    return;
                }
                // reading the field initializes its class
                Type[] types = TypeConstants.TYPES;
                int nameLength = name.length();
                int start = this.prefixLength;
                // Characters are taken from prefixLength onward. With prefix "get" and
                // prefixLength 3, "getName" gives "name", "getURL" keeps "URL", and "getX" gives
                // "x".
                int count = nameLength - start;
                char[] cArr = new char[count];
                name.getChars(start, nameLength, cArr, 0);
                // keep the first letter as is when the second one is upper case too
                boolean z = count > 1 && cArr[1] >= 'A' && cArr[1] <= 'Z';
                if (cArr[0] >= 'A' && cArr[0] <= 'Z' && !z) {
                    // Adding 32 turns an ASCII upper-case letter into its lower-case form.
                    int i = cArr[0] + 32;
                    cArr[0] = (char) i;
                }
                str = new String(cArr);

            } else {
                str = typeContext.explicitName;
            }
            Class<?>[] parameterTypes = method2.getParameterTypes();
            Class<?> clazz = this.objectClass;
            LinkedHashMap<String, FieldInfo> linkedHashMap = this.fieldInfos;
            String str3 = str;
            // With no parameters the return type describes the value and objectClass fills both
            // owner arguments; alternate names are not registered on this path.
            if (parameterTypes.length == 0) {
                FieldInfo create = MethodInfoFactory.create(clazz, clazz, str3, typeContext.features, typeContext.featureBits, typeContext.format, typeContext.locale, typeContext.timeZone, typeContext.pattern, method2.getGenericReturnType(), method2.getReturnType(), method2, null);
                FieldInfo putIfAbsent = linkedHashMap.putIfAbsent(str3, create);
                if (putIfAbsent == null) {
                    return;
                }
                // An existing entry that compares greater than the new one is replaced, so the
                // lower-ordered FieldInfo wins whichever method arrived first.
                if (putIfAbsent.compareTo(create) > 0) {
                    linkedHashMap.put(str3, create);
                    return;
                }
                return;
            }
            // Only the first parameter's type is used, even when the method takes more.
            Type type = method2.getGenericParameterTypes()[0];
            Class<?> cls = method2.getParameterTypes()[0];
            // setAccessible(true) lets later reflective calls to this method skip Java access
            // checks.
            method2.setAccessible(true);
            FieldInfo create2 = MethodInfoFactory.create(clazz, this.objectType, str3, typeContext.features, typeContext.featureBits, typeContext.format, typeContext.locale, typeContext.timeZone, typeContext.pattern, type, cls, method2, null);
            FieldInfo putIfAbsent2 = linkedHashMap.putIfAbsent(str3, create2);
            if (putIfAbsent2 != null && putIfAbsent2.compareTo(create2) > 0) {
                linkedHashMap.put(str3, create2);
            }
            String[] strArr = typeContext.alternateNames;
            if (strArr != null) {
                // Each alternate name that differs from the main one gets its own FieldInfo for
                // the same method, added only if that name is not already taken.
                for (String str4 : strArr) {
                    if (!str3.equals(str4)) {
                        linkedHashMap.putIfAbsent(str4, MethodInfoFactory.create(clazz, this.objectType, str4, typeContext.features, typeContext.featureBits, typeContext.format, typeContext.locale, typeContext.timeZone, typeContext.pattern, type, cls, method2, null));
                    }
                }

            }
        }
    }
}
