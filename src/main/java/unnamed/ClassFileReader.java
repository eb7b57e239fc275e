/*
 * Does two unrelated jobs depending on the constructor, and reuses the same fields for each. Built
 * from a Context, it lazily works out which Google Play services IID entry point is present,
 * caches the result in header, and loads the app's version code and name from PackageManager under
 * the object lock. Built from an InputStream, it reads a whole Java class file into memory,
 * indexes the constant pool and finds the class header. fillParameterNames then walks the fields
 * and methods to find the method a MethodDescriptor names, and collects its parameter names from
 * the LocalVariableTable. parseSenderId is a static helper that derives a sender ID from options.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

public final class ClassFileReader {

    // Context form: IID implementation kind (0 = not yet resolved); stream form: offset of the class header.
    public int header;
    /**
     * Holds a Context in the Context form and the full class-file bytes in the stream form. Every
     * method casts it to the type its own form expects, so calling a method of the other form
     * throws ClassCastException.
     */
    public final Object data;
    // Context form: version code; stream form: offsets of the constant pool items.
    public Serializable versionCode;
    // Context form: version name; stream form: cached constant pool strings.
    public Serializable versionName;
    /**
     * Size in bytes of the largest UTF8 constant pool entry, including its 3-byte header. Each
     * byte decodes to at most one char, so this bounds the char buffer that readUtf8 fills.
     */
    public int maxStringLength;

    public ClassFileReader(Context context) {
        this.header = 0;
        this.data = context;
    }

    /**
     * Reads the stream to its end in 1 KB chunks and closes it before any parsing starts.
     */
    public ClassFileReader(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            if (read > 0) {
                out.write(buffer, 0, read);
            }
        }
        stream.close();
        this.data = out.toByteArray();
        // The constant pool count sits at byte 8, after the 4-byte magic and two 2-byte version
        // numbers. Entries start at byte 10 and are numbered from 1, so slot 0 of both arrays is
        // left empty.
        int itemCount = readUnsignedShort(8);
        this.versionCode = new int[itemCount];
        this.versionName = new String[itemCount];
        int offset = 10;
        int maxLength = 0;
        for (int item = 1; item < itemCount; item++) {
            // Records where each entry's payload begins, one byte past its tag, so readUtf8 can
            // later jump straight to it by index.
            int itemStart = ((int[]) this.versionCode)[item] = offset + 1;
            byte tag = ((byte[]) this.data)[offset];
            int size;
            // Size of the constant pool entry, depending on its tag
            switch (tag) {
                // A UTF8 entry is the tag, a 2-byte length and the bytes, so the string Code takes
                // 7 bytes.
                case 1:
                    size = 3 + readUnsignedShort(itemStart);
                    if (size > maxLength) {
                        maxLength = size;
                    }
                    break;
                // A MethodHandle entry is the tag, one kind byte and a 2-byte index.
                case 15:
                    size = 4;
                    break;
                // Integer, Float, the field, method and interface-method refs, NameAndType and
                // InvokeDynamic each carry 4 bytes after the tag.
                case 3:
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 18:
                    size = 5;
                    break;
                case 5:
                case 6:
                    // long and double entries take two slots
                    item++;
                    size = 9;
                    break;
                // The remaining tags, such as Class, String and MethodType, carry a single 2-byte
                // index.
                default:
                    size = 3;
                    break;
            }
            offset += size;
        }
        this.maxStringLength = maxLength;
        // After the pool, offset points at the class access flags, and fillParameterNames measures
        // everything else from here.
        this.header = offset;
    }

    /**
     * Loads the version info lazily under the lock. If the package lookup failed, versionCode
     * stays null, so null is returned and the next call tries again.
     */
    public String getVersion() {
        synchronized (this) {
            if (((String) this.versionCode) == null) {
                loadVersionInfo();
            }
            return (String) this.versionCode;
        }
    }

    /**
     * Logs a warning and returns null, rather than throwing, when the package is not installed.
     */
    public PackageInfo getPackageInfo2(String pkg) {
        try {
            return ((Context) this.data).getPackageManager().getPackageInfo(pkg, 0);

        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Failed to find package " + e);
            return null;
        }
    }

    /**
     * The cached kind is 1 for the REGISTER service route and 2 for the TOKEN_REQUEST broadcast
     * route. When the SEND permission is missing, header stays 0, so every call repeats the check
     * and returns false.
     */
    public boolean isIidAvailable() {
        int state;

        synchronized (this) {
            state = this.header;
            if (state == 0) {
                PackageManager packageManager = ((Context) this.data).getPackageManager();
                // -1 is PackageManager.PERMISSION_DENIED; this checks whether the Play services
                // package holds the SEND permission.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                    Log.e("FirebaseMessaging", "Google Play services missing or without correct permission.");
                    state = 0;
                } else {
                    // Before Android O the REGISTER service is tried first. From O on, that probe
                    // is skipped and the broadcast receiver is checked directly.
                    if (!PlatformVersion.isAtLeastO()) {
                        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                        intent.setPackage("com.google.android.gms");
                        List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                        if (services != null && services.size() > 0) {
                            this.header = 1;
                            return true;
                        }
                    }
                    Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                    intent.setPackage("com.google.android.gms");
                    List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
                    if (receivers != null && receivers.size() > 0) {
                        this.header = 2;
                        state = 2;
                    } else {
                        // Even when nothing resolves, the kind is set from the platform level (2
                        // on O and later, 1 before), so the method still returns true.
                        Log.w("FirebaseMessaging", "Failed to resolve IID implementation package, falling back");
                        if (PlatformVersion.isAtLeastO()) {
                            this.header = 2;

                        } else {
                            this.header = 1;
                        }
                        state = this.header;
                    }
                }
            }
        }
        return state != 0;
    }

    /**
     * Stores the version code as a decimal string, so 42 becomes "42", which is what getVersion
     * returns. If the lookup fails, both fields keep their previous values.
     */
    public synchronized void loadVersionInfo() {
        PackageInfo packageInfo = getPackageInfo2(((Context) this.data).getPackageName());
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }
    }

    /**
     * An explicit sender ID wins; otherwise the app ID is used. An app ID not starting with "1:"
     * is returned whole. For "1:1234:android:abc" the second colon-separated field, "1234", is
     * returned. "1:" splits into one field and "1::x" has an empty second field, so both give
     * null.
     */
    public static String parseSenderId(SenderInfoSource senderInfo) {
        senderInfo.checkValid();
        SenderOptions options = senderInfo.options;
        String subtype = options.senderId;
        if (subtype != null) {
            return subtype;
        }
        senderInfo.checkValid();
        String from = options.appId;
        if (!from.startsWith("1:")) {
            return from;
        }
        String[] split = from.split(":");
        if (split.length < 2) {
            return null;
        }
        String senderId = split[1];
        if (senderId.isEmpty()) {
            return null;
        }
        return senderId;
    }

    /**
     * Reads a big-endian unsigned 16-bit number, the way the class-file format stores them: bytes
     * 0x01 0x02 give 258.
     */
    public int readUnsignedShort(int i) {
        byte[] b = (byte[]) this.data;
        return ((b[i + 1] & 255) << 0) | ((b[i] & 255) << 8);
    }

    /**
     * Reads a big-endian 32-bit number: bytes 00 00 01 00 give 256.
     */
    public int readInt32(int i) {
        byte[] b = (byte[]) this.data;
        byte second = b[i + 1];
        byte third = b[i + 2];
        return ((b[i + 3] & 255) << 0) | ((b[i] & 255) << 24) | ((second & 255) << 16) | ((third & 255) << 8);
    }

    /**
     * Takes the offset of a 2-byte constant pool index, not of the string itself, and returns that
     * UTF8 entry decoded. Results are cached per index, so each entry is decoded once. buffer must
     * hold at least the entry's byte length, and its contents are overwritten on each decode.
     */
    public String readUtf8(int offset, char[] buffer) {
        int index = readUnsignedShort(offset);
        String[] strings = (String[]) this.versionName;
        String str = strings[index];
        if (str != null) {
            return str;
        }
        // The payload starts with a 2-byte byte count; pos and end bound the encoded bytes that
        // follow it.
        int itemOffset = ((int[]) this.versionCode)[index];
        int pos = itemOffset + 2;
        int end = readUnsignedShort(itemOffset) + pos;
        byte[] bytes = (byte[]) this.data;
        int length = 0;
        // Number of continuation bytes still expected for the current character
        int pending = 0;
        char partial = 0;
        while (pos < end) {
            byte b = bytes[pos];
            pos++;
            if (pending == 1) {
                buffer[length] = (char) (b & 0x3f | partial << 6);
                length++;
                pending = 0;
            } else if (pending == 2) {
                partial = (char) (b & 0x3f | partial << 6);
                pending = 1;
            } else if (pending == 0) {
                int value = b & 255;
                if (value < 128) {
                    buffer[length] = (char) value;
                    length++;
                } else if (value >= 224 || value <= 191) {
                    partial = (char) (b & 0xf);
                    pending = 2;
                } else {
                    partial = (char) (b & 0x1f);
                    pending = 1;
                }
            }
        }
        // Stores the result under its index, so later lookups return this same String instance.
        return strings[index] = new String(buffer, 0, length);
    }

    /**
     * Needs the stream form. Only the first method whose name and parameter types match
     * methodContext is used: once methodContext.paramNames is set, later methods are skipped, and
     * if none match it stays null. Names are appended to paramNames.names, each preceded by a
     * comma.
     */
    public void fillParameterNames(MethodDescriptor methodContext) {
        int header = this.header;
        // Every constant pool string decodes into this one buffer, which maxStringLength makes
        // large enough.
        char[] buffer = new char[this.maxStringLength];
        // access_flags, this_class and super_class take 6 bytes, so the interface count sits at
        // header+6 and each interface index takes 2 bytes.
        int interfaceCount = readUnsignedShort(header + 6);
        int fieldCountOffset = header + 8;
        for (int i = 0; i < interfaceCount; i++) {
            fieldCountOffset += 2;
        }
        int fieldCount = readUnsignedShort(fieldCountOffset);
        int fieldsStart = fieldCountOffset + 2;
        int offset = fieldsStart;
        for (; fieldCount > 0; fieldCount--) {
            // Each field or method entry is 8 bytes (access, name, descriptor, attribute count)
            // followed by its attributes. Each attribute is a 6-byte header plus its declared
            // length.
            int attributeCount = readUnsignedShort(offset + 6);
            offset += 8;
            for (; attributeCount > 0; attributeCount--) {
                offset += readInt32(offset + 2) + 6;
            }
        }
        int methodCount = readUnsignedShort(offset);
        int afterMethods = offset + 2;
        for (; methodCount > 0; methodCount--) {
            int attributeCount = readUnsignedShort(afterMethods + 6);
            afterMethods += 8;
            for (; attributeCount > 0; attributeCount--) {
                afterMethods += readInt32(afterMethods + 2) + 6;
            }
        }
        int classAttributeCount = readUnsignedShort(afterMethods);
        int afterAttributes = afterMethods + 2;
        for (; classAttributeCount > 0; classAttributeCount--) {
            afterAttributes += readInt32(afterAttributes + 2) + 6;
        }
        // Skips the field table again from its start to land on the method count.
        int methodsOffset = fieldsStart;
        for (int remainingFields = readUnsignedShort(fieldCountOffset); remainingFields > 0; remainingFields--) {
            int attributeCount = readUnsignedShort(methodsOffset + 6);
            methodsOffset += 8;
            for (; attributeCount > 0; attributeCount--) {
                methodsOffset += readInt32(methodsOffset + 2) + 6;
            }
        }
        int remainingMethods = readUnsignedShort(methodsOffset);
        int methodOffset = methodsOffset + 2;
        for (; remainingMethods > 0; remainingMethods--) {
            // The name and descriptor are constant pool references at +2 and +4 of the method
            // entry.
            int access = readUnsignedShort(methodOffset);
            String methodName = readUtf8(methodOffset + 2, buffer);
            String descriptor = readUtf8(methodOffset + 4, buffer);
            int attributeCount = readUnsignedShort(methodOffset + 6);
            methodOffset += 8;
            int codeOffset = 0;
            for (; attributeCount > 0; attributeCount--) {
                String attributeName = readUtf8(methodOffset, buffer);
                int attributeLength = readInt32(methodOffset + 2);
                methodOffset += 6;
                // Remembers where the Code attribute's body begins. 0 means the method has none,
                // as for abstract or native methods.
                if ("Code".equals(attributeName)) {
                    codeOffset = methodOffset;
                }
                methodOffset += attributeLength;
            }
            Class[] parameterClasses = methodContext.parameterTypes;
            ParameterNames paramNames = null;
            // A method is considered only while no match has been stored and its name agrees;
            // overloads are told apart by the parameter type check below.
            if (methodContext.paramNames == null && methodName.equals(methodContext.methodName)) {
                ParameterType[] parameterTypes;
                // Common descriptors map to predefined ParameterType arrays without any parsing.
                switch (descriptor) {
                    case "(Lcom/alibaba/fastjson2/JSONReader;Ljava/lang/reflect/Type;Ljava/lang/Object;J)Ljava/lang/Object;":
                        parameterTypes = ParameterType.READ_OBJECT_ARGS;
                        break;
                    case "(Lcom/alibaba/fastjson2/JSONWriter;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/reflect/Type;J)V":
                        parameterTypes = ParameterType.WRITE_ARGS;
                        break;
                    case "(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;JLjava/util/List;)V":
                        parameterTypes = ParameterType.CLASS_NAME_LIST_ARGS;
                        break;
                    case "()V":
                        parameterTypes = new ParameterType[0];
                        break;
                    case "(J)Lcom/alibaba/fastjson2/reader/FieldReader;":
                    case "(J)Ljava/lang/Object;":
                        parameterTypes = ParameterType.LONG_ARGS;
                        break;
                    case "(Ljava/lang/Class;Ljava/util/function/Supplier;[Lcom/alibaba/fastjson2/reader/FieldReader;)V":
                        parameterTypes = ParameterType.READER_CTOR_ARGS;
                        break;
                    default: {
                        // Count the parameters in the descriptor, then parse each one
                        int pos = 1;
                        int count = 0;
                        // For (I[Ljava/lang/String;J)V the scan steps over I, then over [ and on
                        // to just past the ;, then over J, counting 3. Array prefixes stay part of
                        // one parameter.
                        while (descriptor.charAt(pos) != ')') {
                            while (descriptor.charAt(pos) == '[') {
                                pos++;
                            }
                            int next = pos + 1;
                            if (descriptor.charAt(pos) == 'L') {
                                next = Math.max(next, descriptor.indexOf(';', next) + 1);
                            }
                            pos = next;
                            count++;
                        }
                        parameterTypes = new ParameterType[count];
                        int start = 1;
                        int index = 0;
                        while (descriptor.charAt(start) != ')') {
                            int typeStart = start;
                            while (descriptor.charAt(typeStart) == '[') {
                                typeStart++;
                            }
                            int end = typeStart + 1;
                            if (descriptor.charAt(typeStart) == 'L') {
                                end = Math.max(end, descriptor.indexOf(';', end) + 1);
                            }
                            // start still includes any [ prefix, so fromDescriptor receives the
                            // whole array type.
                            parameterTypes[index] = ParameterType.fromDescriptor(start, end, descriptor);
                            index++;
                            start = end;
                        }
                        break;
                    }
                }
                int length = parameterTypes.length;
                // long and double each take two local-variable slots, so they are counted
                // separately to size the slot range.
                int wideCount = 0;
                for (int i = 0; i < length; i++) {
                    String typeName = parameterTypes[i].getClassName();
                    if ("long".equals(typeName) || "double".equals(typeName)) {
                        wideCount++;
                    }
                }
                // The parameter counts must match before the types are compared one by one against
                // the Class objects.
                if (parameterTypes.length == parameterClasses.length) {
                    int i = 0;
                    boolean matches = true;
                    while (true) {
                        if (i >= parameterTypes.length) {
                            break;
                        }
                        ParameterType parameterType = parameterTypes[i];
                        String name = parameterClasses[i].getName();
                        String typeName = parameterType.getClassName();
                        StringBuilder sb = new StringBuilder();
                        // Rewrites array names into the form Class.getName uses. A name ending in
                        // [][] becomes [[ plus the primitiveDescriptors code for a primitive, and
                        // java.lang.String[] becomes [Ljava.lang.String;. Non-array names are
                        // compared unchanged.
                        while (typeName.endsWith("[]")) {
                            sb.append('[');
                            typeName = typeName.substring(0, typeName.length() - 2);
                        }
                        if (sb.length() != 0) {
                            HashMap map = MethodDescriptor.primitiveDescriptors;
                            if (map.containsKey(typeName)) {
                                typeName = sb.append((String) map.get(typeName)).toString();
                            } else {
                                typeName = sb.append('L').append(typeName).append(';').toString();
                            }
                        }
                        if (!typeName.equals(name)) {
                            matches = false;
                            break;
                        }
                        i++;
                    }
                    if (matches) {
                        // For an instance method slot 0 holds this, so its parameters start at
                        // slot 1; a static method's start at 0.
                        int firstSlot = Modifier.isStatic(access) ? 0 : 1;
                        // For example, an instance method (long, String) gets firstSlot 1 and
                        // slotCount 3, covering slots 1 to 3.
                        int slotCount = parameterTypes.length + wideCount;
                        paramNames = new ParameterNames();
                        paramNames.firstSlot = firstSlot;
                        paramNames.slotCount = slotCount;
                        paramNames.names = new StringBuilder();
                        paramNames.count = 0;
                        // With no parameters there are no names to compare, so the names count as
                        // non-default from the start.
                        paramNames.nonDefault = slotCount == 0;
                        methodContext.paramNames = paramNames;
                    }
                }
            }
            // Names are read only for the method matched on this pass, and only if it has a Code
            // attribute.
            if (paramNames != null && codeOffset != 0) {
                // The Code body starts with max_stack and max_locals (2 bytes each) and then a
                // 4-byte code length. The bytecode follows at +8, then the exception table of
                // 8-byte entries, then the nested attributes.
                int codeLength = readInt32(codeOffset + 4);
                codeOffset += 8;
                int exceptionTable = codeOffset + codeLength;
                int exceptionCount = readUnsignedShort(exceptionTable);
                int attributeOffset = exceptionTable + 2;
                for (; exceptionCount > 0; exceptionCount--) {
                    attributeOffset += 8;
                }
                int codeAttributeCount = readUnsignedShort(attributeOffset);
                attributeOffset += 2;
                int typeTable = 0;
                int variableTable = 0;
                for (; codeAttributeCount > 0; codeAttributeCount--) {
                    String attributeName = readUtf8(attributeOffset, buffer);
                    if ("LocalVariableTable".equals(attributeName)) {
                        variableTable = attributeOffset + 6;
                    } else if ("LocalVariableTypeTable".equals(attributeName)) {
                        typeTable = attributeOffset + 6;
                    }
                    attributeOffset += readInt32(attributeOffset + 2) + 6;
                }
                if (variableTable != 0) {
                    if (typeTable != 0) {
                        int entries = readUnsignedShort(typeTable) * 3;
                        typeTable += 2;
                        int[] typeEntries = new int[entries];
                        while (entries > 0) {
                            typeEntries[entries - 1] = typeTable + 6;
                            typeEntries[entries - 2] = readUnsignedShort(typeTable + 8);
                            entries -= 3;
                            typeEntries[entries] = readUnsignedShort(typeTable);
                            typeTable += 10;
                        }
                    }
                    // Each LocalVariableTable entry is 10 bytes: start pc, length, name index at
                    // +4, descriptor index, and slot at +8.
                    int variableCount = readUnsignedShort(variableTable);
                    variableTable += 2;
                    for (; variableCount > 0; variableCount--) {
                        int slot = readUnsignedShort(variableTable + 8);
                        String variableName = readUtf8(variableTable + 4, buffer);
                        StringBuilder names = (StringBuilder) paramNames.names;
                        int firstSlot = paramNames.firstSlot;
                        // Only variables inside the parameter slot range are taken, in table
                        // order; in the (long, String) example, slots 1 and 3 hold the two names.
                        if (slot >= firstSlot && slot < firstSlot + paramNames.slotCount) {
                            // A name other than arg plus the running count (arg0 for the first
                            // name taken) marks the names as non-default.
                            if (!variableName.equals("arg" + paramNames.count)) {
                                paramNames.nonDefault = true;
                            }
                            names.append(',').append(variableName);
                            paramNames.count++;
                        }
                        variableTable += 10;
                    }
                }
            }
        }
    }
}
