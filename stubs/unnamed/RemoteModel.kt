// Stand-in for ML Kit's RemoteModel (not served): a downloadable model, known by its id.
package unnamed

open class RemoteModel(val id: String?)
