/*
 * Edge of a shape made of cubic segments. Transforming it maps each cubic, in order, into a new
 * CubicEdge.
 */
package unnamed

/**
 * List of cubic segments of a shape edge
 */
class CubicEdge(cubics: List<Cubic>) : CubicPath(cubics) {

    override fun transform(f: Transform): CubicPath {

        val transformedCubics = buildList {
            val cubicsSize = cubics.size
            for (i in 0 until cubicsSize) add(cubics[i].transform(f))
        }

        return CubicEdge(transformedCubics)

    }

    override fun toString(): String {
        return "Edge"
    }

}
