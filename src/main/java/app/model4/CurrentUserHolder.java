/*
 * Caches the signed-in user's entity and reloads it from the entity store when the cache is empty,
 * lacks metadata, belongs to another ID, or has been flagged through setCurrentUserNeedUpdate.
 */
package app.model4;

import auth.AuthManager;

import app.chat.api.UserService;

import co.weldania.core.dao.User;

import storage.EntityStore;

public abstract class CurrentUserHolder implements UserService {

  private User cachedUser = null;
  private boolean needUpdate = false;

  @Override
  public User currentUserModel() {
    String currentUserID = AuthManager.session().getCurrentUserEntityID();
    if (cachedUser == null || cachedUser.getMetadata() == null || cachedUser.getMetadata().length() <= 0 ||
        !cachedUser.getEntityID().equals(currentUserID) || needUpdate) {
      // With no current ID the old cached user is returned unchanged, but the update flag is still
      // cleared.
      if (currentUserID != null && currentUserID.length() != 0) {
        cachedUser = EntityStore.findEntity(currentUserID);
      }
      needUpdate = false;
    }

    return cachedUser;
  }

  @Override
  public void setCurrentUserNeedUpdate(boolean val) {
    needUpdate = val;
  }

}
