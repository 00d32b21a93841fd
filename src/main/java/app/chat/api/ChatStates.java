/*
 * Lists five chat states as enum constants, active through gone.
 */
package app.chat.api;

public interface ChatStates {
    enum ChatState {
        active, composing, paused, inactive, gone;

        ChatState() {
        }

    }

}
