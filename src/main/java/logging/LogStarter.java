package logging;

import android.content.Context;
import android.content.Intent;

import com.elderex.log.LogActions;
import com.elderex.log.LogsService;

/**
 * Starts the log delivery service (LogsService), which posts the stored logs and re-arms itself.
 */
public final class LogStarter {
    private LogStarter() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LogsService.class);
        intent.setAction(LogActions.ACTION_START_SERVICE);
        context.startService(intent);
    }
}
