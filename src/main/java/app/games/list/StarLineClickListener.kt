/*
 * Handles a tap on a star-line row. A row whose playStatus parses to 1 opens the starlinegames
 * screen with its "title" and "id" extras; any other row triggers a 500 ms vibration. The row is
 * read from the adapter's results at the position fixed when it was bound.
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
import com.e.ParasMatka.R
import com.e.ParasMatka.starlinegames

public class StarLineClickListener(private val adapter: StarLineAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if((adapter.results[position].playStatus).toInt()==1){
            val openUrl = Intent(adapter.context, starlinegames::class.java)
            openUrl.putExtra("title",(adapter.results[position].title))
            openUrl.putExtra("id",(adapter.results[position].id))
            adapter.context.startActivity(openUrl)
        }else{
            val vibe = adapter.context.getSystemService(Context.VIBRATOR_SERVICE)as Vibrator

            // From Android O a one-shot VibrationEffect is used; older versions use the
            // millisecond overload.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            }else{
                vibe.vibrate(500)
            }

            var shake: Animation? = AnimationUtils.loadAnimation(adapter.context, R.anim.shake)
        }


    }

}
