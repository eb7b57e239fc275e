/*
 * A cubic path that also records a corner's vertex and center as Long-encoded points, plus a
 * convex flag. transform returns a new corner with every cubic and both points mapped by one
 * transformer, keeping convex unchanged.
 */
package unnamed

class CornerFeature(cubics: List<CubicCurve>, val vertex: Long, val center: Long, val convex: Boolean) :
    CubicPath(cubics) {
    override fun transform(transformer: Transform): CubicPath {
        return CornerFeature(
            buildList {
                for (i in cubics.indices) {
                    add(cubics[i].transform(transformer))
                }
            },
            vertex.transformPoint(transformer),
            center.transformPoint(transformer),
            convex
        )
    }
    override fun toString(): String {
        return ("Corner: vertex=" + vertex.pointToString() + ", center=" + center.pointToString() +
                ", convex=" + convex)
    }
}
