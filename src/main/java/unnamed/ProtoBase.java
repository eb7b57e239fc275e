/*
 * Abstract base whose constructor passes nulls and zero to its superclass.
 */
package unnamed;

public abstract class ProtoBase extends ProtoSuperBase
{
    protected ProtoBase()
    {
        super(null, null, null, 0L, null, null, null, null);
    }
}
