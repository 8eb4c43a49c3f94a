package ru.cynetro.petrovich.analytics.tracking

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/** An old screen's event about products in the cart, sent to Firebase and AppMetrica. */
abstract class CartEvent : BaseFireBaseAndAppMetricaEvent()
