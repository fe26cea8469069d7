/*
 * Holds the executor, storage registry, task tracker, event cache and sync listener a Scheduler
 * implementation works with, each set once in the constructor; no scheduling logic appears here.
 */
package app.dispatch;

import transport.EventTransport;

import runtime.StorageRegistry;

import scheduling.TaskTracker;

import sync.SyncListener;

import persistence.EventCache;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher implements Scheduler {
   /**
    * Logs under EventTransport's class name.
    */
   public static final Logger LOG = Logger.getLogger(EventTransport.class.getName());
   public final Executor executor;
   public final StorageRegistry storage;
   public final TaskTracker tracker;
   public final EventCache cache;
   public final SyncListener listener;

   public TaskDispatcher(Executor executor, StorageRegistry storage, TaskTracker tracker, EventCache cache, SyncListener listener) {
      this.executor = executor;
      this.storage = storage;
      this.tracker = tracker;
      this.cache = cache;
      this.listener = listener;
   }
}
