/** Stand-in for RongCloud Push (io.rong.push.notification.PushNotificationMessage): a push notification's content (none arrive here). */
package io.rong.push.notification;

public class PushNotificationMessage {
}
