package unnamed

/** Steps of product and purchase queries, reported to the billing service's tracker. */
enum class ResponseCode {
    CONNECTION_INVALID,
    USER_QUERY_LIST_EMPTY,
    FETCHING_PRODUCTS,
    FETCHING_PRODUCTS_SUCCESS,
    FETCHING_PRODUCTS_FAILED,
    CONSOLE_PURCHASE_ACKNOWLEDGEMENT_CHECK
}
