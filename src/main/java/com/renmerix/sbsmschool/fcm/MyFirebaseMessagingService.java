/*
 * Turns Firebase Cloud Messaging data messages into system notifications that open MainActivity
 * when tapped. onNewToken stores each refreshed registration token through Singleton.
 * onMessageReceived checks the stored notification setting, copies the data payload into a
 * NotificationResponse and hands it to sendNotificationLatest. That method picks intent extras
 * from the title and posts on channel notify_001, keyed by the message type.
 */
package com.renmerix.sbsmschool.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.model.NotificationResponse;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    Bitmap image;
    Uri defaultSoundUri;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "onNewToken");
        // Hands the new token to Singleton.saveToken, with this service as the Context.
        Singleton.getInstance().saveToken(this,s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the exact stored string false suppresses the notification; null or any other value
        // lets it through.
        Log.i(TAG, "onMessageReceived: "+remoteMessage.getData());
        // Notifications switched off in settings: nothing is shown.
        if ("false".equals(Singleton.getInstance().getValue(this, "notification"))) return;


        NotificationResponse response = new NotificationResponse();
        response.setStudentId(remoteMessage.getData().get("studentId"));
        response.setTitle(remoteMessage.getData().get("title"));
        response.setMeassage(remoteMessage.getData().get("body"));
        response.setType(remoteMessage.getData().get("type"));
        sendNotificationLatest(response);
    }

    /**
     * Requires title to be non-null and type to hold a decimal int, because trim, toLowerCase and
     * Integer.parseInt are called on them directly.
     */
    private void sendNotificationLatest(NotificationResponse notificationMessage) {

        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "notify_001");
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Checks run in order and the first match wins: an exact trimmed Homework Notification,
        // then a title containing event or notice in any case, then Displine Reminder. A title of
        // Event Notice gets event, and an unmatched title adds no notifyType.
        if(notificationMessage.getTitle().trim().equals("Homework Notification")){
            intent.putExtra("notifyType", "homework");
            intent.putExtra("studentId",notificationMessage.getStudentId());
        } else if(notificationMessage.getTitle().toLowerCase().contains("event")){
            intent.putExtra("notifyType", "event");
        } else if(notificationMessage.getTitle().toLowerCase().contains("notice")){
            intent.putExtra("notifyType", "notice");
        }else if(notificationMessage.getTitle().trim().equals("Displine Reminder")){
            // Displine Reminder routes to the same homework type, but adds studentId only when one
            // was sent.
            intent.putExtra("notifyType", "homework");
            if (notificationMessage.getStudentId() != null) {
                intent.putExtra("studentId", notificationMessage.getStudentId());
            }
        }
        intent.putExtra(Constants.INTENT_NOTIFICATION_DATA, notificationMessage);
        // NEW_TASK is required to start an activity from a service, and CLEAR_TASK removes any
        // existing task so MainActivity starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // the notification type doubles as request code and notification id
        int notID = Integer.parseInt(notificationMessage.getType());
        // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code takes this intent's
        // extras. So a second message of type 3 retargets the tap on the first.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The expanded notification shows the whole body, where the collapsed content text shows
        // one line.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(notificationMessage.getMeassage());
        bigText.setBigContentTitle(notificationMessage.getTitle());
        bigText.setSummaryText("Notification");

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon))
                .setSmallIcon(R.drawable.app_icon) //a resource for your custom small icon
                .setColor(this.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(notificationMessage.getTitle()) //the "title" value you sent in your notification
                .setContentIntent(pendingIntent)
                .setContentText(notificationMessage.getMeassage()) //ditto
                .setAutoCancel(false)  //keeps the notification after a click
                .setDefaults(Notification.DEFAULT_ALL)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .setStyle(bigText);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        } else {
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. The id must match the builder's notify_001, and
        // creating an existing channel again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notify_001",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }


        // A new message of the same type replaces the one already shown instead of stacking beside
        // it.
        mNotificationManager.notify(notID, mBuilder.build());


    }




}
