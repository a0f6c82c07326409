/*
 * Tracks live activities in one process-wide list, newest first, so other code can find the
 * foreground activity or finish activities in bulk. Callers push an activity when it starts and
 * remove it when it ends. Every list access holds the single instance's monitor, so pushes,
 * lookups and bulk finishes from different threads do not interleave. The bulk-finish methods call
 * finish() on each activity and also drop its entry themselves.
 */
package com.valrovan.official.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class ActivityStack {

    private static ActivityStack instance;
    /**
     * Index 0 is the most recently pushed activity. The same activity can appear more than once
     * because push does not check for duplicates.
     */
    private LinkedList<Activity> activities = new LinkedList<Activity>();

    private ActivityStack() {
    }

    /**
     * Lazily creates the one instance; the static synchronized modifier keeps two racing first
     * calls from creating two.
     */
    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        synchronized (this) {
            activities.addFirst(activity);
        }
    }

    public void remove(Activity activity) {
        synchronized (this) {
            // LinkedList.remove drops only the first match, so an activity pushed twice leaves one
            // copy behind.
            if (activities != null && activities.indexOf(activity) >= 0) {
                activities.remove(activity);
            }
        }
    }

    public Activity getTopActivity() {
        synchronized (this) {
            if (activities != null && activities.size() > 0) {
                return activities.get(0);
            }
            return null;
        }
    }

    public void finishAll() {
        synchronized (this) {
            while (activities.size() != 0) {
                // poll takes from the front, so activities finish newest first, and the list is
                // empty when the loop ends.
                activities.poll().finish();
            }
        }
    }

    /**
     * Returns a new list that the caller can iterate after the lock is released; it is empty when
     * nothing matches.
     */
    public ArrayList<Activity> findActivities(Class<?> name) {
        ArrayList<Activity> activitylist = new ArrayList<Activity>();
        synchronized (this) {
            int size = activities.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activities.get(i);
                // Matching compares exact class names, so an instance of a subclass of the given
                // class does not match.
                if (activity.getClass().getName().equals(name.getName())) {
                    activitylist.add(activity);
                }
            }
        }
        return activitylist;
    }

    public Activity getSecondActivity() {
        synchronized (this) {
            if (activities != null && activities.size() > 1) {
                return activities.get(1);
            }
            return null;
        }
    }

    public void finishActivities(Class<?> name) {
        synchronized (this) {
            Iterator<Activity> iter = activities.iterator();
            while (iter.hasNext()) {
                Activity activity = iter.next();
                if (activity.getClass().getName().equals(name.getName())) {
                    activity.finish();
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that a direct list remove would raise mid-loop.
                    iter.remove();
                }
            }
        }
    }

    /**
     * Keeps only instances of exactly the given class; if there are none, every tracked activity
     * is finished and the list ends empty.
     */
    public void finishOthers(Class<?> name) {
        synchronized (this) {
            Iterator<Activity> iter = activities.iterator();
            while (iter.hasNext()) {
                Activity activity = iter.next();
                if (!activity.getClass().getName().equals(name.getName())) {
                    activity.finish();
                    iter.remove();
                }
            }
        }
    }

}
