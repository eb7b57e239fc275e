/*
 * Reads a value as the configured type and turns that intermediate result into the final object.
 * The delegate reader is looked up from the JsonReader on first use and cached. An optional
 * callback sees the intermediate value first. Then the first one present of factory function,
 * constructor and static factory method builds the result, and any exception it throws becomes
 * JsonParseException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.function.Function;

public final class FactoryDeserializer implements ValueCodec {
    public final CreateCallback callback;
    public final Constructor constructor;
    public ValueCodec delegate;
    public final Type type;
    public final Function factory;
    public final long flags;
    public final Method factoryMethod;
    public final Object extraArgument;

    public FactoryDeserializer(Type type, long flags, CreateCallback createInstanceCallback, Constructor constructor, Method factoryMethod, Function function) {
        this.type = type;
        this.flags = flags;
        this.callback = createInstanceCallback;
        this.constructor = constructor;
        this.factoryMethod = factoryMethod;
        this.factory = function;
        // A two-parameter factory method gets an empty array of its second parameter's component
        // type as the extra argument, so it is invoked with no extra values. That second parameter
        // must be an array type, since its component type is used to build the array.
        if (factoryMethod != null && factoryMethod.getParameterTypes().length == 2) {
            this.extraArgument = Array.newInstance(factoryMethod.getParameterTypes()[1].getComponentType(), 0);
        } else {
            this.extraArgument = null;
        }
    }

    @Override
    public final Object deserialize(JsonReader jsonReader, Type type, Object fieldName, long features) {
        if (this.delegate == null) {
            this.delegate = jsonReader.getObjectReader(this.type);
        }
        // The stored flags are OR-ed into the caller's features, so both sets apply to the
        // delegate.
        Object deserialized = this.delegate.deserialize(jsonReader, type, fieldName, features | this.flags);
        // A null intermediate value skips the callback and every creation step.
        if (deserialized == null) {
            return null;
        }
        CreateCallback createInstanceCallback = this.callback;
        if (createInstanceCallback != null) {
            createInstanceCallback.accept(deserialized);
        }
        Function createInstanceFunction = this.factory;
        if (createInstanceFunction != null) {
            try {
                return createInstanceFunction.apply(deserialized);
            } catch (Exception e) {
                throw new JsonParseException(jsonReader.info("create object error"), e);
            }
        }
        Constructor constructor = this.constructor;
        if (constructor != null) {
            try {
                return constructor.newInstance(deserialized);
            } catch (Exception e) {
                throw new JsonParseException(jsonReader.info("create object error"), e);
            }
        }
        Method createInstanceMethod = this.factoryMethod;
        // Reaching here with no factory method means nothing was configured to build the object,
        // and that is reported as a create error.
        if (createInstanceMethod == null) {
            throw new JsonParseException(jsonReader.info("create object error"));
        }
        try {
            Object extraArgument = this.extraArgument;
            if (extraArgument != null) {
                return createInstanceMethod.invoke((Object) null, deserialized, extraArgument);
            }
            return createInstanceMethod.invoke((Object) null, deserialized);
        } catch (Exception e) {
            throw new JsonParseException(jsonReader.info("create object error"), e);
        }
    }

    @Override
    public final Object deserializeValue(JsonReader jsonReader, Type type, Object fieldName, long features) {
        return this.deserialize(jsonReader, type, fieldName, features);
    }
}
