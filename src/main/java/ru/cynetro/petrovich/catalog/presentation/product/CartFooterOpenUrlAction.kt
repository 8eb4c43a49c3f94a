package ru.cynetro.petrovich.catalog.presentation.product

private class CartFooterOpenUrlAction(private val viewModel: ProductViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        // The url goes to the view model unchanged, with no check here.
        viewModel.openWebView(url)
    }
}
