/*
 * Runs one of several unrelated jobs chosen by taskType, casting the untyped target and argument
 * to the types that branch needs. A mismatched pairing therefore fails with ClassCastException at
 * run time. The branches cover several jobs: setting a typeface, finishing a config-fetch job with
 * an optional notification, and applying touch delegates. Others show a dashboard dialog, pick the
 * history list or an empty layout, and handle a location timeout. The rest run a runnable under a
 * lock, schedule a delayed install task, or widen toolbar touch areas.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import touch.EdgeInsets;
import touch.TouchDelegateHelper;

import touch.TouchAreaHolder;

import function.TouchVisitor;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.widget.DialogHelper;

import support.DelayedInstallTask;
import app.compat.DialogParams;
import support.ScopedLock;

import androidx.core.os.HandlerCompat;

import app.analytics.TaskWrapper;
import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;

import app.earthquake.ui.DashboardDialogListener;

import app.quake.core.Holder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ForkToolbar;

import com.samsung.android.earthquakewarning.data.ConfigInfo;
import com.samsung.android.earthquakewarning.service.ConfigFetchJobService;
import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningHistoryActivity;
import com.samsung.android.earthquakewarning.utils.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Runs one of several tasks, chosen by its type, on a target with an argument.
 */
public final class UiTaskRunnable implements Runnable {
   /**
    * Values 0 to 7 pick a case, and any other value falls to the default toolbar branch.
    */
   public final int taskType;
   public final Object target;
   public final Object argument;

   public UiTaskRunnable(Object target, int taskType, Object argument) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      Object argument = this.argument;
      Object target = this.target;
      switch (this.taskType) {
         // The target's setTypeface receives the argument cast to Typeface.
         case 0:
            ((TypefaceTarget) target).setTypeface((Typeface) argument);
            return;
         case 1: {
            ConfigFetchJobService service = (ConfigFetchJobService) target;
            EqwUtils.logInfo("ConfigFetchJobService", "start Config Fetch job.");
            ConfigInfo info = ConfigUtils.loadConfigInfo(service.getApplicationContext());
            // Status 0 skips the notification and finishes the job at once. Status 1 builds a
            // store intent, and any other nonzero status builds an intent that shows the date from
            // getEos().
            int status = ConfigUtils.getUpdateStatus(service.getApplicationContext(), info);
            if (status != 0) {
               // The channel id used here is the same string id given to the builder below, so the
               // notification is posted to this channel.
               NotificationChannel channel = new NotificationChannel(service.getString(2131886185),
                     service.getApplicationContext().getString(2131886120), NotificationManager.IMPORTANCE_DEFAULT);
               ((NotificationManager) service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                     .createNotificationChannel(channel);
               Intent intent = new Intent();
               String message;
               if (status == 1) {
                  // Open the app's page in the store
                  message = service.getString(2131886321);
                  // The store details URI is built from this app's package name, and setPackage
                  // restricts the intent to the one store package named.
                  intent.setData(Uri.parse("market://details?id=" + service.getPackageName()));
                  intent.setPackage("com.sec.android.app.samsungapps");
               } else {
                  long eos = info.getEos();
                  // The pattern yields a year.month.day string with zero-padded month and day,
                  // formatted in the device's default time zone.
                  String endDate = new SimpleDateFormat("yyyy.MM.dd").format(new Date(eos));
                  message = service.getString(2131886320, endDate);
                  intent = intent.setClassName(service.getApplicationContext().getPackageName(),
                        DashboardActivity.class.getName());
               }
               // NEW_TASK is needed because the activity is started from a service context rather
               // than from an activity.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(), 1, intent,
                     PendingIntent.FLAG_IMMUTABLE);
               NotificationCompat.Builder builder = new NotificationCompat.Builder(service.getApplicationContext(),
                     service.getString(2131886185));
               builder.setSmallIcon(2131165289);
               builder.setContentTitle(
                     service.getApplicationContext().getString(2131886120));
               builder.setContentText(message);
               // Priority 0 is the default priority.
               builder.setPriority(0);
               // DEFAULT_ALL includes the lights, so FLAG_SHOW_LIGHTS is set as well.
               builder.setDefaults(Notification.DEFAULT_ALL);
               builder.setContentIntent(contentIntent);
               NotificationManagerCompat sender = NotificationManagerCompat.from(service.getApplicationContext());
               // A result of 0 means the permission is granted. Without it nothing is posted, but
               // the job below still finishes.
               if (ContextCompat.checkSelfPermission(service.getApplicationContext(),
                     "android.permission.POST_NOTIFICATIONS") == 0) {
                  // The fixed id 999 makes a later notification replace an earlier one.
                  sender.notify(999, builder.build());
               }
            }
            // This is reached for every status. Passing false asks the scheduler not to reschedule
            // the job.
            service.jobFinished((JobParameters) argument, false);
            return;
         }
         case 2: {
            // Queued visitors run against the new helper in list order, and the argument's visitor
            // runs last. The pending list is not cleared here.
            TouchAreaHolder cache = (TouchAreaHolder) target;
            TouchDelegateHelper delegateHelper = new TouchDelegateHelper((View) cache.view);
            Iterator iterator = ((LinkedList) cache.pendingActions).iterator();
            while (iterator.hasNext()) {
               ((TouchVisitor) iterator.next()).accept(delegateHelper);
            }
            ((TouchVisitor) argument).accept(delegateHelper);
            return;
         }
         case 3: {
            DashboardActivity activity = (DashboardActivity) target;
            DialogHelper dialogHelper = DialogHelper.create(activity);
            String title = activity.getString(2131886160);
            // title and cancelable are written into the params before show(), so both assignments
            // must stay ahead of that call.
            DialogParams builder = (DialogParams) dialogHelper.params;
            builder.title = title;
            long eos = ((ConfigInfo) argument).getEos();
            String endDate = new SimpleDateFormat("yyyy.MM.dd").format(new Date(eos));
            String text = activity.getString(2131886159, endDate);
            dialogHelper.messageView.setText(text);
            // The positive button gets a DashboardDialogListener built from the activity and 0.
            dialogHelper.setPositiveButton(2131886151, new DashboardDialogListener(activity, 0));
            builder.cancelable = false;
            dialogHelper.show();
            return;
         }
         case 4: {
            WarningHistoryActivity activity = (WarningHistoryActivity) target;
            List list = (List) argument;
            // A null or empty list replaces the whole content view with another layout. A
            // non-empty list only attaches the existing adapter.
            if (list != null && list.size() != 0) {
               activity.historyList.setAdapter(activity.historyAdapter);
               return;
            }
            activity.setContentView(2131492906);
            return;
         }
         case 5: {
            // This runs when the location wait times out. With a null listener it only logs.
            Holder locationHolder = (Holder) target;
            EqwUtils.logInfo("LocationUtils", "Location time out!");
            LocationListener listener = (LocationListener) argument;
            if (listener != null) {
               // The listener is unregistered from the holder's LocationManager first, so no
               // further real fixes arrive. Then every pending callback on the shared
               // HandlerExecutor's handler is removed, because a null token matches all of them.
               // Finally the listener gets a Location whose provider is "timeout".
               EqwUtils.logLocationVerbose("unregisterLocationListener");
               ((LocationManager) locationHolder.value).removeUpdates(listener);
               ((HandlerExecutor) TaskWrapper.getInstance().extra).handler.removeCallbacksAndMessages(null);
               listener.onLocationChanged(new Location("timeout"));
            }
            return;
         }
         case 6: {
            // The finally block releases the lock even if the runnable throws, and the exception
            // still propagates.
            Runnable runnable = (Runnable) argument;
            ScopedLock lock = (ScopedLock) target;
            try {
               runnable.run();
            } finally {
               lock.release();
            }
            return;
         }
         case 7: {
            // The handler posts asynchronous messages on the main looper.
            Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
            // Math.max(1000, 1) is 1000, so the random part is 0 to 999. With the added 5000, the
            // task runs after 5000 to 5999 ms.
            int delay = new Random().nextInt(Math.max(1000, 1));
            handler.postDelayed(new DelayedInstallTask((Context) argument, 1), delay + 5000);
            return;
         }
         default: {
            // Enlarges the touch areas of the toolbar's button and of its menu items
            ForkToolbar toolbar = (ForkToolbar) target;
            ViewGroup group = (ViewGroup) argument;
            TouchDelegateHelper delegateHelper = new TouchDelegateHelper(group);
            boolean hasDelegate;
            if (toolbar.shouldLayout(toolbar.mNavButtonView)) {
               int top = toolbar.mNavButtonView.getTop();
               // The top and bottom gaps between the nav button and the group's edges become the
               // second and fourth inset values. For example, a group 56 high with a button
               // spanning 4 to 52 gives 4 and 4, so touches anywhere in the full height reach the
               // button.
               int bottom = group.getHeight() - toolbar.mNavButtonView.getBottom();
               delegateHelper.addDelegate(toolbar.mNavButtonView, EdgeInsets.of(0, top, 0, bottom));
               hasDelegate = true;
            } else {
               hasDelegate = false;
            }
            View menuView = null;
            int childCount = group.getChildCount();
            // Only the first ActionMenuView child is used, and any later ones are ignored.
            for (int index = 0; index < childCount; index++) {
               View child = group.getChildAt(index);
               if (child instanceof ActionMenuView) {
                  menuView = child;
                  break;
               }
            }
            if (menuView != null && menuView.getVisibility() == View.VISIBLE) {
               ViewGroup menuGroup = (ViewGroup) menuView;
               int menuChildCount = menuGroup.getChildCount();
               for (int index = 0; index < menuChildCount; index++) {
                  View child = menuGroup.getChildAt(index);
                  if (child.getVisibility() == View.VISIBLE) {
                     int halfWidth = child.getMeasuredWidth() / 2;
                     // Half the measured width goes into the second and fourth slots, and only
                     // index 0 also gets it in the first slot. For example, width 48 gives 24. The
                     // index counts hidden children too, so if the first item is hidden, no item
                     // gets the first-slot value.
                     delegateHelper.addDelegate(child, EdgeInsets.of(index == 0 ? halfWidth : 0, halfWidth, 0, halfWidth));
                     hasDelegate = true;
                  }
               }
            }
            // The delegate is set only when something was added. Otherwise the group keeps
            // whatever touch delegate it already had.
            if (hasDelegate) {
               group.setTouchDelegate(delegateHelper);
            }
            return;
         }
      }
   }
}
