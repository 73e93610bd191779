/*
 * Plain record of a player's name, age and position, all public mutable strings, so age is text
 * rather than a number.
 */
package com.draletec.project.myapplication.DataModel;

public class Player {

    public String name;
   public  String age;
    public String position;
}
