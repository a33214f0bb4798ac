package app.bidding.model

/** A starline slot; playStatus 1 means open for bids. */
class StarLineResult(val title: String, val id: String, val openResult: String, val closeResult: String, val playStatus: String)
