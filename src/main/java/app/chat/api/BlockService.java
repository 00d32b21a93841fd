package app.chat.api;

import co.weldania.core.dao.User;

import java.util.List;

import app.network.MessageService;
import io.reactivex.Observable;

/**
 * Block-list operations keyed by user ID string; isBlocked answers synchronously.
 */
public interface BlockService {

    boolean isBlocked(String userId);

    Observable unblockUser(String userId);

    Observable blockUser(String userId);

    MessageService<List<User>> getBlockList();
}
