package app.sensor;

import java.util.Date;

import app.platform.GeoMath;

public class TimedSample
{
    public final Date time;
    public final float value;
    // set when the sample is a local maximum
    public boolean rising;
    // set when the sample is a local minimum
    public boolean falling;
    // set once the sample has been counted as a step
    public boolean counted;

    public TimedSample(final Date time, float value)
    {
        this.rising = false;
        this.falling = false;
        this.counted = false;
        this.time = time;
        this.value = value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        // only exact instances of this class compare equal
        if (TimedSample.class != o.getClass())
            return false;

        TimedSample obj = (TimedSample) o;
        // Same timestamp and values close per GeoMath.isEqualWithin; extractSteps depends on this
        // when matching pattern peaks with List.contains.
        return (time.equals(obj.time)) && (GeoMath.isEqualWithin(value, obj.value, 5));
    }


}
