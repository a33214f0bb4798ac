package app.bidding.model

/** A wallet transaction: Wallet keeps a list of them, which nothing in the app fills. */
class Transaction
