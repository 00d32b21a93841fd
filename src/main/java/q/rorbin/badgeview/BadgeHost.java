/*
 * Declares only an empty nested BadgeState marker interface.
 */
package q.rorbin.badgeview;

public interface BadgeHost {

    interface BadgeState {
    }
}
