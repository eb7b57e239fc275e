/*
 * Shares one static raw HashSet; callers from several threads must synchronise access themselves.
 */
package unnamed;

import java.util.HashSet;

public final class ActiveRequests {
    public final static HashSet requests =
            new HashSet<>();
}
