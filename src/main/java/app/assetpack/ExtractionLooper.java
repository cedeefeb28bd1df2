/*
 * Holds the collaborators of the extraction loop and handles a failed session. handleError first
 * sets the session's status to 5 while holding the session manager's lock and releases that lock
 * in a finally block. It then runs a SessionOp for the same session through runLocked. An
 * ExtractionException thrown during either step is logged and not rethrown.
 */
package app.assetpack;

import android.util.Log;

import common.LazyValue;
import common.TaggedLogger;
import ops.SessionOp;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractionLooper {

  public static final TaggedLogger LOGGER;

  public final SessionManager stateStore;

  public final LazyValue<PackService> extractorProvider;

  public final FileStore fileStore;

  public final LockRegistry lockRegistry;

  public final ChunkStore chunkStore;

  public final PackStore packStore;

  public final Notifier notifier;

  public final EventHandler eventHandler;

  /**
   * Starts false in the constructor.
   */
  public final AtomicBoolean running;

  public final void handleError(int sessionId, Exception error) {
    try {
      // mark the session with status 5 while holding the manager's lock, then hand it on
      try {
        stateStore.lock.lock();
        stateStore.getSession(sessionId).state.status = 5;
      } finally {
        stateStore.unlock();
      }
      // Runs after the lock taken above is released, so the status change is finished before the
      // op starts.
      stateStore.runLocked(new SessionOp(stateStore, sessionId));
    } catch (ExtractionException ex) {
      // Logs the message of the error being handled, not the ExtractionException caught here.
      LOGGER.log(Log.ERROR, "Error during error handling: %s", new Object[]{error.getMessage()});
    }
  }

  public ExtractionLooper(SessionManager stateStore, LazyValue<PackService> extractorProvider, FileStore fileStore, LockRegistry lockRegistry, ChunkStore chunkStore, PackStore packStore, Notifier notifier, EventHandler eventHandler) {
    this.stateStore = stateStore;
    this.extractorProvider = extractorProvider;
    this.fileStore = fileStore;
    this.lockRegistry = lockRegistry;
    this.chunkStore = chunkStore;
    this.packStore = packStore;
    this.notifier = notifier;
    this.eventHandler = eventHandler;
    running = new AtomicBoolean(false);
  }

  static {
    LOGGER = new TaggedLogger("ExtractorLooper");
  }
}
