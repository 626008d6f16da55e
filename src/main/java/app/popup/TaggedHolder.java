/*
 * Packs many small roles into one class: tag records which role a holder was built for, and value
 * holds that role's state, such as a byte stream, a buffer pool, a date format, a connection pool,
 * an EC private key or a future. Each role method casts value to the type it needs, so it works
 * only on a holder built for that role; apart from the constructor, only toString reads tag. Roles
 * include copying streams to files, building a scheduler configuration, pruning files, reporting
 * key-API errors, EC cofactor key agreement, reading a messaging registration reply, describing
 * and evaluating fuzzy rule expressions, and building byte arrays.
 */
package app.popup;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hid.origo.api.OrigoMobileKeysApiErrorCode;

import org.bouncycastle.util.Encodable;

import app.curve.Constant;
import app.curve.Transform;
import app.network2.ApiClient;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import crypto.spi.KeyAgreement;
import org.bouncycastle.crypto.CipherParameters;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import engine.Engine;
import fuzzy.norm.InputVariable;
import fuzzy.norm.Operator;
import fuzzy.rule.Rule;
import fuzzy.rule.Term;
import fuzzy.rule.TextTerm;
import fuzzy.variable.Input;
import retrofit2.Response;
import inject.ResultWrapper;
import com.google.android.gms.cloudmessaging.Rpc;
import mobilekeys.KeysOperation;
import model.ApiError;
import overlay.ViewRemover;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.datatransport.runtime.time.Clock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaggedHolder implements
        Encoder,
        ResultWrapper,
        OnSuccessListener,
        Engine.Handler,
        Continuation,
        OnCompleteListener,
        ViewRemover,
        ApiClient.Listener,
        DayFormatter,
        KeyAgreement {

    /**
     * Role selector set by every constructor; toString treats 4 as an expression holder.
     */
    public int tag;
    /**
     * Role state whose runtime type depends on tag; each method casts it, so a mismatch fails with
     * ClassCastException.
     */
    public Object value;

    /**
     * Picks a default value for the given tag: tags 4, 16 and 17 leave value null, and any tag not
     * listed, 0 for example, gets an empty ArrayDeque.
     */
    public TaggedHolder(int tag) {
        this.tag = tag;
        switch (this.tag) {
            case 3:
                this.value = new ArrayList<Object>();
                break;
            case 4:
                break;
            case 12:
                this.value = new SimpleDateFormat("", Locale.getDefault());
                break;
            case 14:
                // okhttp pool keeping at most 5 idle connections, each for up to 5 minutes.
                this.value = new RealConnectionPool(
                        TaskRunner.INSTANCE,
                        5,
                        5L,
                        TimeUnit.MINUTES);
                break;
            case 15:
                this.value = new HashSet<Object>();
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                this.value = new ByteArrayOutputStream();
                break;
            case 19:
                this.value = new ConcurrentHashMap<Object, Object>();
                break;
            default:
                this.value = new ArrayDeque<Object>();
                break;
        }

    }

    /**
     * Shortcut for a byte-building holder; tag 18 gives the ByteArrayOutputStream that writeInt,
     * writeBytes, writeEncodable and toByteArray2 append to and read.
     */
    public static TaggedHolder create2() {
        return new TaggedHolder(18);
    }

    /**
     * Delegates to the RealConnectionPool constructor, so the result has tag 14 and a pool with
     * the given idle limit and keep-alive.
     */
    public TaggedHolder(int size, long KEEP_ALIVE_TIME, TimeUnit KEEP_ALIVE_TIME_UNIT) {
        this(new RealConnectionPool(
                TaskRunner.INSTANCE,
                size,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT));
    }

    /**
     * Buffer-pool holder used by encode, which borrows its copy buffer from this pool.
     */
    public TaggedHolder(ArrayPool bigArrayList) {
        this.tag = 2;
        this.value = bigArrayList;
    }

    /**
     * Stores the group's overlay, not the group, so removeFromOverlay can cast value straight to
     * ViewGroupOverlay.
     */
    public TaggedHolder(ViewGroup viewGroup) {
        this.tag = 1;
        this.value = viewGroup.getOverlay();
    }

    public TaggedHolder(com.google.android.gms.common.internal.i_2 helper) {
        this.tag = 6;
        this.value = helper;
    }

    public TaggedHolder(u_2 storage) {
        this.tag = 7;
        this.value = storage;
    }

    public TaggedHolder(FirebaseMessaging messaging) {
        this.tag = 8;
        this.value = messaging;
    }

    public TaggedHolder(Rpc rpc) {
        this.tag = 9;
        this.value = rpc;
    }

    public TaggedHolder(ScheduledFuture future) {
        this.tag = 10;
        this.value = future;
    }

    public TaggedHolder(KeysOperation.Callback callback) {
        this.tag = 11;
        this.value = callback;
    }

    public TaggedHolder(ResultWrapper provider) {
        this.tag = 5;
        this.value = provider;
    }

    public TaggedHolder(RealConnectionPool pool) {
        this.tag = 14;
        this.value = pool;
    }

    /**
     * Treats obj as the list of file names to keep: every file from storage.h() whose name is
     * missing from that list and whose u_2.d(file, true) differs from the version read through
     * storage.b is passed to u_2.j. With a list ["a"] and files a and b, a is skipped outright and
     * b goes to u_2.j only if its u_2.d result is not the version.
     */
    @Override
    public void onSuccess(Object obj) {
        u_2 storage = (u_2) this.value;
        List list = (List) obj;
        int version = storage.b.a();
        for (File file : (ArrayList<File>) storage.h()) {
            if (!list.contains(file.getName()) && u_2.d(file, true) != version) {
                u_2.j(file);
            }
        }
    }

    /**
     * Copies obj, an InputStream, into file through one pooled 64 KiB buffer and returns true only
     * when every byte was written and the file closed without an IOException; failures are logged
     * at debug level, not thrown.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool pool = (ArrayPool) this.value;
        byte[] buffer = pool.acquire(
                65536,
                byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as a failure; the second close in
            // finally then has no effect.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool whether the copy succeeded or failed.
            pool.release(buffer);
        }
        return success;
    }

    /**
     * Builds the transport scheduler configuration from the clock supplied by the wrapped
     * provider: DEFAULT gets a delta of 30000 ms (30 s), HIGHEST 1000 ms, and VERY_LOW 86400000 ms
     * (24 h) plus the unmetered-network and device-idle flags; all three cap the delay at 86400000
     * ms.
     */
    @Override
    public Object get() {
        Clock clock = (Clock) ((ResultWrapper) this.value).get();
        HashMap configs = new HashMap();
        SchedulerConfig.ConfigValue.Builder defaultConfig = SchedulerConfig.ConfigValue.builder();
        defaultConfig.setDelta(30000L);
        defaultConfig.setMaxAllowedDelay(86400000L);
        configs.put(Priority.DEFAULT, defaultConfig.build());
        SchedulerConfig.ConfigValue.Builder highestConfig = SchedulerConfig.ConfigValue.builder();
        highestConfig.setDelta(1000L);
        highestConfig.setMaxAllowedDelay(86400000L);
        configs.put(Priority.HIGHEST, highestConfig.build());
        SchedulerConfig.ConfigValue.Builder veryLowConfig = SchedulerConfig.ConfigValue.builder();
        veryLowConfig.setDelta(86400000L);
        veryLowConfig.setMaxAllowedDelay(86400000L);
        Set flags = Collections.unmodifiableSet(
                new HashSet(
                        Arrays.asList(
                                SchedulerConfig.Flag.NETWORK_UNMETERED,
                                SchedulerConfig.Flag.DEVICE_IDLE)));
        SchedulerConfig.ConfigValue.Builder veryLowBuilder = veryLowConfig;
        Objects.requireNonNull(flags, "Null flags");
        veryLowBuilder.setFlags(flags);
        configs.put(Priority.VERY_LOW, veryLowBuilder.build());
        // The clock is checked only after the map is built, so a null clock fails with
        // NullPointerException before any SchedulerConfig is created.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        } else {
            SchedulerConfig.Builder config = SchedulerConfig.builder().setClock(clock);
            for (Object priority : configs.keySet()) {
                config.addConfig((Priority) priority, (SchedulerConfig.ConfigValue) configs.get(priority));
            }
            return config.build();
        }
    }

    /**
     * Reports a failed keys API call to the held callback with the mapped error code: when a
     * response exists, its error body is parsed as JSON into an ApiError and passed with argument
     * 4; otherwise errorMessage is passed with argument 2.
     */
    public void handleResponse(int errorCode, Response response2, String errorMessage) {
        try {
            KeysOperation.Callback function = (KeysOperation.Callback) this.value;
            if (response2 != null) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                okhttp3.ResponseBody errorBody = response2.errorBody();
                // A response with no error body throws NullPointerException here, which the catch
                // below rethrows.
                Objects.requireNonNull(errorBody);
                // string() reads the whole body and can throw IOException, which leaves the method
                // unchanged through sneakyThrow.
                ApiError error = gson.fromJson(errorBody.string(), ApiError.class);
                KeysOperation.Callback.Defaults.onError(
                        function,
                        OrigoMobileKeysApiErrorCode.origoApiErrorCode(errorCode),
                        error,
                        null,
                        4,
                        null);
            } else {
                KeysOperation.Callback.Defaults.onError(
                        function,
                        OrigoMobileKeysApiErrorCode.origoApiErrorCode(errorCode),
                        null,
                        errorMessage,
                        2,
                        null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Cofactor EC Diffie-Hellman: rejects a public key from another domain, multiplies the public
     * point by h·d mod n and returns the affine x of the result. With h = 1, for example, the
     * scalar is just d mod n. init must have stored an ECPrivateKeyParameters first.
     */
    @Override
    public BigInteger calculateAgreement(
            CipherParameters key1) {
        ECPublicKeyParameters publicKey = (ECPublicKeyParameters) key1;
        ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) this.value;
        ECDomainParameters domain = privateKey.getParameters();
        if (domain.equals(publicKey.getParameters()))  {
            BigInteger scalar = domain.getH().multiply(privateKey.getD()).mod(domain.getN());
            // Re-creates Q on the private key's curve object so the multiplication runs on one
            // curve.
            ECPoint point = ECAlgorithms.importPoint(domain.getCurve(), publicKey.getQ());
            // An infinite input point or an infinite product is rejected with
            // IllegalStateException rather than returned.
            if (point.isInfinity()) {
                throw new IllegalStateException(
                        "Infinity is not a valid public key for ECDHC");
            } else {
                ECPoint agreed = point.multiply(scalar).normalize();
                if (agreed.isInfinity()) {
                    throw new IllegalStateException(
                            "Infinity is not a valid agreement value for ECDHC");
                } else {
                    return agreed.getAffineXCoord().toBigInteger();
                }
            }
        } else {
            throw new IllegalStateException(
                    "ECDHC public key has wrong domain parameters");
        }

    }

    @Override
    public void init(CipherParameters key) {
        // The cast fails at once for a key of any other type, so a wrong key type surfaces here
        // rather than in calculateAgreement.
        this.value = (ECPrivateKeyParameters) key;
    }

    /**
     * Cancels the held future without interrupting it if it is already running, whether the task
     * succeeded or failed.
     */
    @Override
    public void onComplete(final Task task) {
        ((ScheduledFuture) this.value).cancel(false);
    }

    /**
     * Turns the RPC reply bundle into a result: registration_id wins, then unregistered, and
     * otherwise the error entry decides which IOException is thrown. An IOException from a failed
     * task's getResult, like every one thrown here, leaves unwrapped through sneakyThrow.
     */
    @Override
    public Object then(Task task) {
        try {
            Rpc rpc = (Rpc) this.value;
            Objects.requireNonNull(rpc);
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                String string = bundle.getString(
                        "registration_id");
                if (string != null) {
                    return string;
                } else {
                    String unregistered = bundle.getString(
                            "unregistered");
                    if (unregistered != null) {
                        return unregistered;
                    } else {
                        String error = bundle.getString(
                                "error");
                        // An error equal to the empty string means INSTANCE_ID_RESET, a non-null
                        // error is thrown as its own text, and a bundle with none of the three
                        // keys is logged whole and reported as SERVICE_NOT_AVAILABLE.
                        if (!"".equals(error)) {
                            if (error != null) {
                                throw new IOException(error);
                            } else {
                                String bundleText = String.valueOf(bundle);
                                // 21 is the length of the "Unexpected response: " prefix, so the
                                // builder never has to grow.
                                StringBuilder builder = new StringBuilder(bundleText.length() + 21);
                                builder.append("Unexpected response: ");
                                builder.append(bundleText);
                                Log.w("FirebaseMessaging", builder.toString(), new Throwable());
                                throw new IOException(
                                        "SERVICE_NOT_AVAILABLE");
                            }
                        } else {
                            throw new IOException("INSTANCE_ID_RESET");
                        }

                    }

                }

            } else {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Only tag 4 renders the held expression; other tags keep Object's default text.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 4:
                return this.describeExpression(
                        (Term) this.value);
            default:
                return super.toString();
        }
    }

    /**
     * Renders a Rule leaf with its own toString, and a TextTerm as left, operator text and right
     * joined by spaces, with a trailing space. Rules printing A and B under "and" give "A and B ",
     * and that term nested as the left side of "or" gives "A and B  or ..." with two spaces. Any
     * other type, null included, throws.
     */
    public String describeExpression(Term expr) {
        String description = "";
        if ((expr instanceof Rule)) {
            return expr.toString();
        } else if ((expr instanceof TextTerm)) {
            StringBuilder builder = new StringBuilder();
            TextTerm term = (TextTerm) expr;
            builder.append(description);
            builder.append(describeExpression(term.left));
            builder.append(" ");
            builder.append(term.text);
            builder.append(" ");
            builder.append(describeExpression(term.right));
            builder.append(" ");
            description = builder.toString();
            return description;
        } else {
            throw new RuntimeException(String.format(
                    "[expression error] unexpected class <%s>",
                    expr.getClass().getSimpleName()));
        }
    }

    /**
     * Evaluates an expression tree to a number. A Rule gives 0.0 when its label is disabled;
     * otherwise it gives the membership of the label's Input value in note, passed through actions
     * from last to first. A TextTerm evaluates left, then right, and joins them with v.compute for
     * "and" or TIndex.compute for empty text. Other operator text, a missing side or another node
     * type throws RuntimeException.
     */
    public double evaluate(InputVariable v, Operator TIndex, Term expr) {
        if ((expr instanceof Rule)) {
            Rule RuleTerm = (Rule) expr;
            if (!RuleTerm.label.enabled) {
                return 0.0;
            } else if (RuleTerm.actions.isEmpty()) {
                return RuleTerm.note.membership(((Input) RuleTerm.label).value);
            } else {
                int j = RuleTerm.actions.size() - 1;
                int start = j;
                Transform t;
                if ((RuleTerm.actions.get(j) instanceof Constant)) {
                    // A trailing constant replaces the input value
                    t = RuleTerm.actions.get(j);
                    start = j - 1;
                    // Membership is not computed on this path; with actions [T0, T1, C] the result
                    // is T0(T1(C(NaN))).
                    double value = t.apply(Double.NaN);

                    for (j = start; j >= 0; --j) {
                        t = RuleTerm.actions.get(j);
                        value = t.apply(value);
                    }

                    return value;
                } else {
                    double o = RuleTerm.note.membership(((Input) RuleTerm.label).value);

                    // Actions [T0, T1] with membership m give T0(T1(m)).
                    for (j = RuleTerm.actions.size() - 1; j >= 0; --j) {
                        t = RuleTerm.actions.get(j);
                        o = t.apply(o);
                    }
                    return o;
                }
            }
        } else if ((expr instanceof TextTerm)) {
            TextTerm TextTerm = (TextTerm) expr;
            if (TextTerm.left != null && TextTerm.right != null) {
                String main = TextTerm.text;
                String andOperator = "and";
                double result;
                if (andOperator.equals(main)) {
                    result = v.compute(this.evaluate(v,
                            TIndex,
                            TextTerm.left),
                            this.evaluate(v,
                            TIndex,
                            TextTerm.right));
                    return result;
                } else if (!"".equals(TextTerm.text)) {
                    throw new RuntimeException(String.format(
                            "[syntax error] operator <%s> not recognized",
                            TextTerm.text));
                } else {
                    result = TIndex.compute(this.evaluate(v,
                            TIndex,
                            TextTerm.left),
                            this.evaluate(v,
                            TIndex,
                            TextTerm.right));
                    return result;
                }
            } else {
                throw new RuntimeException("[syntax error] left and right operators cannot be null");
            }
        } else {
            throw new RuntimeException("[expression error] unknown instance of Expression");
        }
    }

    /**
     * Appends the encoded form and returns this for chaining; an IOException from getEncoded comes
     * back wrapped in a RuntimeException with the same message.
     */
    public TaggedHolder writeEncodable(Encodable encodable) {
        try {
            ((ByteArrayOutputStream) this.value).write(encodable.getEncoded());
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Appends the whole array, with the same chaining and exception wrapping as writeEncodable.
     */
    public TaggedHolder writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.value).write(bytes);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }


    /**
     * Appends value as four big-endian bytes; write keeps only the low 8 bits, so 258 (0x00000102)
     * becomes 00 00 01 02 and -1 becomes FF FF FF FF.
     */
    public TaggedHolder writeInt(int value) {
        ((ByteArrayOutputStream) this.value).write((byte) (value >>> 24));
        ((ByteArrayOutputStream) this.value).write((byte) (value >>> 16));
        ((ByteArrayOutputStream) this.value).write((byte) (value >>> 8));
        ((ByteArrayOutputStream) this.value).write((byte) value);
        return this;
    }

    /**
     * Returns a copy of everything appended so far; later writes do not change it.
     */
    public byte[] toByteArray2() {
        return ((ByteArrayOutputStream) this.value).toByteArray();
    }

    /**
     * Requires a holder built from a ViewGroup (tag 1), whose overlay is cast here.
     */
    public void removeFromOverlay(View view) {
        ((ViewGroupOverlay) this.value).remove(view);
    }

    /**
     * Formats the day's date with the held DateFormat, as set up for tag 12.
     */
    public String format(CalendarDay day) {
        return ((DateFormat) this.value).format(day.getDate());
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
