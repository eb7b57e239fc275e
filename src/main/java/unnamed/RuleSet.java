/*
 * Wraps a RuleList built from Settings2 and answers whether any active rule belongs to a given
 * group type. Equality and hashing delegate entirely to that list.
 */
package unnamed;

public final class RuleSet {

    public static final RuleSet DEFAULT;

    public final RuleList rules;

    static {
        // Read for its class-initialization side effect only.
        ListSentinel sentinel = RuleList.SENTINEL;
        // Built from Settings2.DEFAULT once, during class initialization.
        DEFAULT = new RuleSet(Settings2.DEFAULT);
        // Result is not used.
        Util.keyFor(0);
    }

    public RuleSet(Settings2 settings) {
        this.rules = RuleList.from(settings);
    }

    /**
     * A rule counts only if at least one of its matches flags is true. Rules with an empty or
     * all-false array are skipped.
     */
    public final boolean containsType(int type) {
        for (int i = 0; i < this.rules.size(); i++) {
            Rule rule = (Rule) this.rules.get(i);

            boolean[] conditions = rule.matches;
            for (int j = 0; j < conditions.length; j++) {
                boolean condition = conditions[j];
                if (condition) {

                    if (rule.group.type == type) return true;

                    // After the first true flag, the rule's group type has been compared, so the
                    // remaining flags are skipped. For example, matches {false, true, true} with
                    // group.type 4 makes containsType(4) true after a single comparison.
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal even if its rules match.
        if (obj != null && RuleSet.class == obj.getClass()) {
            RuleSet other = (RuleSet) obj;
            return this.rules.equals(other.rules);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rules.hashCode();
    }
}
