package play.services;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elderex.indoorlocation.implementation.ILBeacon;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;

import okhttp3.ResponseBody;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.android.material.resources.MaterialAttributes;

import app.core.types.Result;


public class PlayServicesUtils
{
	public static Object logger;
	
	/**
	 * Bubble sort for beacon list
	 * 
	 * @param beaconList
	 * @return sorted as a parameter
	 */
	public static List<ILBeacon> sortBeacons(List<ILBeacon> beaconList) {
		
		for (int passNo = 0; passNo < beaconList.size() - 1; passNo++)
		{
			for (int beaconNo = 1; beaconNo < beaconList.size() - passNo; beaconNo++)
			{
				if(beaconList.get(beaconNo-1).getDistance() > beaconList.get(beaconNo).getDistance())
				{
					ILBeacon tempValue = beaconList.get(beaconNo-1);
					beaconList.set((beaconNo-1), beaconList.get(beaconNo));
					beaconList.set(beaconNo, tempValue);
				}
			}
		}
		
		return beaconList;
	}
	
	/**
	 * Wraps the exception in a failed result.
	 */
	public static final Object createFailure(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      return new Result.Failure(exception);
   }
	
	public static final String parseResponseBody(ResponseBody body, int statusCode)
	{
		String bodyStr;
		
		try {
		    String json = body.string();
			
		    try {
				StringBuilder stringBuilder = new StringBuilder();
		      Iterable entries = new Gson().fromJson(json, JsonObject.class).entrySet();
		      Intrinsics.checkNotNullExpressionValue(entries, "jsonObj.entrySet()");
		      Iterator iterator = entries.iterator();

		      while(iterator.hasNext()) {
		        java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
		        String value = ((JsonElement)entry.getValue()).getAsString();
		        Intrinsics.checkNotNullExpressionValue(value, "it.value.asString");
		        value = StringsKt.trim(value).toString();
		        stringBuilder.append(value);
		        stringBuilder.append("\n");
			  }
			  
			  bodyStr = stringBuilder.toString();
			  Intrinsics.checkNotNullExpressionValue(bodyStr, "stringBuilder.toString()");
			  bodyStr = StringsKt.trim(bodyStr).toString();
		    } catch (Exception e) {
				return "Unexpected error occurred. Please try again later. (" + statusCode + ')';
			}
			
			
			return bodyStr;
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public static int resolveAttrOrDefault(Context ctx, int attributeId, int defaultValue)
	{
		TypedValue value = MaterialAttributes.resolve(ctx, attributeId);
		return value != null ? value.data : defaultValue;
	}
	
	/**
	 * Resolves the given attribute against the view's context, passing the view's class name.
	 */
	public static int getViewStyleResId(View v, int desiredAttribute)
	{
		return MaterialAttributes.resolveOrThrow(v.getContext(), desiredAttribute, v.getClass().getCanonicalName());
	}
	
	/**
	 * Maps a primitive class to its boxed type; other classes are returned as they are.
	 */
	public static final <T> Class<T> getJavaObjectType(KClass<T> kClass)
	{
		Intrinsics.checkNotNullParameter(kClass, "<this>");
		java.lang.Class jClass = ((ClassReference)kClass).getJClass();
		if (!jClass.isPrimitive()) {
			return jClass;
		}
		switch (jClass.getName()) {
			case "double":
				jClass = Double.class;
				break;
			case "int":
				jClass = Integer.class;
				break;
			case "byte":
				jClass = Byte.class;
				break;
			case "char":
				jClass = Character.class;
				break;
			case "long":
				jClass = Long.class;
				break;
			case "void":
				jClass = Void.class;
				break;
			case "boolean":
				jClass = Boolean.class;
				break;
			case "float":
				jClass = Float.class;
				break;
			case "short":
				jClass = Short.class;
				break;
			default:
				break;
		}
		return jClass;
	}
	
	
	public static String statusCodeToString(int statusCode) {
		switch (statusCode) {
			case -1:
			return "SUCCESS_CACHE";
			case 0:
			return "SUCCESS";
			case 2:
			return "SERVICE_VERSION_UPDATE_REQUIRED";
			case 3:
			return "SERVICE_DISABLED";
			case 4:
			return "SIGN_IN_REQUIRED";
			case 5:
			return "INVALID_ACCOUNT";
			case 6:
			return "RESOLUTION_REQUIRED";
			case 7:
			return "NETWORK_ERROR";
			case 8:
			return "INTERNAL_ERROR";
			case 10:
			return "DEVELOPER_ERROR";
			case 13:
			return "ERROR";
			case 14:
			return "INTERRUPTED";
			case 15:
			return "TIMEOUT";
			case 16:
			return "CANCELED";
			case 17:
			return "API_NOT_CONNECTED";
			case 18:
			return "DEAD_CLIENT";
			case 19:
			return "REMOTE_EXCEPTION";
			case 20:
			return "CONNECTION_SUSPENDED_DURING_CALL";
			case 21:
			return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
			case 22:
			return "RECONNECTION_TIMED_OUT";
			default:
			return new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
		}
	}
	
	public static int blendColorWithAlpha(int localColor, int translColor, float ratio)
	{
		// Scales the overlay's alpha by the ratio, then composites it over the base color
		return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(translColor, 
				Math.round(Color.alpha(translColor)* ratio)), localColor);
	}
	
	/**
	 * Throws the stored exception if the result is a failure.
	 */
	public static final void throwOnFailure(Object result)
	{
		try {
			if (result instanceof Result.Failure) {
		      throw ((Result.Failure)result).getException();
		   }
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Writes a Bundle to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param bundle The Bundle to write.
	 * @param writeNull Whether or null is writable as well
	 */
	public static void writeBundle(Parcel parcel, int parcelableId, Bundle bundle, boolean writeNull) {
		if (bundle == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		parcel.writeBundle(bundle);
		finishHeader(parcel, start);
	}

	/**
	 * Writes an IBinder to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param iBinder The IBinder to write.
	 * @param writeNull Whether or null is writable as well
	 */
	public static void writeBinder(Parcel parcel,
			int parcelableId,
			IBinder iBinder,
			boolean writeNull) {
		if (iBinder == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		parcel.writeStrongBinder(iBinder);
		finishHeader(parcel, start);
	}
	
	/**
	 * Writes a Parcelable to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param parcelable The Parcelable to write.
	 * @param flags The Parcelable flags.
	 * @param writeNull Whether or null is writable as well
	 */
	public static void writeParcelable(Parcel parcel, int parcelableId, Parcelable parcelable,
			int flags, boolean writeNull) {
		if (parcelable == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		parcelable.writeToParcel(parcel, flags);
		finishHeader(parcel, start);
	}

	/**
	 * Writes a string to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param str The string to write.
	 * @param writeNull Whether or null is writable as well
	 */
	public static void writeString(Parcel parcel, int parcelableId, String str, boolean writeNull) {
		if (str == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		parcel.writeString(str);
		finishHeader(parcel, start);
	}

	/**
	 * Writes an array of Parcelable objects to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param value The Parcelable objects to write.
	 * @param flags The flags to use for the Parcelable objects.
	 * @param writeNull Whether or null is writable as well
	 */
	public static <T extends Parcelable> void writeParcelableArray(
			Parcel parcel,
			int parcelableId,
			T[] value,
			int flags,
			boolean writeNull) {
		if (value == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		int length = value.length;
		parcel.writeInt(length);
		for (T t : value) {
			if (t == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, t, flags);
			}
		}
		finishHeader(parcel, start);
	}

	/**
	 * Writes a List of Parcelables to the Parcel.
	 * @param parcel The parcel to write to.
	 * @param parcelableId The identifier for this parcelable chunk of data.
	 * @param list The List containing Parcelables to write.
	 * @param writeNull Whether or null is writable as well
	 */
	public static <T extends Parcelable> void writeParcelableList(
			Parcel parcel,
			int parcelableId,
			List<T> list,
			boolean writeNull) {
		if (list == null) {
			if (writeNull) {
				parcel.writeInt(parcelableId | 0);
			}
			return;
		}
		int start = beginHeader(parcel, parcelableId);
		int count = list.size();
		parcel.writeInt(count);
		for (T element: list) {
			if (element == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, element, 0);
			}
		}
		finishHeader(parcel, start);
	}

	public static int beginHeader(Parcel parcel, int parcelableId) {
		parcel.writeInt(parcelableId | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/**
	 * Derives the split name from an APK file name found in the splits directory.
	 */
	public static String getSplitId(File file) {
		if (!file.getName().endsWith(".apk")) {
			throw new IllegalArgumentException("Non-apk found in splits directory.");
		}
		String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
		if (!name.equals("base-master") && !name.equals("base-main")) {
			if (name.startsWith("base-")) {
				return name.replace("base-", "config.");
			}
			return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
		}
		return "";
	}

	public static String concat(String first, String second) {
		int length = String.valueOf(second).length();
		return new StringBuilder(first.length() + 1 + length).append(first).append("").append(second).toString();
	}

	public static String joinWithColons(String first, String second, String third) {
		int length = String.valueOf(second).length();
		int length1 = String.valueOf(third).length();
		StringBuilder builder = new StringBuilder(first.length() + 2 + length + length1);
		builder.append(first).append(":").append(second).append(":");
		return builder.append(third).toString();
	}

	public static void finishHeader(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T t, int flags) {
		int sizePosition = parcel.dataPosition();
		parcel.writeInt(1);
		int contentStart = parcel.dataPosition();
		t.writeToParcel(parcel, flags);
		int contentEnd = parcel.dataPosition();
		parcel.setDataPosition(sizePosition);
		parcel.writeInt(contentEnd - contentStart);
		parcel.setDataPosition(contentEnd);
	}
	
	public static boolean isRecoverableStatus(int status) {
		return status == 2 || status == 7 || status == 3;
	}
	
	/**
	 * Checks the pair of status codes against a fixed table of disallowed transitions.
	 */
	public static boolean isInvalidTransition(int fromState, int toState) {
		if (fromState == 5) {
			if (toState != 5) {
				return true;
			}
			fromState = 5;
		}
		if (fromState == 6) {
			if (toState != 6 && toState != 5) {
				return true;
			}
			fromState = 6;
		}
		if (fromState == 4 && toState != 4) {
			return true;
		}
		if (fromState == 3 && (toState == 2 || toState == 7 || toState == 1 || toState == 8)) {
			return true;
		}
		return fromState == 2 && (toState == 1 || toState == 8);
	}
	
	public static boolean isFinalState(int status) {
		return status == 5 || status == 6 || status == 4;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
