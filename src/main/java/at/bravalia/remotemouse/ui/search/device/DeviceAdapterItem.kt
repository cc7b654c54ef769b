package at.bravalia.remotemouse.ui.search.device

import at.bravalia.remotemouse.model.Connection

/**
 * One row of the device list: a label row (header), a connection row, or the empty row (neither).
 */
class DeviceAdapterItem(val connection: Connection? = null, name: String? = null) {
    val header: String? = name
    // A fresh id for every item, so an item keeps its id for as long as it is in a list.
    val id: Long = nextId++

    companion object {
        private var nextId = 0L
    }
}
