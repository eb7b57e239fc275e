package unnamed

/** PromptAdapter names the prompt card's binding (item_promts_main.xml) ItemPromptBinding. */
typealias ItemPromptBinding = ItemPromtsMainBinding
