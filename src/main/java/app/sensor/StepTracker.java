/*
 * Turns a stream of readings into detected steps and a walking speed. Each reading handed to
 * ProcessTask is smoothed and appended to a window of at most 25 samples. findPeaks scans that
 * window for local maxima and minima, and extractSteps keeps valley-then-peak pairs as step
 * events. updateSpeed then drops events older than two seconds, derives a stride value into
 * Cadence.value from the step rate and height, and recomputes speed. Listeners in the shared set
 * receive step events, speed, smoothed speed and an on/off notifying flag, which a Handler turns
 * off five seconds after the last step batch.
 */
package app.sensor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import filter.LowPassFilter;
import app.platform.GeoMath;
import app.tracker.Cadence;
import app.tracker.TrackerListener;

public class StepTracker
{
    public float stride;
    /**
     * Sliding window of smoothed readings, capped at 25 by ProcessTask; the rising, falling and
     * counted flags on each sample persist between scans.
     */
    public final List<TimedSample> samples;
    /**
     * Detected step events; updateSpeed drops any older than two seconds, so step rate and speed
     * reflect only that span.
     */
    public final List<SensorSample> events;
    /**
     * Copy-on-write set, so the background task and onPostExecute iterate a snapshot even while
     * listeners are added or removed.
     */
    public CopyOnWriteArraySet<TrackerListener> listeners;
    public volatile boolean active;
    public float speed;
    public float smoothedSpeed;
    public String gender;
    public double height;
    public OrientationSensorListener settings;
    public Context context;
    /**
     * Time in ms of the last peak counted as a step; starting at 0 makes the first valley's
     * distance huge, so the 100 ms test passes.
     */
    public long timeFS;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * tracker, and stopRunnable runs there.
     */
    public Handler handler;
    public volatile boolean notifying;
    /**
     * Rescheduled five seconds ahead on each step batch while notifying; if no batch arrives in
     * time, it clears notifying and tells listeners.
     */
    public Runnable stopRunnable = new Runnable()
    {
        @Override public void run()
        {
            notifying = false;
            notifyListeners(StepTracker.this, notifying);
        }
    };

    public StepTracker(Context context)
    {
        samples = new ArrayList<>();
        events = new ArrayList<>();
        listeners = new CopyOnWriteArraySet<TrackerListener>();
        active = false;
        speed = 0.0F;
        smoothedSpeed = 0.0F;
        gender = "UNKNOWN";
        height = 1.77D;
        settings = null;
        timeFS = 0L;
        this.handler = new Handler();
        this.notifying = false;
        this.context = context;
    }

    /**
     * Reports a change of the notifying flag to every registered listener.
     */
    public static void notifyListeners(StepTracker tracker, boolean notifying)
    {
        for (final TrackerListener listener : tracker.listeners)
        {
            listener.onNotifyingChanged(notifying);
        }
    }


    /**
     * Checks every run of three consecutive samples and flags the middle one rising when strictly
     * above both neighbours, or falling when strictly below both, so plateaus get neither flag.
     * The flags are set on the caller's own objects. Returns null, never an empty list, when fewer
     * than six samples are given or no extremum is found. Example: values 1, 3, 2, 0, 1, 2 yield
     * the 3 as a maximum and the 0 as a minimum.
     */
    public final List<TimedSample> findPeaks(List<TimedSample> values)
    {
        List<TimedSample> peaks = null;
        if (values.size() >= 6)
        {
            int i = 0;
            while (i < values.size() && i < values.size() - 2)
            {
                double val = values.get(i).value;
                TimedSample current = values.get(i + 1);
                double val1 = current.value;
                double val2 = values.get(i + 2).value;

                if (val < val1 && val2 < val1) // local maximum
                {
                    current.rising = true;
                    if (peaks == null)
                    {
                        peaks = new ArrayList<>();
                    }
                    peaks.add(current);
                }
                else if (val > val1 && val2 > val1) // local minimum
                {
                    current.falling = true;
                    if (peaks == null)
                    {
                        peaks = new ArrayList<>();
                    }
                    peaks.add(current);
                }
                i++;
            }
        }
        return peaks;
    }

    /*
     * Processes the current samples into steps
     */
    public static List extractSteps(StepTracker tracker, List<TimedSample> initSamples)
    {
        List<TimedSample> peaks;
        List<SensorSample> steps;

        List<TimedSample> samples = initSamples;
        steps = null;
        // Holding the tracker's monitor serialises this with other code synchronized on the
        // tracker while counted flags and timeFS change.
        synchronized(tracker)
        {
            // [1] Extract candidate peaks from sequence of samples
            peaks = null;
            if (samples != null)
                peaks = tracker.findPeaks(samples);

            if (peaks != null)
            {
                Iterator<TimedSample> itr = peaks.iterator();
                TimedSample peak;
                while (itr.hasNext())
                {
                    peak = itr.next();
                    // A peak stays in the window for up to 25 readings, so this flag keeps one
                    // already turned into a step from being counted again.
                    if (peak.counted)
                    {
                        itr.remove();   // already counted
                    }
                    else if ((peak.rising) && ((peak.value >= 2.94D) || (peak.value <= 0.5D)))
                    {
                        // Maxima are kept only strictly between 0.5 and 2.94, minima only strictly
                        // between -2.94 and -0.5; e.g. a maximum of 3.0 or a minimum of -0.2 is
                        // dropped.
                        itr.remove(); // constraint 1: if rising, remove high/low impulses
                    }
                    else if ((peak.falling) && ((peak.value >= -0.5D) || (peak.value <= -2.94D)))
                    {
                        itr.remove(); // constraint 1: if falling, remove high/low impulses
                    }
                }
            }

            // With no candidates the method returns null; surviving candidates always yield a
            // list, which is empty when no pair qualifies.
            if ((peaks != null) && (peaks.size() > 0))
            {

                // [2] Evaluate candidate peaks, extract most probable steps

                List<TimedSample> patternPeaks = new ArrayList<>();
                long millis;
                TimedSample peak;
                TimedSample prevPeak;
                // Starts at 1 because each peak is paired with the candidate just before it in the
                // filtered list.
                for (int i = 1; i < peaks.size(); i++)
                {
                    peak = peaks.get(i); // current peak

                    // consecutive step peak shall follow a valley
                    if (!peak.rising)
                        continue;

                    prevPeak = peaks.get(i - 1); // previous peak
                    if (!prevPeak.falling)
                        continue;

                    // the valley shall lie more than 100ms from the last counted step
                    millis = Math.abs(tracker.timeFS - prevPeak.time.getTime());
                    // Example: with timeFS at 10,000 and a valley at 10,080 the gap is 80 ms and
                    // the peak is skipped; a valley at 10,150 gives 150 ms, so the peak counts and
                    // timeFS moves to its time.
                    if ((millis < 0L) || (millis > 100L))
                    {
                        peak.counted = true;
                        tracker.timeFS = peak.time.getTime();
                        patternPeaks.add(peak);
                    }
                }

                steps = new ArrayList();
                SensorSample step;
                // Walks the whole window rather than patternPeaks, so steps come out in sample
                // order; contains relies on TimedSample.equals, which needs equal times and values
                // accepted by GeoMath.isEqualWithin.
                for (TimedSample sample : samples)
                {
                    if (patternPeaks.contains(sample))
                    {
                        // Each step carries the current stride field and the Cadence.value last
                        // set by updateSpeed.
                        step = new SensorSample(sample.time, tracker.stride, Cadence.value);
                        steps.add(step);
                    }
                }
            }
        }
        return steps;
    }

    /**
     * Mutates tracker.events and tracker.speed and may overwrite Cadence.value; it runs after
     * every reading, with or without new steps.
     */
    public static void updateSpeed(StepTracker tracker)
    {
        // (1) Remove old Steps
        Iterator<SensorSample> itr = tracker.events.iterator();
        while (itr.hasNext())
        {
            SensorSample step = itr.next();
            // The cut-off is two seconds before the current wall-clock time, compared with each
            // event's Date in ms.
            if (step.time.getTime() < System.currentTimeMillis() - 2000L)
            {
                itr.remove();
            }
        }

        // (2) Stride length from the step frequency: c * height(m) * sqrt(fq), at most 1.2

        if (tracker.events.size() >= 2)
        {
            List<SensorSample> events = tracker.events; // remaining valid events
            double intervalElapsed = 0.0D;
            // The consecutive gaps add up to the last time minus the first, and averageInterval
            // divides that by events.size() - 1.
            for (int i = 0; i < events.size(); i++)
            {
                if (i + 1 < events.size())
                {
                    intervalElapsed += (events.get(i + 1).time.getTime() - events.get(i).time.getTime());
                }
            }
            double averageInterval = intervalElapsed / (events.size() - 1);
            // Example: events at 0, 500 and 1000 ms give gaps summing to 1000, an average of 500
            // ms and a rate of 2.0 steps per second.
            double stepRate = 1.0D / (averageInterval / 1000.0D);

            // Sanity checks
            if (stepRate < 1.1D)
            {
                // Rates below 1.1 are raised to 1.1; rates from 1.1 to 1.4 pass unchanged.
                stepRate = 1.1D;
            } else if (stepRate > 1.4D)
            {
                // Above 1.4 the rate is multiplied by itself minus 0.1, so 2.0 becomes 2.0 * 1.9 =
                // 3.8.
                stepRate = stepRate * (stepRate - 1.1D + 1.0D);
            }
            // Example: height 1.77 and rate 3.8 give 1.77 * 0.3057 * 1.1 * sqrt(3.8), about 1.16
            // before GeoMath.roundTo, below the 1.2 cap.
            double universalStrideLength = GeoMath.roundTo(tracker.height * 0.3057D * 1.1D * Math.sqrt(stepRate), 2);
            // Only "MALE", "FEMALE" and "UNKNOWN" set Cadence.value, each with its own coefficient
            // and capped at 1.2; any other gender string leaves it as it was.
            switch (tracker.gender)
            {
                case "MALE":
                    double maleStrideLength = GeoMath.roundTo(tracker.height * 0.3139D * 1.1D * Math.sqrt(stepRate), 2);
                    Cadence.value = ((maleStrideLength > 1.2D) ? 1.2D : maleStrideLength);
                    break;
                case "UNKNOWN":
                    Cadence.value = ((universalStrideLength > 1.2D) ? 1.2D : universalStrideLength);
                    break;
                case "FEMALE":
                    double femaleStrideLength = GeoMath.roundTo(tracker.height * 0.2975D * 1.1D * Math.sqrt(stepRate), 2);
                    Cadence.value = ((femaleStrideLength > 1.2D) ? 1.2D : femaleStrideLength);
                    break;
            }
        }
        // Speed is the summed weight of the remaining events divided by the seconds between the
        // first and the last of them; with exactly one event speed is only re-rounded.
        if (tracker.events.size() > 1)
        {
            List<SensorSample> events = tracker.events;
            double elapsed = (events.get(events.size() - 1).time.getTime() - tracker.events.get(0).time.getTime()) / 1000.0;
            double sum = 0.0;
            for (Cadence c : tracker.events)
            {
                sum += c.weight;
            }
            tracker.speed = (float)(sum / elapsed);
        }
        else if (tracker.events.size() == 0)
        {
            // With no recent steps speed shrinks by a quarter per call while above 0.3, then drops
            // to zero; e.g. 0.5 becomes 0.375, then about 0.28, then 0.
            if (tracker.speed > 0.3D)
            {
                tracker.speed *= 0.75F;
            } else
            {
                tracker.speed = 0.0F;
            }
        }
        tracker.speed = ((float)GeoMath.roundTo(tracker.speed, 2));
    }
    
    /**
     * Processes the current samples into steps
     */
    public class ProcessTask extends AsyncTask<Float, Void, Void>
    {
        /**
         * Runs on the main thread after doInBackground, as AsyncTask does, and sends each listener
         * the smoothed value first, then the speed.
         */
        @Override
        public void onPostExecute(Void paramVoid)
        {
            super.onPostExecute(paramVoid);
            float smoothedSpeed = StepTracker.this.smoothedSpeed;
            for (TrackerListener localTrackerListener : StepTracker.this.listeners)
            {
                localTrackerListener.onSmoothedSpeed(smoothedSpeed);
            }
            StepTracker localTracker = StepTracker.this;
            for (TrackerListener localTrackerListener : localTracker.listeners)
            {
                localTrackerListener.onSpeed(localTracker.speed);
            }
        }

        /**
         * Expects the new raw reading in paramVararg[0]; any exception is printed and swallowed,
         * so a failing reading skips only its own update.
         */
        @Override
        public Void doInBackground(Float[] paramVararg)
        {
            try
            {
                // Combines the new reading with the previous smoothedSpeed through
                // LowPassFilter.apply and stores the result back, so each call depends on the one
                // before.
                smoothedSpeed = LowPassFilter.apply(paramVararg[0].floatValue(), smoothedSpeed, 0.44444448F, smoothedSpeed);
                try
                {
                    samples.add(new TimedSample(new Date(), smoothedSpeed));
                    // Drops the oldest reading once the window passes 25, keeping at most 25
                    // samples for peak detection.
                    if (samples.size() > 25) {
                        samples.remove(0);
                    }
                    List step = extractSteps(StepTracker.this, samples);
                    if ((step != null) && (step.size() != 0)) {
                        events.addAll(step);
                        updateSpeed(StepTracker.this);
                        // The first batch that leaves more than one event turns notifying on;
                        // since notifying is then true, the block below also runs in this call and
                        // delivers those events.
                        if ((!StepTracker.this.notifying) && (StepTracker.this.events.size() > 1))
                        {
                            notifying = true;
                            notifyListeners(StepTracker.this, StepTracker.this.notifying);
                            StepTracker.this.handler.removeCallbacks(StepTracker.this.stopRunnable);
                            // If five seconds pass without another step batch, stopRunnable turns
                            // notifying back off.
                            StepTracker.this.handler.postDelayed(StepTracker.this.stopRunnable, 5000L);
                        }
                        if (StepTracker.this.notifying)
                        {
                            StepTracker.this.handler.removeCallbacks(StepTracker.this.stopRunnable);
                            StepTracker.this.handler.postDelayed(StepTracker.this.stopRunnable, 5000L);
                            for (SensorSample sensorSample : StepTracker.this.events)
                            {
                                // validated marks events already sent, so each one reaches
                                // listeners through onSample once even though events keeps it for
                                // two seconds.
                                if (!sensorSample.validated)
                                {
                                    sensorSample.validated = true;
                                    for (TrackerListener localTrackerListener : StepTracker.this.listeners) {
                                        localTrackerListener.onSample(sensorSample);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Runs even without a new step, so old events expire and speed decays
                        // toward zero.
                        updateSpeed(StepTracker.this);
                    }
                    return null;
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                    return null;
                }
            }
            catch (Exception filterException)
            {
                filterException.printStackTrace();
                return null;
            }
        }
    }
}
