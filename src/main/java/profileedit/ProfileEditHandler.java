/*
 * One callback per editable field, each taking no arguments, so implementers open their own
 * pickers or editors.
 */
package profileedit;

/**
 * The edit-profile screen's row actions, bound to the rows of fragment_user_edit.
 */
public interface ProfileEditHandler {

    void pickAvatar();

    void editNickname();

    void editAbout();

    void pickGender();

    void pickBirthday();
}
