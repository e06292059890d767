/*
 * Runs a repeating tick on this Handler's thread: start posts message 1 at once, and each handled
 * message calls the listener and posts the next. One-minute intervals land on the next whole
 * minute; other intervals use a plain fixed delay. stop only sets a flag, so the next queued
 * message ends the chain.
 */
package com.quavonex.facescollection.library.tick;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Minute (or arbitrary millis) Ticker
 */
public class MinuteTicker extends Handler {
    private final int intervalMillis;
    private final TickListener listener;
    private boolean stopped = false;
    private GregorianCalendar calendar = new GregorianCalendar();

    public MinuteTicker(int intervalMillis, TickListener listener) {
        super();
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    private void scheduleNext() {
        // Align one-minute ticks to the start of the next minute.
        if (intervalMillis == DateUtils.MINUTE_IN_MILLIS) {
            // Example: now 10:15:42.300 plus a minute gives 10:16:42.300, and zeroing seconds and
            // millis gives 10:16:00.000, a 17.7 s delay.
            calendar.add(Calendar.MILLISECOND, intervalMillis);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            sendEmptyMessageDelayed(1, calendar.getTimeInMillis() - System.currentTimeMillis());
        } else {
            sendEmptyMessageDelayed(1, intervalMillis);
        }
    }

    public void start() {
        sendEmptyMessage(1);
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dropping pending ticks leaves a single chain, even if start was called twice.
        removeMessages(1);

        if (!isStopped()) {
            listener.onTick();
            calendar.setTimeInMillis(System.currentTimeMillis());
            scheduleNext();
        }
    }
}
