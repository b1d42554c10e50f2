/*
 * Builds Android notification channels with the given id and name at importance level 3.
 */
package app.notify.channel;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
   public static NotificationChannel createChannel(String id, String name) {
      return new NotificationChannel(id, name, 3);
   }
}
