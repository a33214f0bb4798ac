/*
 * Server stand-in. The app's own server cannot be had here, so this small replacement answers
 * every endpoint that the app calls, on this machine only, doing the work from data.json and from
 * what the app sends: lists and rates from the data, balances and flags per user, bids checked
 * against the balance and kept, profile updates stored. Its state lives in memory while it runs.
 * Start it as the README says.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {
    public final JsonObject data;
    public final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Arguments: the port and the data file. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Server stand-in at http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String type = "application/json";
        int code = 200;
        String reply;
        try {
            if (path.equals("galidesawar_chart")) {
                type = "text/html";
                reply = chart();
            } else {
                JsonObject request = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = answer(path, request, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                if (answer == null) {
                    code = 404;
                    answer = reply("false", "No such endpoint: " + path);
                }
                reply = answer.toString();
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = reply("false", String.valueOf(e)).toString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, JsonObject request, String self) {
        switch (path) {
            case "game_rates":
                return with(reply("true", "Rates"), data.getAsJsonObject("game_rates"));
            case "galidesawar_game_rates":
                return with(reply("true", "Rates"), data.getAsJsonObject("galidesawar_rates"));
            case "starline_list":
                return with(reply("true", "Starline slots"), "result", data.get("starline"));
            case "galidesawar_results":
                JsonObject results = with(reply("true", "Desawar games"), "result", data.get("desawar"));
                results.addProperty("web_galidessar_chart_url", self + "galidesawar_chart");
                return results;
        }
        JsonObject bid = request.getAsJsonObject("new_result");
        JsonElement userId = (bid != null ? bid : request).get("user_id");
        JsonObject users = data.getAsJsonObject("users");
        if (userId == null || userId.isJsonNull() || !users.has(userId.getAsString())) {
            return reply("false", "Unknown user");
        }
        JsonObject user = users.getAsJsonObject(userId.getAsString());
        switch (path) {
            case "game_list":
                return with(with(reply("true", "Markets"), "result", data.get("markets")), "play_status", user.get("play_status"));
            case "wallet_balance":
                JsonObject balance = reply("true", "Wallet");
                balance.addProperty("wallet_amt", user.get("points").getAsString());
                balance.add("transfer_point_status", user.get("transfer_point_status"));
                for (String key : new String[]{"min_withdrawal", "withdraw_open_time", "withdraw_close_time"}) {
                    balance.add(key, data.get(key));
                }
                return balance;
            case "wallet_status":
                return with(with(reply("true", "Wallet status"), "transfer_point_status", user.get("transfer_point_status")),
                        "withdrawstatus", user.get("withdrawstatus"));
            case "profile_update":
                for (String key : new String[]{"name", "email", "mobile"}) {
                    user.add(key, request.get(key));
                }
                return reply("true", "Profile updated");
            case "game_bid":
            case "starline_bid":
            case "disawar_bid":
                return bid(path, user, bid);
            default:
                return null;
        }
    }

    /** Takes the bids' points from the user's balance and keeps them, or refuses them all. */
    private JsonObject bid(String kind, JsonObject user, JsonObject bid) {
        int total = 0;
        for (JsonElement entry : bid.getAsJsonArray("result")) {
            total += entry.getAsJsonObject().get("points").getAsInt();
        }
        int points = user.get("points").getAsInt();
        if (total > points) {
            return reply("false", "Insufficient balance: you have " + points + " points");
        }
        user.addProperty("points", points - total);
        for (JsonElement entry : bid.getAsJsonArray("result")) {
            JsonObject kept = entry.getAsJsonObject().deepCopy();
            kept.addProperty("kind", kind);
            for (String key : new String[]{"gameid", "Gamename", "pana", "bid_date"}) {
                kept.add(key, bid.get(key));
            }
            user.getAsJsonArray("bids").add(kept);
        }
        return reply("true", "Bid placed successfully");
    }

    private String chart() {
        StringBuilder page = new StringBuilder("<html><body><table><tr><th>Game</th><th>Open</th><th>Close</th></tr>");
        for (JsonElement game : data.getAsJsonArray("desawar")) {
            JsonObject row = game.getAsJsonObject();
            page.append("<tr><td>").append(row.get("game_name").getAsString()).append("</td><td>")
                    .append(row.get("open_result").getAsString()).append("</td><td>")
                    .append(row.get("close_result").getAsString()).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private static JsonObject reply(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject with(JsonObject reply, String key, JsonElement value) {
        reply.add(key, value);
        return reply;
    }

    private static JsonObject with(JsonObject reply, JsonObject fields) {
        fields.entrySet().forEach(field -> reply.add(field.getKey(), field.getValue()));
        return reply;
    }
}
