package com.draletec.project.myapplication;

/**
 * Digit Based Jodi: the Jodi screen under the game name that PlayGames sends.
 */
public class ActivityDigitBasedJodi extends JodiGamesEX {
}
