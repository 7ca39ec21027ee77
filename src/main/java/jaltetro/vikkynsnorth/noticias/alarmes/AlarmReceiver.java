/*
 * Turns each alarm broadcast into one run of the registration check.
 */
package jaltetro.vikkynsnorth.noticias.alarmes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jaltetro.vikkynsnorth.noticias.VerifyRegistrationTask;

/**
 * Fired by the repeating alarm that Principal.scheduleAlarm sets. It posts the app's package name to
 * the backend through VerifyRegistrationTask, which then starts VerifyLinkTask.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before the task starts, because the task posts this value.
        MaisWorker.appPackage = context.getPackageName();
        VerifyRegistrationTask task = new VerifyRegistrationTask();
        // The application context, since the task outlives this call.
        task.context = context.getApplicationContext();
        // A new task object runs for every broadcast.
        task.execute();
    }
}
