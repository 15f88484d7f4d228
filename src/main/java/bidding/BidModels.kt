package bidding

/** Container for bid models. */
class BidModels {
    /**
     * Holds the bid value as an unparsed string.
     */
    class Bid(val bid: String)
}
