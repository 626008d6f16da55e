/*
 * On each run, asks the logger to send its saved batches, then posts itself again on the logger's
 * main handler. A single first post therefore keeps the flushing going.
 */
package location.logger;

public class PeriodicFlushTask implements Runnable {

    private final com.elderex.indoorlocation.logger.PositionLogger logger;

    public PeriodicFlushTask(com.elderex.indoorlocation.logger.PositionLogger logger)
    {
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.sendSavedBatches();
        logger.mainHandler.postDelayed(this, 60 * 1000); //run it every minute
    }
}
