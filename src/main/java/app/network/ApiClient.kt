/*
 * Builds the Retrofit service the screens use and checks for a network before a request is made.
 * apiService is built from BASE_URL when the object is first used, and it shares one OkHttpClient.
 * It is a var, so a service that create builds for another address can replace it. Screens enqueue
 * calls on it and get replies on the main thread.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's one way to its server: every request takes and gives a JSON object.
 */
object ApiClient {
    /** The server's address: the stand-in in stubs/ on this machine (see README). */
    const val BASE_URL = "http://127.0.0.1:8080/"

    @JvmField
    val client = OkHttpClient()

    @JvmField
    var apiService: ApiService = create(BASE_URL)

    /**
     * A read-only view of apiService, so Kotlin callers see whichever service is currently set.
     */
    val api: ApiService
        get() = apiService

    /**
     * Replies are handed to the main thread, as Retrofit does on a device, so callbacks may touch
     * views.
     */
    @JvmStatic
    fun create(baseUrl: String): ApiService {
        // Each service gets a new Handler on the main looper, whichever thread calls create.
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build().create(ApiService::class.java)
    }

    @JvmStatic
    fun isConnected(context: Context) = NetworkUtil.isConnected(context)

    object NetworkUtil {
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network, activeNetworkInfo is null and the result is false
            // rather than an exception.
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}

/**
 * Every endpoint is a POST with a JSON object body and a JSON object reply. Each path is relative
 * to the base address.
 */
interface ApiService {
    @POST("game_list")
    fun gameList(@Body body: JsonObject): Call<JsonObject>

    @POST("starline_list")
    fun starlineList(@Body body: JsonObject): Call<JsonObject>

    @POST("game_bid")
    fun gameBid(@Body body: JsonObject): Call<JsonObject>

    @POST("starline_bid")
    fun starlineBid(@Body body: JsonObject): Call<JsonObject>

    @POST("disawar_bid")
    fun disawarBid(@Body body: JsonObject): Call<JsonObject>

    @POST("galidesawar_game_rates")
    fun galidesawarGameRates(@Body body: JsonObject): Call<JsonObject>

    @POST("galidesawar_results")
    fun galidesawarResults(@Body body: JsonObject): Call<JsonObject>

    @POST("game_rates")
    fun gameRates(@Body body: JsonObject): Call<JsonObject>

    @POST("wallet_balance")
    fun getWalletBalance(@Body body: JsonObject): Call<JsonObject>

    @POST("wallet_status")
    fun getWalletStatus(@Body body: JsonObject): Call<JsonObject>

    @POST("profile_update")
    fun updateProfile(@Body body: JsonObject): Call<JsonObject>
}
