/*
 * Unchecked exception for evaluation errors that carries only a message on top of Gson's
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

public final class EvaluationException extends JsonParseException
{
    public EvaluationException(String message) {
        super(message);
    }
}
