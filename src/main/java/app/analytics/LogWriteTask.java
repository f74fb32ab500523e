/*
 * A Runnable that appends one entry to the EqwLogger file. The entry holds a timestamp, tag and
 * message separated by tabs, then, if a throwable is given, its message and stack frames.
 */
package app.analytics;

import android.util.Log;

import java.io.File;
import java.io.Writer;
import java.text.Format;

/**
 * 日志任务Runnable
 */
public final class LogWriteTask implements Runnable{
    public final EqwLogger logger;
    public final String tag;
    public final Throwable throwable;
    public final String message;

    public LogWriteTask(EqwLogger logger, String tag, String message, Throwable throwable) {
        this.logger = logger;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final void run(){
        EqwLogger logger = this.logger;
        Writer writer = logger.writer;
        Format dateFormat = logger.dateFormat;
        File logFile = logger.logFile;
        // Skips the write if logger setup failed or the file was removed after startup; the entry
        // is then lost.
        if (writer == null || dateFormat == null || logFile == null|| !logFile.exists()){
            Log.e("EQW#LogWorker","params is null!");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dateFormat.format(System.currentTimeMillis()) + "\t" + tag + "\t" + message + "\n");
        Throwable throwable = this.throwable;
        if (throwable != null){
            sb.append(throwable.getMessage()).append(":\n");
            StackTraceElement[] elements = throwable.getStackTrace();
            // Starts at index 2, so the two innermost frames of the trace are left out.
            for (int i = 2; i < elements.length; i++) {
                sb.append("\t at ")
                        .append(elements[i].toString())
                        .append("\n");
            }
            sb.append("\n");
        }

        try {
            writer.write(sb.toString());
            // Flushing after each entry writes it out right away; an IO failure is only logged.
            writer.flush();
        } catch (Throwable e){
            Log.e("EQW#LogWorker", "writing to log file fail!", e);
        }
    }
}
