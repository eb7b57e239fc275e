/*
 * Value type wrapping a user identifier string, with equality, hashing and text form all based on
 * that string.
 */
package unnamed;

public final class UserId extends Identifier {

    public final String identifier;

    public UserId(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object other) {

        if (other == this) {

            return true;
        } else if (other instanceof UserId) {

            String ownId = this.identifier;
            String otherId = ((UserId) (Identifier) other).identifier;
            // A null identifier on this instance throws NullPointerException here. Two instances
            // are equal only when their strings match exactly.
            if (ownId.equals(otherId)) {

                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps the result consistent with equals, since equal strings give equal
        // hashes. A null identifier throws.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // Produces, for example, "User{identifier=abc}" for identifier "abc".
        StringBuilder builder = new StringBuilder();
        builder.append("User{identifier=");
        builder.append(this.identifier);
        builder.append("}");

        return builder.toString();
    }
}
