package unnamed

/** One registered Firebase Sessions subscriber (a product that receives session ids). */
class SubscriberEntry(val subscriber: Subscriber) {
    interface Subscriber {
        fun isDataCollectionEnabled(): Boolean
    }
}
