/*
 * Routes caught exceptions to one shared static logger; the private constructor keeps the class
 * from being instantiated.
 */
package logging;

/**
 * Where the helpers hand the exceptions they catch and don't rethrow: logged through the
 * package's logger.
 */
public final class ErrorReporter {
    public static final Logger logger = new DefaultLogger();

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        logger.logThrowable(e);
    }
}
