/*
 * Runs each channel operation as a task on one single-threaded executor and blocks the caller
 * until that task completes, so operations submitted through one instance run one at a time in
 * submission order. Each public method wraps its work in a local Callable that captures the
 * arguments and passes it to runOnExecutor. runOnExecutor turns interruption or any task failure
 * into a ChannelException with code 0x6F00. Processing first attaches the callback as the
 * channel's listener and then sends the bytes to it within the same task. The session holder's
 * held channel is swapped in for the listener call and swapped back afterwards.
 */
package app.api.params;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import callbacks.ByteDataListener;

public class ChannelExecutor implements ChannelApi {

    /**
     * Single worker thread that serializes every task this instance submits, in the order they are
     * submitted.
     */
    private final ExecutorService executor;

    public ChannelExecutor() {
        // SessionHolder.init runs on the constructing thread before the executor exists, so it
        // completes before any task can call SessionHolder.instance().
        SessionHolder.init();
        executor = Executors.newSingleThreadExecutor();
    }

    // Holds the channel while its listener runs, then restores the previously held token.
    private SecureChannel processWithLock(SecureChannel channel, byte[] buffer, short offset, byte length) throws ChannelException {
        // The token is taken before the try, so if newToken fails nothing has been held and the
        // finally block does not run.
        SecureChannel token = SessionHolder.instance().newToken();
        try {
            SessionHolder.instance().hold(channel);


            // In processData and processEmpty, this finds the listener that attach registered
            // earlier in the same task.
            ByteDataListener listener = SessionHolder.instance().findListener(channel);

            if (listener != null) {
                listener.onData(buffer, offset, length);
            } else {
                // A channel with no registered listener is reported with code 4.
                ChannelException.fail((short) 4);
            }

        } catch (Exception e) {
            // Any exception from the lookup or from the listener callback is reported with code
            // 0x6444; the finally block still restores the token.
            ChannelException.fail((short) 0x6444);
        } finally {
            SessionHolder.instance().hold(token);
        }
        // Returns the same channel reference it was given.
        return channel;
    }

    /**
     * A null listener is rejected with code 1 before the session holder is touched.
     */
    private SecureChannel attach(SecureChannel channel, ByteDataListener listener) throws ChannelException {
        if (listener == null) {
            ChannelException.fail((short) 1);
        }
        SessionHolder.instance().attachListener(channel, listener);
        return channel;
    }

    /**
     * The static entry points take the owning instance explicitly; the local task classes pass
     * ChannelExecutor.this.
     */
    public static SecureChannel attachSessionStatic(ChannelExecutor owner, SecureChannel channel, ByteDataListener listener) throws ChannelException {
        return owner.attach(channel, listener);
    }

    public static SecureChannel processWithLockStatic(ChannelExecutor owner, SecureChannel channel, byte[] buffer, short offset, byte length) throws ChannelException {
        return owner.processWithLock(channel, buffer, offset, length);
    }

    @Override
    public SecureChannel processData(SecureChannel channel, ByteDataListener callback, byte[] buffer, short offset, byte length) throws ChannelException {
        class ProcessTask implements Callable<SecureChannel> {
            @Override
            public SecureChannel call() throws Exception {
                // Attaching and dispatching run in one task, so no other queued operation can run
                // between registering the callback and delivering the bytes to it.
                attachSessionStatic(ChannelExecutor.this, channel, callback);
                return processWithLockStatic(ChannelExecutor.this, channel, buffer, offset, length);
            }
        }
        // buffer is captured by reference, and the caller stays blocked in runOnExecutor while the
        // task reads it.
        return runOnExecutor(executor, new ProcessTask());
    }

    @Override
    public ChannelState readChannel(SecureChannel channel) throws ChannelException {
        class ReadTask implements Callable<ChannelState> {
            @Override
            public ChannelState call() throws Exception {
                return SessionHolder.readState(channel);
            }
        }
        return runOnExecutor(executor, new ReadTask());
    }

    @Override
    public ChannelState readKeys(ChannelRequest request) throws ChannelException {
        class ReadOtherTask implements Callable<ChannelState> {
            @Override
            public ChannelState call() throws Exception {
                return SessionHolder.readKeys(request);
            }
        }
        return runOnExecutor(executor, new ReadOtherTask());
    }

    @Override
    public ChannelHandle findChannel(SecureChannel channel) {
        class FindTask implements Callable<ChannelHandle> {
            @Override
            public ChannelHandle call() throws Exception {
                return SessionHolder.instance().findChannel(channel);
            }
        }
        return runOnExecutor(executor, new FindTask());
    }

    @Override
    public void reset() {
        class ResetTask implements Callable {
            @Override
            public Object call() throws Exception {
                SessionHolder.instance().clear();
                return null;
            }
        }
        runOnExecutor(executor, new ResetTask());
    }

    @Override
    public void resetAll() {
        // reset blocks until its clear task has finished, so clear completes before clearAll is
        // queued. They run as two separate tasks, so another thread's task can run between them.
        reset();
        class ResetAllTask implements Callable {
            @Override
            public Object call() throws Exception {
                SessionHolder.instance().clearAll();
                return null;
            }
        }
        runOnExecutor(executor, new ResetAllTask());
    }

    @Override
    public SecureChannel processEmpty(SecureChannel channel, ByteDataListener callback) throws ChannelException {
        class ProcessEmptyTask implements Callable<SecureChannel> {
            @Override
            public SecureChannel call() throws Exception {
                attachSessionStatic(ChannelExecutor.this, channel, callback);
                // An empty array with offset 0 and length 0 means a found listener is invoked with
                // no data bytes.
                return processWithLockStatic(ChannelExecutor.this, channel, new byte[0], (short) 0, (byte) 0);
            }
        }
        return runOnExecutor(executor, new ProcessEmptyTask());
    }

    @Override
    public ChannelState readSession(ChannelRequest request) {
        class RequestTask implements Callable<ChannelState> {
            @Override
            public ChannelState call() throws Exception {
                return SessionHolder.readSession(request);
            }
        }
        return runOnExecutor(executor, new RequestTask());
    }

    @Override
    public void setState(byte selector) {
        class SetTask implements Callable {
            @Override
            public Object call() throws Exception {
                SessionHolder.setState(selector);
                return null;
            }
        }
        runOnExecutor(executor, new SetTask());
    }

    @Override
    public SecureChannel computeBlock(byte[] buffer, short offset, byte length) {
        class ComputeTask implements Callable<SecureChannel> {
            @Override
            public SecureChannel call() throws Exception {
                return SessionHolder.computeBlock(buffer, offset, length);
            }
        }
        return runOnExecutor(executor, new ComputeTask());
    }

    /**
     * ChannelException is thrown here without a throws clause, so it is unchecked. That is why
     * findChannel, readSession, setState and computeBlock can raise it even though they declare
     * nothing.
     */
    public <T> T runOnExecutor(ExecutorService exec, Callable<T> task) {
        Future<T> future = exec.submit(task);
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new ChannelException((short) 0x6F00);
        } catch (ExecutionException e) {
            // A task's own exception, including a ChannelException from attach or processWithLock,
            // arrives wrapped in ExecutionException and is replaced by code 0x6F00, so callers see
            // only that code.
            throw new ChannelException((short) 0x6F00);
        }
    }
}
