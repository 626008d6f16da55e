/*
 * Gathers unrelated static helpers: argument and index checks, string and hex conversions, a
 * null-aware lookup and comparison, duration conversion, animator grouping, HTTP error-message
 * extraction and an inverse of fuzzy membership functions. Apart from getAnalytics, which builds
 * one process-wide component under a class lock and then reuses it, the methods keep no state and
 * can be called in any order. extractResponseMessage passes read failures on through the private
 * rethrowUnchecked, so it needs no throws clause.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Lazy;
import app.core.types.SynchronizedLazy;

import services.ComponentHolder;
import services.ContextModule;
import services.ServiceClient;

import fuzzy.Expression;
import fuzzy.RampTerm;
import fuzzy.SShapeTerm;
import fuzzy.SigmoidTerm;
import fuzzy.Term;
import fuzzy.ZShapeTerm;

import holders.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;


import kotlin.time.DurationUnit;

import validation.Requirements;

import okhttp3.ResponseBody;

import components.ServiceComponent;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import logs.LoggerProvider;

/**
 * Utility class
 * Here we can store methods which may be common to multiple entities
 */
public class CommonUtils
{
	public static void checkArgument(boolean expression, String errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	/**
	 * Only virtual machine errors, ThreadDeath and linkage errors are rethrown; any other
	 * throwable, null included, makes this return normally so the caller can go on handling it.
	 */
	public static void rethrowIfFatal(Throwable tr) {
		if (tr instanceof VirtualMachineError) {
			throw (VirtualMachineError) tr;
		}
		if (tr instanceof ThreadDeath) {
			throw (ThreadDeath) tr;
		}
		if (tr instanceof LinkageError) {
			throw (LinkageError) tr;
		}
	}

	/**
	 * Helper method, converts the first letter of each word to uppercase, the remaining characters are kept as they are
	 * Example: 'cARrOt on Slice' -> 'CARrOt On Slice'
	 * @param input text to process
	 * @return string with each word capitalized
	 */
	public static String toTitleCase(String input)
	{
		if(TextUtils.isEmpty(input)) return input;
		boolean nextTitleCase = true;
		String title = "";

		// The flag stays set across characters that are neither letters nor whitespace, so "(abc
		// def" becomes "(Abc Def".
		for (char c : input.toCharArray())
		{
			if (nextTitleCase && Character.isLetter(c))
			{
				c = Character.toUpperCase(c);
				nextTitleCase = false;

			} else if (Character.isWhitespace(c)) nextTitleCase = true;

			title += c;
		}
		return title;
	}

	public static String lookupMappedValue(String from, String[] mapFrom, String[] mapTo) {
		int impact = Math.min(mapFrom.length, mapTo.length);
		for (int i = 0; i < impact; i++) {
			String candidate = mapFrom[i];
			// A null key matches only a null entry, and a non-null key matches by equals; the
			// first match wins, and pairs past the shorter array are never checked.
			if ((from != null || candidate != null) && (from == null || !from.equals(candidate))) {
				continue;
			}
			return mapTo[i];
		}
		return null;
	}

	public static double inverseTsukamoto(Expression exp, double minimum, double maximum) {
		double z = Double.NaN;
		Term _term = exp.term;
		double y = exp.degree;
		if (_term instanceof RampTerm) {
			RampTerm term = (RampTerm) _term;
			double minY = term.start;
			double maxY = term.end;
			// Linear inverse: start 2, end 6 and degree 0.25 give 2 + 0.25 * 4 = 3.
			z = minY + (y - 0.0) * ((maxY - minY) / (1.0 - 0.0));

		} else if (_term instanceof SigmoidTerm) {
			SigmoidTerm term = (SigmoidTerm) _term;
			// At degree 1 or 0 the logistic inverse would be infinite, so the range bound on the
			// matching side of the slope is used instead.
			if (com.meltetia.Op.isEq(y, 1.0)) {
				z = (com.meltetia.Op.isGE(term.slope, 0.0) ? maximum : minimum);
			} else if (com.meltetia.Op.isEq(y, 0.0)) {
				z = (!com.meltetia.Op.isGE(term.slope, 0.0) ? maximum : minimum);
			} else {
				// Inverse logistic: inflection 5, slope 2 and degree 0.5 give 5 + ln(1) / -2 = 5.
				z = term.inflection + Math.log(1.0 / y - 1.0) / -term.slope;
			}
		} else if (_term instanceof SShapeTerm) {
			SShapeTerm term = (SShapeTerm) _term;
			double fullDelta = (term.end - term.start);
			z = term.start + Math.sqrt(y * fullDelta * fullDelta / 2.0);
			double candidate = term.end - Math.sqrt((y - 1.0) * (fullDelta * fullDelta) / -2.0);
			// Each shape has one inverse per half of its curve; the one whose membership lands
			// nearer the degree is kept, and a tie goes to the second candidate.
			if (!(Math.abs(y - _term.membership(z)) < Math.abs(y - _term.membership(candidate)))) {
				z = candidate;
			}
		} else if (_term instanceof ZShapeTerm) {
			ZShapeTerm term = (ZShapeTerm) _term;
			double fullDelta = (term.end - term.start);
			z = term.start + Math.sqrt((y - 1.0) * (fullDelta * fullDelta) / -2.0);
			double candidate = term.end - Math.sqrt(y * fullDelta * fullDelta / 2.0);
			if (!(Math.abs(y - _term.membership(z)) < Math.abs(y - _term.membership(candidate)))) {
				z = candidate;
			}
		}
		// Term types not handled above leave z as NaN, so the result is the term's membership
		// taken at the degree.
		if (!Double.isNaN(z)) {
			double computedY = _term.membership(z);
			// The recomputed membership must be within 0.1 of the degree, or a warning is logged;
			// z is returned either way.
			if (!com.meltetia.Op.isEq(y, computedY, 1.0e-1)) {
				LoggerProvider.get().warning(String.format(
						"[tsukamoto warning] difference <%s> might suggest an inaccurate computation of z because it is expected w=f(z) in %s term <%s>, but w=%s f(z)=%s and z=%s",
						com.meltetia.Op.str(Double.valueOf(Math.abs(y - computedY))), _term.getClass().getSimpleName(),
						_term.name, com.meltetia.Op.str(Double.valueOf(y)), com.meltetia.Op.str(Double.valueOf(computedY)),
						com.meltetia.Op.str(Double.valueOf(z))));
			}
		} else {
			z = _term.membership(exp.degree);
		}
		return z;
	}

	public static void playAllTogether(AnimatorSet set, List<Animator> list) {
		int length = list.size();
		long totalDuration = 0;
		for (int i = 0; i < length; i++) {
			Animator current = list.get(i);
			long end = current.getStartDelay() + current.getDuration();
			totalDuration = Math.max(totalDuration, end);
		}
		// A do-nothing animator as long as the longest delay plus duration keeps the set running
		// that long, for example delay 100 plus 300 and delay 0 plus 250 give 400.
		Animator zeroAnimator = ValueAnimator.ofInt(0, 0);
		zeroAnimator.setDuration(totalDuration);

		// The caller's list is changed in place, so it must accept insertion at the front.
		list.add(0, zeroAnimator);
		set.playTogether(list);
	}


	public static int clamp(int x, int min, int max) {
		if (x < min) return min;
		if (x > max) return max;
		return x;
	}

	@SuppressWarnings("unchecked")
	public static final <T extends Comparable<?>> int compareNullable(T t, T t2) {
		// The same reference, two nulls included, compares equal, and null sorts before any value.
		if (t == t2) {
			return 0;
		}
		if (t == null) {
			return -1;
		}
		if (t2 == null) {
			return 1;
		}
		return ((Comparable<Object>) t).compareTo(t2);
	}

	public static Object requireNonNull(Object obj, Object message) {
		// The message is cast before the check, so it must be a String or null even when obj is
		// not null.
		return Objects.requireNonNull(obj, (String) message);
	}

	public static byte[] hexToBytes(String hexString) {
		if (hexString.length() % 2 != 0) {
			throw new IllegalArgumentException("Expected a string of even length");
		}

		int length = hexString.length() / 2;
		byte[] bytes = new byte[length];

		// Character.digit accepts both cases, so "0aFf" becomes the bytes 0x0a and 0xff; an empty
		// string gives an empty array.
		for (int i = 0; i < length; i++) {
			int high = Character.digit(hexString.charAt(i * 2), 16);
			int low = Character.digit(hexString.charAt(i * 2 + 1), 16);

			if (high == -1 || low == -1) {
				throw new IllegalArgumentException("input is not hexadecimal");
			}

			bytes[i] = (byte) (high * 16 + low);
		}

		return bytes;
	}

	public static String bytesToHex(byte[] hash) {
		StringBuilder hexString = new StringBuilder(2 * hash.length);

		for (byte b : hash) {
			// Masking turns a negative byte into 0 to 255, so -1 becomes 255 and prints as "ff".
			int value = 0xff & b;
			
			hexString.append("0123456789abcdef".charAt(value / 16));
			hexString.append("0123456789abcdef".charAt(value % 16));
		}

		return hexString.toString();
	}
	public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
		Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
		Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
		// TimeUnit.convert cuts toward zero when going to a coarser unit (1500 milliseconds gives
		// 1 second) and caps overflow at Long.MIN_VALUE or Long.MAX_VALUE.
		return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
	}

	public static final long convertDurationUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
		Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
		Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
		return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
	}

	public static final void checkToIndex(int toIndex, int size) {
		// toIndex equal to size is allowed, since it marks an exclusive end.
		if (toIndex > size) {
			throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
		}
	}

	public static String getGoogleAppId(Context context, String hostHeader, String appId) {
		Objects.requireNonNull(context, "null reference");
		// A non-empty appId is used in place of the context's package when the resource is looked
		// up.
		return StringResources.getString("google_app_id", context.getResources(), TextUtils.isEmpty(appId) ? StringResources.resourcePackage(context) : appId);
	}

	public static ServiceClient getAnalytics(Context context) {
		ServiceComponent component;
		// The component is created once under the class lock, from the application context when
		// there is one; provide() runs after the lock is released.
		synchronized (ComponentHolder.class) {
			if (ComponentHolder.component == null) {
				ValueHolder holder = new ValueHolder(5);
				Context applicationContext = context.getApplicationContext();
				holder.value = new ContextModule(applicationContext != null ? applicationContext : context, 0);
				Requirements.requireSet(holder.value, ContextModule.class);
				ComponentHolder.component = new ServiceComponent((ContextModule) holder.value);
			}
			component = ComponentHolder.component;
		}
		return component.supplier.provide();
	}

	public static final String extractResponseMessage(ResponseBody response, int responseCode) {
		try {
			String bodyString = response.string();
			try {
				StringBuilder buffer = new StringBuilder();

				// Each top-level value of the JSON object is trimmed and put on its own line, so
				// {"error":" Bad ","detail":"x"} gives "Bad\nx".
				for (Map.Entry<String, JsonElement> entry : new Gson().fromJson(bodyString, JsonObject.class).entrySet()) {
					buffer.append(StringsKt.trim(entry.getValue().getAsString()).toString()).append("\n");
				}
				return StringsKt.trim(buffer.toString()).toString();
			} catch (Exception unused) {
				return "Unexpected error occurred. Please try again later. (" + responseCode + ")";
			}
		} catch (Throwable th) {
			// Failures from reading the body itself are rethrown unchanged rather than replaced by
			// the generic message.
			throw rethrowUnchecked(th);
		}
	}

	public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		return new SynchronizedLazy<>(initializer);
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased, so no check happens at runtime; the method never returns, and
		// its return type only lets callers write throw.
		throw (T) thrown;
	}
}
