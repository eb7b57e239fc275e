// Stand-in for a Room-generated adapter of WorkManager's database (obfuscated qr0; nothing in the
// app uses it): kind 0 is the dependency table's insertion adapter. Inserts nothing.
package unnamed

import androidx.work.impl.WorkDatabase_Impl

class qr0(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Int)
