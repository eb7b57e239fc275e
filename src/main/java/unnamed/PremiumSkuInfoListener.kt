package unnamed

/**
 * The premium screen's product-details listener is MultiCallback with the screen as its target
 * (onProductDetailsResponse fills the prices and wires the plan rows, the trial switch and btnBuy).
 */
typealias PremiumSkuInfoListener = MultiCallback
