package logs;

import java.util.logging.Logger;

/**
 * The logger of the fuzzy-logic code.
 */
public final class LoggerProvider {
    public static Logger get() {
        return Logger.getLogger("fuzzy");
    }
}
