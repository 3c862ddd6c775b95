/*
 * Defers Runnables until a ready flag is set. enqueue runs a task at once when ready and buffers
 * it otherwise, and setReady(true) runs the buffered tasks on the calling thread in the order they
 * were added. setReady(false) only stops immediate runs; tasks already buffered stay until the
 * next setReady(true) or clearPendingTasks.
 */
package taskqueue;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;

/**
 * 场景：任务队列
 */

public class TaskQueue {
    public static ChangeQuickRedirect changeQuickRedirect;

    //异步状态判断变量
    private boolean ready = false;

    private ArrayList<Runnable> pendingTasks = new ArrayList<>();

    //异步状态
    public void setReady(boolean ready) {
        if (PatchProxy.proxy(new Object[]{new Byte(ready ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5017452, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before draining, so a task that calls enqueue while running executes
        // immediately instead of being added to the list being iterated.
        this.ready = ready;
        if (ready) {
            runPendingTasks();
        }
    }

    //待执行任务为空
    public void clearPendingTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pendingTasks != null) {
            pendingTasks.clear();
        }
    }

    public void enqueue(Runnable r) {
        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 5017451, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (r == null) {
            return;
        }
        //即刻执行
        if (ready) {
            r.run();
        }
        //添加到待执行中
        else {
            pendingTasks.add(r);
        }
    }

    //待执行任务
    public boolean hasPendingTasks() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017454, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return pendingTasks != null && pendingTasks.size() > 0;
    }

    //执行待执行任务
    private void runPendingTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (Runnable task : pendingTasks) {
            task.run();
        }
        // A fresh list replaces the old one only after every task returns. If a task throws, the
        // exception leaves here, and all buffered tasks, including ones already run, remain
        // pending.
        pendingTasks = new ArrayList<>();
    }
}
