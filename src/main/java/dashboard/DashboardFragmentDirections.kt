package dashboard

/**
 * Declares no members. ActionDashboardToSpecialForYouDetails is declared as its own class.
 */
class DashboardFragmentDirections
