/*
 * Handles a tap on a game row. Nothing happens when the adapter's status is "0". A row whose
 * status parses to 1 opens the Games screen; any other row vibrates the device and shakes the row.
 * The row is read from the adapter's results at the position fixed when GameAdapter bound it.
 */
package app.games.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.e.ParasMatka.Games
import com.e.ParasMatka.R

public class GameClickListener(private val adapter: GameAdapter, private val position: Int,val holder: GameAdapter.GameViewHolder) : View.OnClickListener {



    override fun onClick(v: View?) {
        if(adapter.status!="0"){
            // Games receives the row's title and id under the extras "title" and "id".
            if((adapter.results[position].status).toInt()==1){
                val openUrl = Intent(adapter.context, Games::class.java)
                openUrl.putExtra("title",(adapter.results[position].title))
                openUrl.putExtra("id",(adapter.results[position].id))
                adapter.context.startActivity(openUrl)
            }else{
                val vibe = adapter.context.getSystemService(Context.VIBRATOR_SERVICE)as Vibrator

                // Gives a 500 ms buzz. From Android O a one-shot VibrationEffect is used; older
                // versions use the millisecond overload.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                }else{
                    vibe.vibrate(500)
                }

                var shake: Animation? = AnimationUtils.loadAnimation(adapter.context, R.anim.shake)
                holder.playRelay.startAnimation(shake)
            }
        }


    }

}
