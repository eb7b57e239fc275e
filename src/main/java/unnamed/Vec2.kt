/*
 * A mutable float point whose distanceTo reduces the gap between two cv4.a results modulo the
 * period cv4.c.
 */
package unnamed

class Vec2 {
    var x: Float = 0f
        set(value) { field = value }
    var y: Float = 0f
        set(value) { field = value }

    constructor(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    constructor()

    fun distanceTo(c: gi0): Float {
        val dx: Float = cv4.a(c.a() - this.x, c.b() - this.y)
        // The first result reads c through a() and b(), and the second reads it through its a
        // array.
        val dx_: Float = cv4.a(c.a[0] - this.x, c.a[1] - this.y)
        val period = cv4.c
        val d = cv4.d(dx - dx_, period)
        // Values within 1e-4 of a full period count as zero
        if (d > period - 1E-4f) {
            return 0.0f
        }
        return d
    }
}
