// Stand-in for RongCloud Push's PushNotificationMessage: a pushed notification (no push service
// runs here, so none is ever made).
package io.rong.push.notification;

public class PushNotificationMessage {
}
