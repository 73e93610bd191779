package com.draletec.project.myapplication.pojo;

/**
 * One line of the wallet's account statement: the same line as CancelWithdraw, whose toString
 * already prints it as "HistoryFunds".
 */
public class HistoryFunds extends CancelWithdraw {
}
