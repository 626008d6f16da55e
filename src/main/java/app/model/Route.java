/*
 * Holds twenty-one optional segments copied from a mutable Parts holder into final fields, and
 * renders them as one string. The string joins the non-null segments in a fixed order that differs
 * from their field order. Callers fill Parts field by field and then pass it to the constructor.
 * After that, the route's fields cannot be pointed at different segments.
 */
package app.model;

public class Route {

	public final Segment first;

	public final Segment second;

	public final Segment third;

	public final Segment fourth;

	public final Segment fifth;

	public final Segment sixth;

	public final Segment seventh;

	public final Segment eighth;

	public final Segment ninth;

	public final Segment tenth;

	public final Segment eleventh;

	public final Segment twelfth;

	public final Segment thirteenth;

	public final Segment fourteenth;

	public final Segment fifteenth;

	public final Segment sixteenth;

	public final Segment seventeenth;

	public final Segment eighteenth;

	public final Segment nineteenth;

	public final Segment twentieth;

	public final Segment twentyFirst;

	/**
	 * Copies each Parts slot by reference into the field of the same name. Later assignments to
	 * the Parts object do not change this route, but the Segment objects themselves stay shared
	 * with whoever holds them.
	 */
	public Route(Parts parts, Builder builder) {
		this.first = parts.first;
		this.second = parts.second;
		this.third = parts.third;
		this.fourth = parts.fourth;
		this.fifth = parts.fifth;
		this.sixth = parts.sixth;
		this.seventh = parts.seventh;
		this.eighth = parts.eighth;
		this.ninth = parts.ninth;
		this.tenth = parts.tenth;
		this.eleventh = parts.eleventh;
		this.twelfth = parts.twelfth;
		this.thirteenth = parts.thirteenth;
		this.fourteenth = parts.fourteenth;
		this.fifteenth = parts.fifteenth;
		this.sixteenth = parts.sixteenth;
		this.seventeenth = parts.seventeenth;
		this.eighteenth = parts.eighteenth;
		this.nineteenth = parts.nineteenth;
		this.twentieth = parts.twentieth;
		this.twentyFirst = parts.twentyFirst;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		// The output order is twelfth, fourteenth, fifteenth, thirteenth, sixteenth through
		// twenty-first, eleventh, then first through tenth. For example, with only first and
		// twelfth set, twelfth's text comes before first's.
		if(this.twelfth != null) {
			result.append(this.twelfth.toString());
		}

		if(this.fourteenth != null) {
			result.append(this.fourteenth.toString());
		}

		if(this.fifteenth != null) {
			result.append(this.fifteenth.toString());
		}

		if(this.thirteenth != null) {
			result.append(this.thirteenth.toString());
		}

		if(this.sixteenth != null) {
			result.append(this.sixteenth.toString());
		}

		if(this.seventeenth != null) {
			result.append(this.seventeenth.toString());
		}

		if(this.eighteenth != null) {
			result.append(this.eighteenth.toString());
		}

		if(this.nineteenth != null) {
			result.append(this.nineteenth.toString());
		}

		if(this.twentieth != null) {
			result.append(this.twentieth.toString());
		}

		if(this.twentyFirst != null) {
			result.append(this.twentyFirst.toString());
		}

		// Eleventh is placed after the twelfth to twenty-first group and before first, so moving
		// any block here changes the rendered string.
		if(this.eleventh != null) {
			result.append(this.eleventh.toString());
		}

		if(this.first != null) {
			result.append(this.first.toString());
		}

		if(this.second != null) {
			result.append(this.second.toString());
		}

		if(this.third != null) {
			result.append(this.third.toString());
		}

		if(this.fourth != null) {
			result.append(this.fourth.toString());
		}

		if(this.fifth != null) {
			result.append(this.fifth.toString());
		}

		if(this.sixth != null) {
			result.append(this.sixth.toString());
		}

		if(this.seventh != null) {
			result.append(this.seventh.toString());
		}

		if(this.eighth != null) {
			result.append(this.eighth.toString());
		}

		if(this.ninth != null) {
			result.append(this.ninth.toString());
		}

		if(this.tenth != null) {
			result.append(this.tenth.toString());
		}

		return result.toString();
	}

	/**
	 * A mutable holder whose public fields may be set in any order or left null; Route reads each
	 * one once, at construction.
	 */
	public static class Parts {
		public Segment first;

		public Segment second;

		public Segment third;

		public Segment fourth;

		public Segment fifth;

		public Segment sixth;

		public Segment seventh;

		public Segment eighth;

		public Segment ninth;

		public Segment tenth;

		public Segment eleventh;

		public Segment twelfth;

		public Segment thirteenth;

		public Segment fourteenth;

		public Segment fifteenth;

		public Segment sixteenth;

		public Segment seventeenth;

		public Segment eighteenth;

		public Segment nineteenth;

		public Segment twentieth;

		public Segment twentyFirst;
	}
}
