/*
 * Shows StarLineResult rows from the starlinegameshome layout, each with a shimmering title, a
 * five-cell result strip and a play button. Each row gets a StarLineClickListener holding this
 * adapter and the row's position. The listener reads results and context back from the adapter, so
 * both rely on the same list order.
 */
package app.games.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bidding.model.StarLineResult
import com.e.ParasMatka.R
import com.romainpiel.shimmer.ShimmerTextView
import com.romainpiel.shimmer.Shimmer

class StarLineAdapter(val context: Context, val results:ArrayList<StarLineResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Looks up the row views once per inflated row, including the five result cells starText
     * through starText4.
     */
    class StarLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val playRelay = itemView.findViewById<RelativeLayout>(R.id.playrelay)
        val title = itemView.findViewById<ShimmerTextView>(R.id.tvtitle)
        val starText = itemView.findViewById<TextView>(R.id.tvstar)
        val starText1 = itemView.findViewById<TextView>(R.id.tvstar1)
        val starText2 = itemView.findViewById<TextView>(R.id.tvstar2)
        val starText3 = itemView.findViewById<TextView>(R.id.tvstar3)
        val starText4 = itemView.findViewById<TextView>(R.id.tvstar4)
        val imgButton = itemView.findViewById<ImageView>(R.id.imgbtn)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.starlinegameshome, parent, false)
        return StarLineViewHolder(view)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates StarLineViewHolder.
        val starLineHolder = holder as StarLineViewHolder

        starLineHolder.title.text = results[position].title

        Shimmer().start(starLineHolder.title)

        // The condition reduces to openResult being empty, because both alternatives require that.
        // closeResult alone never changes the outcome. An empty openResult shows * * * - *.
        if((results[position].openResult=="" && results[position].closeResult=="") ||
            ((results[position].openResult=="") || results[position].closeResult.equals("")) &&
            ((results[position].openResult==""))){
            starLineHolder.starText.text = "*"
            starLineHolder.starText1.text = "*"
            starLineHolder.starText2.text = "*"
            starLineHolder.starText3.text = "-"
            starLineHolder.starText4.text = "*"
        }else{
            // Takes characters 0, 1, 2 and 4 of openResult around a fixed dash, so "123-6" shows 1
            // 2 3 - 6. openResult needs at least five characters here, and closeResult is never
            // displayed.
            starLineHolder.starText.text = (results[position].openResult as String).substring(0, 1)
            starLineHolder.starText1.text = (results[position].openResult as String).substring(1, 2)
            starLineHolder.starText2.text = (results[position].openResult as String).substring(2, 3)
            starLineHolder.starText3.text = "-"
            starLineHolder.starText4.text = (results[position].openResult as String).substring(4, 5)
        }

        // playStatus must parse as an integer. The button is visible either way; the listener uses
        // the same value to choose between opening the game and vibrating.
        if((results[position].playStatus).toInt()==1){
            starLineHolder.imgButton.visibility = View.VISIBLE

        }else{
            starLineHolder.imgButton.visibility = View.VISIBLE

        }

        starLineHolder.playRelay.setOnClickListener(StarLineClickListener(this, position))

    }
}
