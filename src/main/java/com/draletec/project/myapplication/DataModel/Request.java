package com.draletec.project.myapplication.DataModel;

/**
 * The player's details inside the fancy-game body (Root); Gson writes the field names as keys.
 */
public class Request {
    String action;
    String user_id;
    String currency;
    String username;
    String nickname;
    String game_id;
    String platform;

    public Request(String action, String user_id, String currency, String username, String nickname, String game_id, String platform) {
        this.action = action;
        this.user_id = user_id;
        this.currency = currency;
        this.username = username;
        this.nickname = nickname;
        this.game_id = game_id;
        this.platform = platform;
    }
}
