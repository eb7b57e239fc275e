// Stand-in for lifecycle's CreationExtras.Key (served lifecycle 2.3.1 has none): the key type of
// a CreationExtras value.
package unnamed

interface CreationExtrasKey<T>
