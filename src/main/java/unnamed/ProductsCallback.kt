package unnamed

/**
 * What BillingHelper2 is given for product lists (its productsCallback). Kind 17, the sale
 * dialog's, captures nothing and ignores the list: that dialog gets its details through
 * PurchaseUpdateListener.
 */
class ProductsCallback(private val kind: Int) : (List<*>) -> Unit {
    override fun invoke(products: List<*>) {}
}
