package tasks;

/**
 * Receives the result code of a Play flow (-1 ok, 0 canceled, 1 failed).
 */
public interface Callback {
    void onResult(int resultCode);
}
