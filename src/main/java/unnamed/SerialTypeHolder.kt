package unnamed

/** A serializer's annotations, which LambdaDispatcher2 kind 21 copies onto its descriptor builder. */
class SerialTypeHolder(@JvmField val annotations: List<Annotation>)
