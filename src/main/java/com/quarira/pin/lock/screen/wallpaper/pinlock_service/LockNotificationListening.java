package com.quarira.pin.lock.screen.wallpaper.pinlock_service;

import android.service.notification.NotificationListenerService;

// Notification listener the permission step asks for; the lock screen reads its flag.
public class LockNotificationListening extends NotificationListenerService {
    /** True when a notification was opened from the lock screen: then it may go to the back. */
    public static boolean notificationOpened = false;
}
