/*
 * Makes toString produce the JSON that Gson's adapter for the runtime class writes, through a
 * JsonStreamWriter set to mode 1 over an in-memory StringWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class GsonSerializable {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(stringWriter);
            jsonWriter.mode = 1;
            new com.google.gson.Gson().getAdapter((Class) getClass()).write(jsonWriter, this);
            return stringWriter.toString();
        }
        catch (IOException e) {
            // IOException is wrapped as AssertionError because the target is an in-memory writer.
            throw new AssertionError(e);
        }
    }
}
