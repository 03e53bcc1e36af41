package dev.renlalin.wearliveboxremote.ui

/**
 * State of a UPnP scan: running, ended with no device, ended with devices.
 */
enum class ConnectionState {
    ONGOING, ERROR, DONE
}
