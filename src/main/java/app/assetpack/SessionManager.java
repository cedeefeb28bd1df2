/*
 * Maps session ids to sessions and guards work on them with one reentrant lock. runLocked holds
 * the lock around an operation and releases it even when that operation throws, while getSession
 * rejects an unknown id with an ExtractionException.
 */
package app.assetpack;

import ops.SessionOp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the extraction sessions by id; they are changed under its lock.
 */
public final class SessionManager {
  public final ReentrantLock lock = new ReentrantLock();

  public final Map<Integer, Session> sessions = new HashMap<>();

  public final Session getSession(int sessionId) {
    Session session = sessions.get(sessionId);
    if (session == null) {
      throw new ExtractionException("Unknown session id " + sessionId);
    }
    return session;
  }

  public final void unlock() {
    lock.unlock();
  }

  public final void runLocked(SessionOp op) {
    lock.lock();
    try {
      op.run();
    } finally {
      lock.unlock();
    }
  }
}
