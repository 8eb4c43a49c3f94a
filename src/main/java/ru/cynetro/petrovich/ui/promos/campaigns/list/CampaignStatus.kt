package ru.cynetro.petrovich.ui.promos.campaigns.list

/** Which of the campaigns the list shows: the running ones or the finished ones. */
enum class CampaignStatus {
    ACTIVE, DONE
}
