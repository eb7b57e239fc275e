/*
 * Exception pairing a causing exception with an integer code, both passed to CodedException.
 */
package unnamed;

public final class ErrorWithCode extends CodedException {

    public ErrorWithCode(Exception exception, int code) {
        super(exception, code);
    }
}
