// Stand-in for the Cast SDK's media notification service.
package notifications;

public final class NotificationHelper {
}
