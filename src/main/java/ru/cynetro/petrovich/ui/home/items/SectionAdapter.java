package ru.cynetro.petrovich.ui.home.items;

/** The main list's section rows: the user's card (profile, or sign-in for a guest) and the promos' header. */
public final class SectionAdapter {

    private SectionAdapter() {
    }

    public interface SectionClickListener {
        void openProfile();

        void openLogin();

        void openPromos();
    }
}
