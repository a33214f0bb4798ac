/*
 * Fills a RecyclerView with one row per GameResult from the gameshome layout. onBindViewHolder
 * writes the title, the open and close times and a ten-cell result strip, and colours the row from
 * that result's own status. It then wires the calendar icon to the calendar screen and the row to
 * a GameClickListener. The listener gets this adapter, the position and the holder, so a tap reads
 * the same results list and adapter status that binding used. While status is "0", the listener
 * ignores taps.
 */
package app.games.list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bidding.model.GameResult
import com.e.ParasMatka.R
import com.e.ParasMatka.calendar
import com.romainpiel.shimmer.ShimmerTextView
import com.romainpiel.shimmer.Shimmer

/**
 * status is compared with "0" both here and in GameClickListener. results is read by index in both
 * places, and the listener keeps the position it was given at bind time.
 */
class GameAdapter(val context: Context, val results:ArrayList<GameResult>, val status: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {




    /**
     * Looks up each view of one row once, so that binding only sets text, visibility, backgrounds
     * and listeners. starText through starText9 are the ten cells of the result strip.
     */
    class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val playRelay = itemView.findViewById<RelativeLayout>(R.id.playrelay)
        val title = itemView.findViewById<ShimmerTextView>(R.id.tvtitle)
        val starLayout = itemView.findViewById<LinearLayout>(R.id.lvstar)
        val starText = itemView.findViewById<TextView>(R.id.tvstar)
        val starText1 = itemView.findViewById<TextView>(R.id.tvstar1)
        val starText2 = itemView.findViewById<TextView>(R.id.tvstar2)
        val starText3 = itemView.findViewById<TextView>(R.id.tvstar3)
        val starText4 = itemView.findViewById<TextView>(R.id.tvstar4)
        val starText5 = itemView.findViewById<TextView>(R.id.tvstar5)
        val starText6 = itemView.findViewById<TextView>(R.id.tvstar6)
        val starText7 = itemView.findViewById<TextView>(R.id.tvstar7)
        val starText8 = itemView.findViewById<TextView>(R.id.tvstar8)
        val starText9 = itemView.findViewById<TextView>(R.id.tvstar9)
        val openTime = itemView.findViewById<TextView>(R.id.tvopentime)
        val closeTime = itemView.findViewById<TextView>(R.id.tvclosetime)
        val imgButton = itemView.findViewById<ImageView>(R.id.imgbtn)
        val playNowText = itemView.findViewById<TextView>(R.id.playnowtext)
        val calendarIcon = itemView.findViewById<ImageView>(R.id.tvcalender)
        val background = itemView.findViewById<RelativeLayout>(R.id.background)


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the row gets layout params from the RecyclerView without being
        // added to it here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gameshome, parent, false)
        return GameViewHolder(view)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates GameViewHolder.
        val gameHolder = holder as GameViewHolder

        gameHolder.title.text = results[position].title
        gameHolder.openTime.text = "Open: "+results[position].openTime
        gameHolder.closeTime.text = "Close: "+results[position].closeTime

        Shimmer().start(gameHolder.title)

        // When both results are present, the cells take characters 0, 1, 2 and 4 of openResult,
        // then characters 0, 2, 3 and 4 of closeResult, with fixed dashes in cells 3 and 6. Index
        // 3 of openResult and index 1 of closeResult are never shown. For example, "123-6" and
        // "6-789" give 1 2 3 - 6 6 - 7 8 9. Each non-empty result needs at least five characters,
        // or substring throws.
        if((results[position].openResult!="") && (results[position].closeResult!="")){

            gameHolder.starText.text = (results[position].openResult as String).substring(0, 1)
            gameHolder.starText1.text = (results[position].openResult as String).substring(1, 2)
            gameHolder.starText2.text = (results[position].openResult as String).substring(2, 3)
            gameHolder.starText3.text = "-"
            gameHolder.starText4.text = (results[position].openResult as String).substring(4, 5)
            gameHolder.starText5.text = (results[position].closeResult as String).substring(0, 1)
            gameHolder.starText6.text = "-"
            gameHolder.starText7.text = (results[position].closeResult as String).substring(2, 3)
            gameHolder.starText8.text = (results[position].closeResult as String).substring(3, 4)
            gameHolder.starText9.text = (results[position].closeResult as String).substring(4, 5)

        }else if((results[position].openResult!="") or (results[position].closeResult!="")){
            if(results[position].openResult!=""){
                // With only the open result, cell 5 shows "*" rather than X. For example, "123-6"
                // gives 1 2 3 - 6 * - X X X.
                gameHolder.starText.text = (results[position].openResult as String).substring(0, 1)
                gameHolder.starText1.text = (results[position].openResult as String).substring(1, 2)
                gameHolder.starText2.text = (results[position].openResult as String).substring(2, 3)
                gameHolder.starText3.text = "-"
                gameHolder.starText4.text = (results[position].openResult as String).substring(4, 5)
                gameHolder.starText5.text = "*"
                gameHolder.starText6.text = "-"
                gameHolder.starText7.text = "X"
                gameHolder.starText8.text = "X"
                gameHolder.starText9.text = "X"

            }else{
                // With only the close result, "6-789" gives X X X - X 6 - 7 8 9.
                gameHolder.starText.text = "X"
                gameHolder.starText1.text = "X"
                gameHolder.starText2.text = "X"
                gameHolder.starText3.text = "-"
                gameHolder.starText4.text = "X"
                gameHolder.starText5.text = (results[position].closeResult as String).substring(0, 1)
                gameHolder.starText6.text = "-"
                gameHolder.starText7.text = (results[position].closeResult as String).substring(2, 3)
                gameHolder.starText8.text = (results[position].closeResult as String).substring(3, 4)
                gameHolder.starText9.text = (results[position].closeResult as String).substring(4, 5)

            }

        }else{

            // With neither result, every digit cell shows X. Each branch sets all ten cells, so a
            // recycled row never keeps the previous game's characters.
            gameHolder.starText.text = "X"
            gameHolder.starText1.text = "X"
            gameHolder.starText2.text = "X"
            gameHolder.starText3.text = "-"
            gameHolder.starText4.text = "X"
            gameHolder.starText5.text = "X"
            gameHolder.starText6.text = "-"
            gameHolder.starText7.text = "X"
            gameHolder.starText8.text = "X"
            gameHolder.starText9.text = "X"

        }

        // Attaches the fadein animation to the strip again on every bind.
        gameHolder.starLayout.animation = AnimationUtils.loadAnimation(context, R.anim.fadein)

        if(status == "0") {
            // replaced by the listener set at the end of this method
            gameHolder.playRelay.setOnClickListener {
            }
        }

        // status must parse as an integer, or toInt throws NumberFormatException. A value of 1
        // gives a green row; any other value gives a red one. Both branches show the button and
        // playNowText, so only the colour differs.
        if ((results[position].status).toInt() == 1) {
            gameHolder.playNowText.text = results[position].playNowText
            gameHolder.imgButton.visibility = View.VISIBLE
            gameHolder.background.setBackgroundResource(R.color.green)
        } else {
            gameHolder.imgButton.visibility = View.VISIBLE
            gameHolder.playNowText.text = results[position].playNowText
            gameHolder.background.setBackgroundResource(R.color.red)
        }

        // The lambda keeps this bind's position and sends that game's id to the calendar screen,
        // whatever the adapter status is.
        gameHolder.calendarIcon.setOnClickListener {
            val openUrl = Intent(context, calendar::class.java)
            openUrl.putExtra("id",results[position].id)
            context.startActivity(openUrl)
        }

        // Set last, so it replaces any listener set on playRelay earlier in this method. The
        // holder is passed along so a closed game can shake this same row.
        gameHolder.playRelay.setOnClickListener(GameClickListener(this, position,gameHolder))

    }
}
