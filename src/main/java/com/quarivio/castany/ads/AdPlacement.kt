package com.quarivio.castany.ads

/** The screen an ad is dropped for. */
enum class AdPlacement {
    EXPANDED_CONTROLLER
}
