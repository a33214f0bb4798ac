package app.bidding.models

/** One bid before it is sent: its digits, session and points. */
class BitformModel(val digits: String, val session: String, val closeDigits: String, val points: String)

/** A disawar bid has the same shape. */
typealias disawarbidModel = BitformModel
