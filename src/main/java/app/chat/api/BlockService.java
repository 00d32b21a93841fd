/*
 * isBlocked answers synchronously; block and unblock return Completables; the block list arrives
 * as Observable emissions.
 */
package app.chat.api;

import co.weldania.core.dao.User;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.Completable;

public interface BlockService {

    boolean isBlocked(String userId);

    Completable unblockUser(String userId);

    Completable blockUser(String userId);

    Observable<List<User>> getBlockList();
}
