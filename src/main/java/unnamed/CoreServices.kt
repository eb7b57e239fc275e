/*
 * Holds three synchronized lazy services; lazyThree reads lazyOne.value, so building it first
 * builds the cache manager.
 */
package unnamed

import android.content.Context

class CoreServices(
    val context: Context,
    val primaryDep: Repository,
    val secondaryDep: Repository
) {

    var initialized = false
    val lazyOne = LazyFactory.lazySynchronized { DataCacheManager(context) }
    val lazyTwo = LazyFactory.lazySynchronized(DefaultFactory(21))
    val lazyThree = LazyFactory.lazySynchronized {
        AuthTokenRepository(context, lazyOne.value)
    }

}
