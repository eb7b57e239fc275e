// Stand-in for the DataStore library's internal read states, under the obfuscated names the
// project's MappingCollector uses: fc4 = State, tj0 = Data (value in b), lo3 = Final (the
// exception in b), zb1 = UnInitialized, nr4 = ReadException. Only the members called.
package unnamed

abstract class fc4

class tj0(@JvmField val b: Any?) : fc4()

class lo3(@JvmField val b: Throwable) : fc4()

class zb1 : fc4()

class nr4(@JvmField val b: Throwable) : fc4()
