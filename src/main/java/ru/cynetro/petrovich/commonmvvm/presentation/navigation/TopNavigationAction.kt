package ru.cynetro.petrovich.commonmvvm.presentation.navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The toolbar's navigation: its arrow goes one screen back. */
object TopNavigationAction {
    val Back = NavigationCommand.BackCommand()
}
