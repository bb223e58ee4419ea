/*
 * Process-wide singleton that runs Runnables on a shared thread pool, which is created lazily.
 * When no pool can be made, it starts a plain new Thread for the task instead. getExecutor is
 * synchronized, so concurrent first calls build only one pool.
 */
package com.selbevik.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * 描    述：单例线程工具
 */

public final class ThreadUtil
{
    private ThreadUtil(){}

    private static final ThreadUtil INSTANCE = new ThreadUtil();

    public static ThreadUtil getInstance(){
        return INSTANCE;
    }

    private ExecutorService executor;

    /**
     * 获取线程池
     */
    private synchronized ExecutorService getExecutor()
    {
        if (executor == null)
        {
            try
            {

                // Zero core threads, no upper bound and a SynchronousQueue mean each task goes to
                // an idle thread or a new one. Idle threads end after 60 seconds. Threads are
                // named flipcarddraw and are non-daemon (false).
                executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                        60L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(),
                        Util.threadFactory("flipcarddraw", false));
            } catch (Exception e)
            {
                LogUtil.logInfo("ThreadUtil","create thread service error:" + e.getMessage());
            }
        }

        if (executor == null)
        {
            try
            {
                // This fallback runs only when building the custom pool threw. A cached pool has
                // the same shape.
                executor = Executors.newCachedThreadPool();
            } catch (Exception e)
            {
                LogUtil.logInfo("ThreadUtil","create thread service error:"+e.getMessage());
            }
        }

        return executor;
    }

    /**
     * 建立新线程
     * @param command  An {@link Runnable} to execute
     */
    public void execute(Runnable command)
    {
        ExecutorService executorService = getExecutor();

        if (executorService != null)
        {
            executorService.execute(command);
        } else
        {
            new Thread(command).start();
        }
    }
}
