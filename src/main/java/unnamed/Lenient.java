/*
 * Annotation kept at runtime, with one flag about non-ASCII values that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Lenient {

    public boolean allowUnsafeNonAsciiValues() default false;

}
