package ru.cynetro.petrovich.fav.presentation.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import favorites2.FavoriteChangeableViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

/**
 * Доступно для редактирования (добавление и удаление элементов) избранное.
 */
interface FavoriteChangeableFragment {

    /**
     * Получить [FavoriteChangeableViewModel].
     */
    fun getViewModel(): FavoriteChangeableViewModel

    /**
     * Обновить отображение меню, связанное с [FavoriteChangeableViewModel].
     */
    fun updateFavoriteMenu()

    /**
     * Обновить иконку, связанную с [FavoriteChangeableViewModel].
     */
    fun updateFavoriteIcon()

    /**
     * Закрыть текущий экран.
     */
    fun closeScreen()

    /**
     * Открыть вкладку "Избранное".
     */
    fun openFavoriteTab()

    /**
     * Получить строковый ресурс сообщения о добавлении в избранное.
     */
    fun getAddMessageRes(): Int

    /**
     * Получить строковый ресурс сообщения об удалении из избранного.
     */
    fun getRemoveMessageRes(): Int

    /**
     * Проверить доступность избранного для операций изменения.
     * Если доступ не разрешен, то отображаем сообщение об ошибке.
     */
    fun ensureAuthorized(fragment: BaseFragment): Boolean {
        // The same flag is returned so the caller can stop the change; the snackbar is shown only
        // when it is false.
        val isFavoriteChangeable = getViewModel().isFavoriteChangeable()
        if (!isFavoriteChangeable) {
            fragment.showErrorSnackbarDefaults(
                message = fragment.getString(R.string.favorite_error_unauthorized_message)
            )
        }
        return isFavoriteChangeable
    }

    /**
     * Подписывает экран на изменения избранного во [viewModel].
     */
    fun BaseFragment.bindFavorite(viewModel: FavoriteChangeableViewModel, favFragment: FavoriteChangeableFragment) {

        lifecycleScope.launch {
            // Calls updateFavorites again each time the screen comes back to STARTED, and cancels
            // the running call when it drops below STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateFavorites()
            }
        }

        lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished icon update when a newer location arrives, so
            // only the latest state is drawn.
            viewModel.favoriteLocation.collectLatest {
                favFragment.updateFavoriteIcon()
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view does not show each snackbar twice.
        viewModel.getFavoriteStates().observe(viewLifecycleOwner) {
            when (it) {
                is CacheStatus.Success -> {
                    showInfoSnackbarDefaults(
                        message = getString(favFragment.getAddMessageRes()),
                        actionTitle = getString(R.string.favorite_local_cart),
                        action = favFragment::openFavoriteTab
                    )
                }
                is CacheStatus.Failure -> {
                    showParsedErrorSnackbar(
                        parsedError = it.error
                    )
                }
                else -> {}
            }
        }

        viewModel.isFavorite2.observe(viewLifecycleOwner) {
            // Only failures are shown for categories; success needs no message.
            if (it is CacheStatus.Failure) {
                showParsedErrorSnackbar(
                    parsedError = it.error
                )
            }
        }
    }

    /**
     * Удаляем избранное.
     * Если it == true, удаляем сразу и закрываем экран,
     * иначе показываем Snackbar с возможностью отмены.
     */
    fun removeFromFavorites(it: Boolean, fragment: BaseFragment) {
        // With true there is no undo: the removal happens at once and the screen closes.
        if (it) {
            getViewModel().removeFromFavorite()
            closeScreen()
        } else {
            // Updates the state before the snackbar appears, so the icon shows removal at once;
            // the cancel action sets it back to favorite for the same code.
            getViewModel().getFavoritesCacheProvider().setFavorite(
                isFavorite = false,
                isLoading = true,
                code = getViewModel().getFavoriteCount()
            )
            updateFavoriteIcon()
            fragment.showInfoSnackbar(
                message = fragment.getString(getRemoveMessageRes()),
                actionTitle = fragment.getString(R.string.cancel),
                listener = FavoriteSnackbarCallback(fragment = this),
                action = {
                    getViewModel().getFavoritesCacheProvider().setFavorite(
                        isFavorite = true,
                        isLoading = false,
                        code = getViewModel().getFavoriteCount()
                    )
                    updateFavoriteIcon()
                }
            )
            // The menu is refreshed after removal, whether or not it is later cancelled.
            updateFavoriteMenu()
        }
    }
}
