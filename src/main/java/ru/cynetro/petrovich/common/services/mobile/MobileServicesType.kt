package ru.cynetro.petrovich.common.services.mobile

/** The phone's mobile services: Google's or Huawei's. */
enum class MobileServicesType { GMS, HMS }
