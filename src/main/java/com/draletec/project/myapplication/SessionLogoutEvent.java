package com.draletec.project.myapplication;

/**
 * EventBus event: the session ended, so the casino game screen closes.
 */
public class SessionLogoutEvent {
}
