// Stand-in for AndroidX Lifecycle Process's ProcessLifecycleOwner: the lifecycle of the whole app,
// followed through the current Application's activity callbacks. It sends ON_START once the first
// activity has started (after the app's own callbacks for that start have run) and again each time
// the app comes back after all its activities stopped, and ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner owner;

    private final Application application;
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int startedActivities;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        lifecycle.send(Lifecycle.Event.ON_CREATE);
    }

    /**
     * The owner of the current Application; a new Application (a new process, or a new test) gets a
     * new owner. No content provider starts it here, so it finds the Application itself.
     */
    public static synchronized ProcessLifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (owner == null || owner.application != current) {
            owner = new ProcessLifecycleOwner(current);
        }
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void activityStarted() {
        if (++startedActivities == 1 && lifecycle.getCurrentState() == Lifecycle.State.CREATED) {
            lifecycle.send(Lifecycle.Event.ON_START);
        }
    }

    private void activityStopped(Activity activity) {
        // An activity recreated for a configuration change starts again at once: no ON_STOP.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            // This stub sends ON_STOP as soon as the last activity stops, where the library sends
            // it no sooner than 700 ms after that activity pauses, so a quick return sends none.
            // This stub also never sends ON_RESUME or ON_PAUSE, which the library does.
            lifecycle.send(Lifecycle.Event.ON_STOP);
        }
    }

    private class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        /** Keeps the observer through its adapter and brings it up to the current state. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            if (observers.putIfAbsent(observer, eventObserver) != null) {
                return;
            }
            for (State reached = State.INITIALIZED; reached.compareTo(state) < 0; ) {
                Event event = Event.upFrom(reached);
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, event);
                reached = event.getTargetState();
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void send(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver eventObserver : new ArrayList<>(observers.values())) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Before API 29 there is no post-started call; registered after the app's callbacks,
            // this one still runs after them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                activityStarted();
            }
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            activityStarted();
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
