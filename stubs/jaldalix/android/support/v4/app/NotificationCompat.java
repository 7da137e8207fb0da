// Stand-in for the support library's NotificationCompat, as far as NotificationUtils builds with
// it: each call hands on to android.app.Notification.Builder.
package jaldalix.android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat
{
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;

    public static class Builder
    {
        private final Notification.Builder builder;

        /**
         * Needs API 26, where Notification.Builder gained this channel form, whereas the support
         * library's builder takes it on any level and ignores the channel below 26.
         */
        public Builder(Context context, String channelId)
        {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder(Context context)
        {
            builder = new Notification.Builder(context);
        }

        public Builder setContentTitle(CharSequence title)
        {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setSmallIcon(int icon)
        {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setOngoing(boolean ongoing)
        {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setWhen(long when)
        {
            builder.setWhen(when);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent)
        {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setCategory(String category)
        {
            builder.setCategory(category);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce)
        {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel)
        {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * Needs API 21 here, whereas the support library skips visibility below it.
         */
        public Builder setVisibility(int visibility)
        {
            builder.setVisibility(visibility);
            return this;
        }

        public Notification build()
        {
            return builder.build();
        }
    }
}
