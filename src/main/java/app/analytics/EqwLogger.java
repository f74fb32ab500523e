/*
 * Builds one process-wide logger in its static initializer: a single-thread executor, a
 * millisecond timestamp format, and an appendable log file under the download/EQW folder of
 * external storage. LogWriteTask reads the writer, format and file from this instance, so all
 * three must be set before such a task runs. If any step of the file setup throws, the error is
 * only logged and instance is still published, with writer possibly null.
 */
package app.analytics;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EqwLogger {

    public static final EqwLogger instance;

    public ExecutorService executor;

    public SimpleDateFormat dateFormat;

    public FileWriter writer;

    public File logFile;

    static {//加载静态instance成员，创建 instance.executor，instance.dateFormat，instance.logFile等等
        EqwLogger logger = new EqwLogger();
        logger.executor = Executors.newSingleThreadExecutor(); //创建线程池
        logger.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); //设置日志时间格式
        String dir = Environment.getExternalStorageDirectory().getPath() + "/download/EQW"; //获取手机内存目录
        try {
            //存储日志文件到 手机内存里面名为EQW的文件目录中
            File file = new File(dir + "/EQW.log");
            logger.logFile = file;
            Log.e("EQW#LogWorker", "EQW log file path:" + file.getAbsoluteFile());
            //如果存在该文件则校验文件写入时间是否太过时间，如果太久则重新生成日志文件
            if (!file.exists()) {
                File saveDir = new File(dir);
                Log.e("EQW#LogWorker", "mkdirs result:" + saveDir.mkdirs());
                Log.e("EQW#LogWorker", "createNewFile result:" + file.createNewFile());
                // Passing ownerOnly as false makes the file readable by every user, not just the
                // app.
                file.setReadable(true, false);
            } else {
                logger.resetIfExpired(file);

            }
            //设置文件输出流
            logger.writer = new FileWriter(file, true);
        } catch (Throwable e) {
            Log.e("EQW#LogWorker", "init fail", e);
        }

        //完成初始化
        instance = logger;
    }

    /**
     * 检查日志文件写入时间，如果太过旧则重新生成日志文件
     */
    public final void resetIfExpired(File logFile) {
        // reset log file if it is expired
        long lastModified = logFile.lastModified();
        Date date = new Date(lastModified);
        Log.e("EQW#LogWorker", "lastModified:" + dateFormat.format(date));
        Log.e("EQW#LogWorker", "nowTime:" + dateFormat.format(new Date()).replaceAll(" ", "_").replaceAll(":", "."));
        // A file last modified eight days ago is older than overTime, so it is deleted and
        // recreated empty; a file modified six days ago is kept.
        long overTime = System.currentTimeMillis() - 604800000L;//604800000=7天的毫秒数
        Log.e("EQW#LogWorker", "overTime:" + dateFormat.format(new Date(overTime)));
        if (lastModified < overTime) {
            try {
                Log.e("EQW#LogWorker", "start reset log file");
                // This deletes and recreates the logFile field, not the argument; when called from
                // the static initializer, both are the same file.
                boolean del = this.logFile.delete();
                Log.e("EQW#LogWorker", "delete old file result:" + del);
                Log.e("EQW#LogWorker", "createNewFile result:" + this.logFile.createNewFile());
                this.logFile.setReadable(true, false);
            } catch (Throwable e) {
                Log.e("EQW#LogWorker", "reset log file fail!", e);
            }
        }
    }
}
