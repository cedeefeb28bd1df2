package ops;

import app.assetpack.SessionManager;

/**
 * Drops a session that has ended from its manager; run under the manager's lock.
 */
public final class SessionOp {
  public final SessionManager manager;

  public final int sessionId;

  public SessionOp(SessionManager manager, int sessionId) {
    this.manager = manager;
    this.sessionId = sessionId;
  }

  public final void run() {
    manager.sessions.remove(sessionId);
  }
}
