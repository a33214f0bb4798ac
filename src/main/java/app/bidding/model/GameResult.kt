/*
 * Holds one game entry from the server, which fromJson reads field by field. Every key must be
 * present, because getString and getInt throw JSONException when one is missing. msg_status is
 * read as an int, so a numeric string also works.
 */
package app.bidding.model

import org.json.JSONObject

/**
 * A market or a desawar game with its times and results. msgStatus 1 means open for bids, and msg
 * says so in words.
 */
class GameResult(
    val closeResult: String,
    val closeTime: String,
    val gameId: String,
    val gameName: String,
    val gameNameHindi: String,
    val msg: String,
    val msgStatus: Int,
    val openResult: String,
    val openTime: String,
    val openTimeSort: String
) {
    /**
     * These are aliases under the names other adapters read; status gives msgStatus as text, so 1
     * becomes "1".
     */
    val title get() = gameName
    val id get() = gameId
    val status get() = msgStatus.toString()
    val playNowText get() = msg

    companion object {
        /** Reads one entry of a reply's "result" array, as Galidesawar does. */
        @JvmStatic
        fun fromJson(entry: JSONObject) = GameResult(
            entry.getString("close_result"), entry.getString("close_time"), entry.getString("game_id"),
            entry.getString("game_name"), entry.getString("game_name_hindi"), entry.getString("msg"),
            entry.getInt("msg_status"), entry.getString("open_result"), entry.getString("open_time"),
            entry.getString("open_time_sort")
        )
    }
}
