/*
 * Holds two game type strings with plain accessors.
 */
package com.draletec.project.myapplication.pojo;

public class GameType {
    private String GameType1;
    private String GameType2;

    public String getGameType1() {
        return GameType1;
    }

    public void setGameType1(String gameType1) {
        // The field name starts with a capital letter, so it differs from the parameter and needs
        // no "this." qualifier.
        GameType1 = gameType1;
    }

    public String getGameType2() {
        return GameType2;
    }

    public void setGameType2(String gameType2) {
        GameType2 = gameType2;
    }
}
