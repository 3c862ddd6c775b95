package zk

/** A call that never returns normally (LXVehicleDelegate.UN_SUPPORT stands for any result type). */
typealias Action = () -> Nothing
